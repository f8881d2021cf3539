// Stand-in for Minecraft's NbtIntArray (plain, for running the mod without the game).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Not a list here; Minecraft's int array tag is an NBT list of int tags.
 */
public class class_2495 implements class_2520 {
    final int[] value;

    public class_2495(int[] value) { this.value = value; }

    public byte method_10711() { return 11; }
    public class_2520 method_10707() { return new class_2495(value.clone()); }
    public void method_10713(DataOutput out) throws IOException { out.writeInt(value.length); for (int v : value) out.writeInt(v); }
    public String method_10714() { return toString(); }

    @Override public boolean equals(Object o) { return o instanceof class_2495 a && Arrays.equals(a.value, value); }
    @Override public int hashCode() { return Arrays.hashCode(value); }
    @Override public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < value.length; i++) sb.append(i > 0 ? "," : "").append(value[i]);
        return sb.append(']').toString();
    }
}
