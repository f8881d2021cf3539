// Stand-in for Minecraft's BlockState (plain, for running the mod without the game).
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block, com.google.common.collect.ImmutableMap<class_2769<?>, Comparable<?>> entries) { super(block, entries); }
}
