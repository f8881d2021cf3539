// Stand-in for Minecraft's MobSpawnerLogic (plain, for running the mod without the game).
package net.minecraft;

// What a spawner spawns (its SpawnData NBT) and when: while a player is within RequiredPlayerRange the delay counts
// down, then up to SpawnCount of the mob appear at free spots within SpawnRange (y -1..+1), unless MaxNearbyEntities
// of it are already in the 9x9x9 box; then a new delay in MinSpawnDelay..MaxSpawnDelay-1.
public class class_1917 {
    private static final String[] KEYS = {"SpawnData", "MinSpawnDelay", "MaxSpawnDelay", "SpawnCount", "MaxNearbyEntities", "RequiredPlayerRange", "SpawnRange"};
    private class_2487 data = new class_2487();
    private int delay = 20;

    public void method_8280(class_1937 world, class_2338 pos, class_2487 nbt) {  // readNbt
        this.data = nbt;
        if (nbt.method_10545("Delay")) delay = nbt.method_10568("Delay");
    }
    public void writeNbt(class_2487 nbt) {
        for (String k : KEYS) if (data.method_10545(k)) nbt.method_10566(k, data.method_10580(k));
        nbt.method_10575("Delay", (short) delay);
    }
    private int get(String key, int def) { return data.method_10545(key) ? data.method_10568(key) : def; }

    public void serverTick(class_1937 world, class_2338 pos) {
        double cx = pos.method_10263() + 0.5, cy = pos.method_10264() + 0.5, cz = pos.method_10260() + 0.5, r = get("RequiredPlayerRange", 16);
        if (world.method_18456().stream().noneMatch(p -> !p.method_7325() && p.method_5649(cx, cy, cz) < r * r)) return;
        if (delay > 0) { delay--; return; }
        String id = data.method_10562("SpawnData").method_10562("entity").method_10558("id");
        class_1299<?> type = id.isEmpty() ? null : class_7923.field_41177.method_10223(new class_2960(id));
        class_5819 rnd = world.field_9229;
        int range = get("SpawnRange", 4);
        class_238 box = new class_238(pos).method_1014(range);
        boolean spawned = false;
        for (int i = 0; type != null && i < get("SpawnCount", 4); i++) {
            if (world.method_8333(null, box, e -> e.method_5864() == type).size() >= get("MaxNearbyEntities", 6)) break;
            double x = cx + (rnd.method_43058() - rnd.method_43058()) * range, y = pos.method_10264() + rnd.method_43048(3) - 1, z = cz + (rnd.method_43058() - rnd.method_43058()) * range;
            class_2338 at = class_2338.method_49637(x, y, z);
            if (!world.method_8320(at).method_26215() || !world.method_8320(at.method_10084()).method_26215()) continue;
            class_1297 mob = type.method_5883(world);
            if (mob == null) break;
            mob.method_5808(x, y, z, rnd.method_43057() * 360f, 0f);
            spawned |= world.method_8649(mob);
        }
        int min = get("MinSpawnDelay", 200), max = get("MaxSpawnDelay", 800);
        if (spawned || type == null) delay = max <= min ? min : min + rnd.method_43048(max - min);
    }
}
