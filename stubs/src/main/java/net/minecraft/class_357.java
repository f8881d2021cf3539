// Stand-in for Minecraft's SliderWidget (plain, for running the mod without the game).
package net.minecraft;

public class class_357 {
    public void method_25344() {  }  // applyValue
    public void method_25346() {  }  // updateMessage
    public double field_22753;  // value
}
