// Stand-in for Minecraft's Property (plain, for running the mod without the game).
package net.minecraft;

public class class_3915 {
    public void method_17404(int arg0) {  }  // set
    public int method_17407() { return 0; }  // get
}
