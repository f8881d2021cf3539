// Stand-in for Minecraft's PacketByteBuf (plain, for running the mod without the game).
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.Arrays;

// real bytes: a growable big-endian byte array with a writer and a reader index
public class class_2540 {
    private byte[] data = new byte[64];
    private int writerIndex, readerIndex;

    public class_2540() {}

    private ByteBuffer forWrite(int n) {
        if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
        ByteBuffer b = ByteBuffer.wrap(data, writerIndex, n);
        writerIndex += n;
        return b;
    }
    private ByteBuffer forRead(int n) {
        if (readerIndex + n > writerIndex)
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")");
        ByteBuffer b = ByteBuffer.wrap(data, readerIndex, n);
        readerIndex += n;
        return b;
    }

    public class_2540 writeBoolean(boolean v) { forWrite(1).put((byte) (v ? 1 : 0)); return this; }
    public class_2540 writeFloat(float v) { forWrite(4).putFloat(v); return this; }
    public class_2540 writeLong(long v) { forWrite(8).putLong(v); return this; }
    public boolean readBoolean() { return forRead(1).get() != 0; }
    public float readFloat() { return forRead(4).getFloat(); }
    public long readLong() { return forRead(8).getLong(); }

    // a string: its UTF-8 length as a VarInt, then the bytes
    public class_2540 method_10814(String v) {  // writeString
        // Unlike Minecraft, no 32767-character limit is enforced when writing.
        byte[] b = v.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int n = b.length;
        while ((n & ~0x7F) != 0) { forWrite(1).put((byte) (n & 0x7F | 0x80)); n >>>= 7; }
        forWrite(1).put((byte) n);
        forWrite(b.length).put(b);
        return this;
    }
    public String method_19772() {  // readString
        int n = 0, shift = 0, b;
        // The VarInt has no five-byte cap and the length no maximum, where Minecraft throws for
        // both.
        do { b = forRead(1).get(); n |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
        ByteBuffer bytes = forRead(n);
        return new String(data, bytes.position(), n, java.nio.charset.StandardCharsets.UTF_8);
    }
}
