// Stand-in for Minecraft's EnderChestInventory (plain, for running the mod without the game).
package net.minecraft;

public class class_1730 extends class_1277 {
    public class_1730() { super(27); }

    public void method_7659(class_2499 list) {  // readNbtList (by slot)
        method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_2487 c = list.method_10602(i);
            int slot = c.method_10571("Slot") & 255;
            if (slot < method_5439()) method_5447(slot, class_1799.method_7915(c));
        }
    }

    public class_2499 method_7660() {  // toNbtList (by slot)
        class_2499 list = new class_2499();
        for (int i = 0; i < method_5439(); i++) {
            class_1799 s = method_5438(i);
            if (s.method_7960()) continue;
            class_2487 c = new class_2487();
            c.method_10567("Slot", (byte) i);
            s.method_7953(c);
            list.add(c);
        }
        return list;
    }
}
