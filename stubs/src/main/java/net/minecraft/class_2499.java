// Stand-in for Minecraft's NbtList (plain, for running the mod without the game).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

// a list of NBT elements that all have the same type (fixed by the first element added)
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> value = new ArrayList<>();
    private byte type;

    public class_2499() {}

    byte elementType() { return type; }

    private void checkType(class_2520 e) {
        if (e.method_10711() == 0) throw new UnsupportedOperationException("Invalid type");
        if (type == 0) type = e.method_10711();
        else if (type != e.method_10711())
            throw new UnsupportedOperationException("Trying to add tag of type " + e.method_10711() + " to list of " + type);
    }
    @Override public class_2520 get(int i) { return value.get(i); }
    @Override public class_2520 set(int i, class_2520 e) {
        // Minecraft's list keeps its type on set and rejects a differently typed element even when
        // it replaces the only one.
        if (value.size() == 1 && i == 0) type = 0;  // replacing the only element may change the type
        checkType(e);
        return value.set(i, e);
    }
    @Override public void add(int i, class_2520 e) { if (value.isEmpty()) type = 0; checkType(e); value.add(i, e); }
    @Override public class_2520 remove(int i) { return value.remove(i); }
    @Override public int size() { return value.size(); }

    public class_2487 method_10602(int i) {  // getCompound
        return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487();
    }
    public double method_10611(int i) {  // getDouble
        return i >= 0 && i < size() && get(i) instanceof class_2489 d ? d.value.doubleValue() : 0.0;
    }
    public String method_10608(int i) {  // getString
        if (i < 0 || i >= size()) return "";
        class_2520 e = get(i);
        return e.method_10711() == 8 ? e.method_10714() : e.toString();
    }

    public byte method_10711() { return 9; }
    public class_2520 method_10707() {
        class_2499 c = new class_2499();
        for (class_2520 e : value) c.add(e.method_10707());
        return c;
    }
    public void method_10713(DataOutput out) throws IOException {
        out.writeByte(value.isEmpty() ? 0 : type);
        out.writeInt(value.size());
        for (class_2520 e : value) e.method_10713(out);
    }
    public String method_10714() { return toString(); }

    @Override public boolean equals(Object o) { return o instanceof class_2499 l && l.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < value.size(); i++) sb.append(i > 0 ? "," : "").append(value.get(i));
        return sb.append(']').toString();
    }
}
