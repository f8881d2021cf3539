// Stand-in for Minecraft's AbstractNbtNumber (plain, for running the mod without the game).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

// one numeric NBT value; the subclasses fix its type
public abstract class class_2514 implements class_2520 {
    private final byte type;
    final Number value;

    class_2514(int type, Number value) { this.type = (byte) type; this.value = value; }

    public byte method_10711() { return type; }
    public class_2520 method_10707() { return this; }  // immutable
    public void method_10713(DataOutput out) throws IOException {
        switch (type) {
            case 1 -> out.writeByte(value.byteValue());
            case 2 -> out.writeShort(value.shortValue());
            case 3 -> out.writeInt(value.intValue());
            case 4 -> out.writeLong(value.longValue());
            case 5 -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }
    public String method_10714() { return toString(); }

    /**
     * Boxed equals makes a float or double NaN equal itself and makes 0.0 differ from -0.0, unlike
     * the game's primitive == comparison.
     */
    @Override public boolean equals(Object o) { return o instanceof class_2514 n && n.type == type && n.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() {
        return switch (type) { case 1 -> value + "b"; case 2 -> value + "s"; case 4 -> value + "L"; case 5 -> value + "f"; case 6 -> value + "d"; default -> value.toString(); };
    }
}
