// Stand-in for Minecraft's NbtCompound (plain, for running the mod without the game).
package net.minecraft;

public class class_2487 {
    public java.util.UUID method_25926(java.lang.String arg0) { return null; }  // getUuid
    public void method_10567(java.lang.String arg0, byte arg1) {  }  // putByte
    public void method_10549(java.lang.String arg0, double arg1) {  }  // putDouble
    public void method_10548(java.lang.String arg0, float arg1) {  }  // putFloat
    public void method_10569(java.lang.String arg0, int arg1) {  }  // putInt
    public void method_10544(java.lang.String arg0, long arg1) {  }  // putLong
    public void method_10582(java.lang.String arg0, java.lang.String arg1) {  }  // putString
    public void method_25927(java.lang.String arg0, java.util.UUID arg1) {  }  // putUuid
    public net.minecraft.class_2520 method_10566(java.lang.String arg0, net.minecraft.class_2520 arg1) { return null; }  // put
    public void method_10575(java.lang.String arg0, short arg1) {  }  // putShort
    public void method_10556(java.lang.String arg0, boolean arg1) {  }  // putBoolean
    public void method_10539(java.lang.String arg0, int[] arg1) {  }  // putIntArray
    public boolean method_25928(java.lang.String arg0) { return false; }  // containsUuid
    public boolean method_10573(java.lang.String arg0, int arg1) { return false; }  // contains
    public net.minecraft.class_2520 method_10580(java.lang.String arg0) { return null; }  // get
    public net.minecraft.class_2499 method_10554(java.lang.String arg0, int arg1) { return null; }  // getList
    public java.util.Set method_10541() { return null; }  // getKeys
    public boolean method_10545(java.lang.String arg0) { return false; }  // contains
    public byte method_10571(java.lang.String arg0) { return 0; }  // getByte
    public short method_10568(java.lang.String arg0) { return 0; }  // getShort
    public int method_10550(java.lang.String arg0) { return 0; }  // getInt
    public long method_10537(java.lang.String arg0) { return 0; }  // getLong
    public float method_10583(java.lang.String arg0) { return 0; }  // getFloat
    public double method_10574(java.lang.String arg0) { return 0; }  // getDouble
    public java.lang.String method_10558(java.lang.String arg0) { return null; }  // getString
    public int[] method_10561(java.lang.String arg0) { return null; }  // getIntArray
    public net.minecraft.class_2487 method_10562(java.lang.String arg0) { return null; }  // getCompound
    public boolean method_10577(java.lang.String arg0) { return false; }  // getBoolean
    public void method_10551(java.lang.String arg0) {  }  // remove
}
