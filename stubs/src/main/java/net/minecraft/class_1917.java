// Stand-in for Minecraft's MobSpawnerLogic (plain, for running the mod without the game).
package net.minecraft;

// What a spawner spawns (its SpawnData NBT); the stand-in's spawners keep the data and spawn nothing.
public class class_1917 {
    private class_2487 data = new class_2487();

    public void method_8280(class_1937 world, class_2338 pos, class_2487 nbt) { this.data = nbt; }  // readNbt
    public class_2487 getData() { return data; }
}
