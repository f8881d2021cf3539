// Stand-in for Minecraft's NbtCompound (plain, for running the mod without the game).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

// named NBT elements; getters give 0 / "" / empty values when the key is missing or of another type
public class class_2487 implements class_2520 {
    /**
     * Keeps insertion order, while Minecraft's compound stores its entries in a HashMap, so its
     * key order differs.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {}

    public class_2520 method_10566(String key, class_2520 e) { return entries.put(key, e); }  // put
    public void method_10567(String key, byte v) { entries.put(key, new class_2481(v)); }  // putByte
    public void method_10575(String key, short v) { entries.put(key, new class_2516(v)); }  // putShort
    public void method_10569(String key, int v) { entries.put(key, new class_2497(v)); }  // putInt
    public void method_10544(String key, long v) { entries.put(key, new class_2503(v)); }  // putLong
    public void method_10548(String key, float v) { entries.put(key, new class_2494(v)); }  // putFloat
    public void method_10549(String key, double v) { entries.put(key, class_2489.method_23241(v)); }  // putDouble
    public void method_10556(String key, boolean v) { method_10567(key, (byte) (v ? 1 : 0)); }  // putBoolean
    public void method_10582(String key, String v) { entries.put(key, class_2519.method_23256(v)); }  // putString
    public void method_10539(String key, int[] v) { entries.put(key, new class_2495(v)); }  // putIntArray
    public void method_25927(String key, UUID u) {  // putUuid
        long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits();
        method_10539(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    public class_2520 method_10580(String key) { return entries.get(key); }  // get
    public Set<String> method_10541() { return entries.keySet(); }  // getKeys
    public boolean method_10545(String key) { return entries.containsKey(key); }  // contains
    public boolean method_10573(String key, int type) {  // contains (type 99 = any number)
        class_2520 e = entries.get(key);
        if (e == null) return false;
        int t = e.method_10711();
        return t == type || type == 99 && t >= 1 && t <= 6;
    }
    public void method_10551(String key) { entries.remove(key); }  // remove

    private Number number(String key) { return entries.get(key) instanceof class_2514 n ? n.value : 0; }
    public byte method_10571(String key) { return number(key).byteValue(); }  // getByte
    public short method_10568(String key) { return number(key).shortValue(); }  // getShort
    public int method_10550(String key) { return number(key).intValue(); }  // getInt
    public long method_10537(String key) { return number(key).longValue(); }  // getLong
    public float method_10583(String key) { return number(key).floatValue(); }  // getFloat
    public double method_10574(String key) { return number(key).doubleValue(); }  // getDouble
    public boolean method_10577(String key) { return method_10571(key) != 0; }  // getBoolean
    public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.method_10714() : ""; }  // getString
    public int[] method_10561(String key) { return entries.get(key) instanceof class_2495 a ? a.value : new int[0]; }  // getIntArray
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }  // getCompound
    public class_2499 method_10554(String key, int type) {  // getList (empty when the list holds another type)
        if (entries.get(key) instanceof class_2499 l) return l.isEmpty() || l.elementType() == type ? l : new class_2499();
        return new class_2499();
    }
    public boolean method_25928(String key) { return entries.get(key) instanceof class_2495 a && a.value.length == 4; }  // containsUuid
    public UUID method_25926(String key) {  // getUuid
        int[] a = method_10561(key);
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + ".");
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public byte method_10711() { return 10; }
    public class_2520 method_10707() {
        class_2487 c = new class_2487();
        entries.forEach((k, v) -> c.entries.put(k, v.method_10707()));
        return c;
    }
    public void method_10713(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            out.writeByte(e.getValue().method_10711());
            out.writeUTF(e.getKey());
            e.getValue().method_10713(out);
        }
        out.writeByte(0);
    }
    public String method_10714() { return toString(); }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
    @Override public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            String k = e.getKey();
            sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : class_2519.method_23256(k).toString()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
