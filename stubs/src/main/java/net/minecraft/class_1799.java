// Stand-in for Minecraft's ItemStack (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);  // EMPTY

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {  // isEmpty
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }  // getItem
    public boolean method_31574(class_1792 item) { return method_7909() == item; }  // isOf
    public int method_7947() { return method_7960() ? 0 : count; }  // getCount
    public void method_7939(int count) { this.count = count; }  // setCount
    public void method_7933(int amount) { method_7939(this.count + amount); }  // increment
    public void method_7934(int amount) { method_7933(-amount); }  // decrement
    public int method_7914() { return method_7909().method_7882(); }  // getMaxCount
    public boolean method_19267() { return method_7909().method_19263(); }  // isFood

    public boolean method_31573(class_6862 tag) {  // isIn
        return !method_7960() && class_6862.matches(tag, class_7923.field_41178.method_10221(item));
    }

    // ---- NBT ----
    public boolean method_7985() { return nbt != null; }  // hasNbt
    public class_2487 method_7969() { return nbt; }  // getNbt
    public class_2487 method_7948() { if (nbt == null) nbt = new class_2487(); return nbt; }  // getOrCreateNbt
    public void method_7959(String key, class_2520 element) { method_7948().method_10566(key, element); }  // setSubNbt
    public void method_7983(String key) {  // removeSubNbt (an emptied compound goes, as in the game)
        if (nbt != null && nbt.method_10545(key)) { nbt.method_10551(key); if (nbt.method_10541().isEmpty()) nbt = null; }
    }

    public class_2487 method_7953(class_2487 out) {  // writeNbt
        class_2960 id = class_7923.field_41178.method_10221(method_7909());
        out.method_10582("id", id == null ? "minecraft:air" : id.toString());
        int c = method_7947();
        // Counts from -128 to 127 are written as a byte and others as an int, so 200 stays 200.
        // Minecraft always writes a byte, so 200 would come back as -56.
        if (c >= Byte.MIN_VALUE && c <= Byte.MAX_VALUE) out.method_10567("Count", (byte) c); else out.method_10569("Count", c);
        if (nbt != null) out.method_10566("tag", copyNbt(nbt));
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {  // fromNbt
        class_2960 id = class_2960.method_12829(in.method_10558("id"));
        Object o = id == null ? null : class_7923.field_41178.method_10223(id);
        if (!(o instanceof class_1792 it) || it == class_1802.field_8162) return field_8037;
        // An int Count is read first, with a fall back to a byte Count when that gives zero;
        // Minecraft reads a byte only.
        int c = in.method_10550("Count");
        if (c == 0) c = in.method_10571("Count");
        class_1799 s = new class_1799(it, c);
        if (in.method_10573("tag", 10)) s.nbt = (class_2487) copyNbt(in.method_10562("tag"));
        return s;
    }

    // deep copy of compounds and lists (primitive tags are immutable)
    static class_2520 copyNbt(class_2520 e) {
        if (e instanceof class_2487 c) {
            class_2487 r = new class_2487();
            for (Object k : c.method_10541()) r.method_10566((String) k, copyNbt(c.method_10580((String) k)));
            return r;
        }
        if (e instanceof class_2499 l) {
            class_2499 r = new class_2499();
            for (Object x : l) r.add(copyNbt((class_2520) x));
            return r;
        }
        return e;
    }

    public class_1799 method_7972() {  // copy
        if (method_7960()) return field_8037;
        class_1799 s = new class_1799(item, count);
        if (nbt != null) s.nbt = (class_2487) copyNbt(nbt);
        return s;
    }

    public class_1799 method_7971(int amount) {  // split
        int n = Math.min(amount, method_7947());
        class_1799 s = method_7972();
        s.method_7939(n);
        method_7934(n);
        return s;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {  // canCombine
        return a.method_7909() == b.method_7909() && Objects.equals(a.nbt, b.nbt);
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {  // areEqual
        if (a.method_7960() && b.method_7960()) return true;
        return a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    // ---- damage ----
    public boolean method_7963() {  // isDamageable
        if (method_7960() || method_7909().method_7841() <= 0) return false;
        return nbt == null || !nbt.method_10577("Unbreakable");
    }
    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }  // getDamage
    public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }  // setDamage
    public int method_7936() { return method_7909().method_7841(); }  // getMaxDamage

    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {  // damage
        if (entity == null || entity.method_37908() == null || entity.method_37908().field_9236) return;
        if (entity instanceof class_1657 p && p.method_7337()) return;
        if (!method_7963()) return;
        int unbreaking = class_1890.method_8225(class_1893.field_9119, this);
        int taken = 0;
        for (int i = 0; i < amount; i++) {
            // For every item, each point is kept with chance 1/(level+1), for example one in four
            // at level 3; Minecraft gives armor a higher chance of taking the damage.
            if (unbreaking > 0 && Math.random() * (unbreaking + 1) >= 1) continue;
            taken++;
        }
        if (taken <= 0) return;
        int d = method_7919() + taken;
        method_7974(d);
        if (d >= method_7936()) {
            if (breakCallback != null) breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    // ---- enchantments ----
    public class_2499 method_7921() {  // getEnchantments
        return nbt != null ? nbt.method_10554("Enchantments", 10) : new class_2499();
    }
    public boolean method_7942() { return nbt != null && nbt.method_10573("Enchantments", 9) && !nbt.method_10554("Enchantments", 10).isEmpty(); }  // hasEnchantments

    public void method_7978(class_1887 enchantment, int level) {  // addEnchantment
        class_2487 n = method_7948();
        class_2499 list = n.method_10573("Enchantments", 9) ? n.method_10554("Enchantments", 10) : new class_2499();
        class_2487 e = new class_2487();
        class_2960 id = class_7923.field_41176.method_10221(enchantment);
        e.method_10582("id", String.valueOf(id));
        e.method_10575("lvl", (short) level);
        list.add(e);
        n.method_10566("Enchantments", list);
    }

    // ---- names ----
    public boolean method_7938() {  // hasCustomName
        return nbt != null && nbt.method_10573("display", 10) && nbt.method_10562("display").method_10573("Name", 8);
    }

    public class_1799 method_7977(class_2561 name) {  // setCustomName
        if (name == null) { method_7925(); return this; }
        class_2487 display = method_7948().method_10573("display", 10) ? nbt.method_10562("display") : new class_2487();
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        // Only the name's plain string goes into the JSON, so style and translation are lost on
        // save, where Minecraft serializes the whole text; the transient field keeps the original
        // for the getter below.
        o.addProperty("text", name.getString());
        display.method_10582("Name", o.toString());
        nbt.method_10566("display", display);
        customName = name;
        return this;
    }
    private transient class_2561 customName;

    public void method_7925() {  // removeCustomName
        customName = null;
        if (nbt == null || !nbt.method_10573("display", 10)) return;
        class_2487 display = nbt.method_10562("display");
        display.method_10551("Name");
        if (display.method_10541().isEmpty()) nbt.method_10551("display");
        if (nbt.method_10541().isEmpty()) nbt = null;
    }

    public class_2561 method_7964() {  // getName
        if (method_7938()) {
            String json = nbt.method_10562("display").method_10558("Name");
            if (customName != null && json.contains(customName.getString())) return customName;
            try {
                com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(json);
                if (e.isJsonObject() && e.getAsJsonObject().has("text")) return class_2561.method_43470(e.getAsJsonObject().get("text").getAsString());
                if (e.isJsonPrimitive()) return class_2561.method_43470(e.getAsString());
            } catch (RuntimeException ignored) { }
            // Unreadable name JSON is shown as raw text here; Minecraft removes the Name tag and
            // falls back to the item's name.
            return class_2561.method_43470(json);
        }
        return method_7909().method_7864(this);
    }

    // one tooltip line per entry of an enchantment list
    static List<class_2561> enchantmentLines(class_2499 list) {
        List<class_2561> lines = new java.util.ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            class_2487 c = list.method_10602(i);
            class_2960 id = class_2960.method_12829(c.method_10558("id"));
            Object e = id == null ? null : class_7923.field_41176.method_10223(id);
            if (e instanceof class_1887 ench) lines.add(ench.method_8179(class_1890.levelOf(c)));
        }
        return lines;
    }

    @Override
    public String toString() { return method_7947() + " " + method_7909(); }
}
