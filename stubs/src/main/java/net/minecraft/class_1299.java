// Stand-in for Minecraft's EntityType (plain, for running the mod without the game).
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    public static final class_1299<class_1510> field_6116 = register("ender_dragon", class_1510::new, class_1311.field_6302, 16.0f, 8.0f, true, 10);
    public static final class_1299<class_1564> field_6090 = register("evoker", class_1564::new, class_1311.field_6302, 0.6f, 1.95f, false, 8);
    public static final class_1299<class_4760> field_21973 = register("hoglin", class_4760::new, class_1311.field_6302, 1.3965f, 1.4f, false, 8);
    public static final class_1299<class_1576> field_6071 = register("husk", class_1576::new, class_1311.field_6302, 0.6f, 1.95f, false, 8);
    public static final class_1299<class_1472> field_6115 = register("sheep", class_1472::new, class_1311.field_6294, 0.9f, 1.3f, false, 10);
    public static final class_1299<class_1695> field_6096 = register("minecart", class_1695::new, class_1311.field_17715, 0.98f, 0.7f, false, 8);  // MINECART (MinecartItem places it)
    public static final class_1299<class_1614> field_6125 = register("silverfish", class_1614::new, class_1311.field_6302, 0.4f, 0.3f, false, 8);
    public static final class_1299<class_1613> field_6137 = register("skeleton", class_1613::new, class_1311.field_6302, 0.6f, 1.99f, false, 8);
    public static final class_1299<class_1628> field_6079 = register("spider", class_1628::new, class_1311.field_6302, 1.4f, 0.9f, false, 8);
    public static final class_1299<class_1439> field_6147 = register("iron_golem", class_1439::new, class_1311.field_17715, 1.4f, 2.7f, false, 10);
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", class_1538::new, class_1311.field_17715, 0.0f, 0.0f, true, 16);
    public static final class_1299<class_4836> field_22281 = register("piglin", class_4836::new, class_1311.field_6302, 0.6f, 1.95f, false, 8);
    public static final class_1299<class_1604> field_6105 = register("pillager", class_1604::new, class_1311.field_6302, 0.6f, 1.95f, false, 8);
    public static final class_1299<class_1646> field_6077 = register("villager", class_1646::new, class_1311.field_17715, 0.6f, 1.95f, false, 10);
    public static final class_1299<class_1632> field_6117 = register("vindicator", class_1632::new, class_1311.field_6302, 0.6f, 1.95f, false, 8);
    public static final class_1299<class_1639> field_6076 = register("wither_skeleton", class_1639::new, class_1311.field_6302, 0.7f, 2.4f, true, 8);
    public static final class_1299<class_1642> field_6051 = register("zombie", class_1642::new, class_1311.field_6302, 0.6f, 1.95f, false, 8);
    public static final class_1299<class_1641> field_6054 = register("zombie_villager", class_1641::new, class_1311.field_6302, 0.6f, 1.95f, false, 8);
    public static final class_1299<class_1548> field_6046 = register("creeper", class_1548::new, class_1311.field_6302, 0.6f, 1.7f, false, 8);
    // Not named by the mod, but the stand-in's own entities need a type: items, primed TNT, players.
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, class_1311.field_17715, 0.25f, 0.25f, false, 6);  // ITEM
    public static final class_1299<class_1541> field_6063 = register("tnt", class_1541::new, class_1311.field_17715, 0.98f, 0.98f, true, 10);  // TNT
    public static final class_1299<class_1657> field_6097 = register("player", null, class_1311.field_17715, 0.6f, 1.8f, false, 32);  // PLAYER
    // the projectiles and orbs the stand-in's constructors look up by id
    static { class_1299.<class_1677>register("small_fireball", class_1677::new, class_1311.field_17715, 0.3125f, 0.3125f, false, 4); class_1299.<class_1674>register("fireball", class_1674::new, class_1311.field_17715, 1f, 1f, false, 4);
        class_1299.<class_1671>register("firework_rocket", class_1671::new, class_1311.field_17715, 0.25f, 0.25f, false, 4); class_1299.<class_1685>register("trident", class_1685::new, class_1311.field_17715, 0.5f, 0.5f, false, 4);
        class_1299.<class_1667>register("arrow", class_1667::new, class_1311.field_17715, 0.5f, 0.5f, false, 4);
        class_1299.<class_1686>register("potion", class_1686::new, class_1311.field_17715, 0.25f, 0.25f, false, 4); class_1299.<class_1303>register("experience_orb", class_1303::new, class_1311.field_17715, 0.5f, 0.5f, false, 6);
        class_1299.<class_1536>register("fishing_bobber", class_1536::new, class_1311.field_17715, 0.25f, 0.25f, false, 4); }
    // the mobs the mod's spawners name by id (nether and end grinders)
    static { class_1299.<class_1545>register("blaze", class_1545::new, class_1311.field_6302, 0.6f, 1.8f, true, 8); class_1299.<class_1560>register("enderman", class_1560::new, class_1311.field_6302, 0.6f, 2.9f, false, 8); }

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;
    private final boolean fireImmune;
    private final int maxTrackDistance;  // in chunks
    private String translationKey;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, boolean fireImmune, class_4048 dimensions, int maxTrackDistance) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
        this.maxTrackDistance = maxTrackDistance;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, class_1311 group, float w, float h, boolean fireImmune, int trackRange) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", id), new class_1299<>(factory, group, fireImmune, class_4048.method_18385(w, h), trackRange));
    }

    /** A new entity of this type in the world (not yet spawned), or null if the type has no factory. */
    public T method_5883(class_1937 world) {  // create
        // This stub calls the factory without checking feature flags. The real create returns null
        // when the type is not enabled by the world's enabled features. Here the result is null
        // only for a type registered with a null factory, which in this class is just player.
        return factory == null ? null : factory.method_18433(this, world);
    }

    public String method_5882() {  // getTranslationKey
        if (translationKey == null) {
            class_2960 id = class_7923.field_41177.method_10221(this);
            translationKey = id == null ? "entity.unregistered" : "entity." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return translationKey;
    }

    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); }  // getName
    public int method_18387() { return maxTrackDistance; }  // getMaxTrackDistance

    @SuppressWarnings("unchecked")
    @Override public T method_31796(class_1297 entity) { return entity != null && entity.method_5864() == this ? (T) entity : null; }  // downcast

    // stand-in helpers
    class_4048 getDimensionsForStandIn() { return dimensions; }
    boolean isFireImmuneForStandIn() { return fireImmune; }

    @Override public String toString() { return method_5882(); }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {  // EntityFactory
        T method_18433(class_1299<T> type, class_1937 world);  // create
    }
}
