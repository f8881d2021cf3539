/*
 * Builds a 9×9 treasure room in chunk (0,0) and leaves every other chunk as it receives it, with
 * the floor, wall and decoration blocks picked by the portal type string decoded by the codec.
 * method_12088 is the only hook here that writes blocks; the other overridden hooks do nothing or
 * return fixed values. The room's chest positions are shared with ItemPortalManager, which fills
 * them after a player arrives.
 */
package com.renbevo.portal;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renbevo.RenbeVoMod;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_7138;
import net.minecraft.class_7923;

/**
 * 物品传送门维度生成器
 */
public class ItemPortalChunkGenerator extends class_2794 {

    /**
     * Both keys are required when decoding, and the constructor takes them in the same order;
     * portal_type accepts any string, and one outside the ten known names falls through to the
     * default case of each block getter.
     */
    public static final Codec<ItemPortalChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_1966.field_24713.fieldOf("biome_source").forGetter(g -> g.field_12761),
                    Codec.STRING.fieldOf("portal_type").forGetter(g -> g.portalType)
            ).apply(instance, ItemPortalChunkGenerator::new)
    );

    /**
     * Selects the room's block palette; nothing else in generation reads it.
     */
    private final String portalType;

    public ItemPortalChunkGenerator(class_1966 biomeSource, String portalType) {
        super(biomeSource);
        this.portalType = portalType;
    }

    @Override protected Codec<? extends class_2794> method_28506() { return CODEC; }
    /**
     * These three hooks are left empty, so the room is the only content this generator writes.
     */
    @Override public void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 step) {}
    @Override public void method_12110(class_3233 region, class_5138 structureAccessor, class_7138 noiseConfig, class_2791 chunk) {}
    @Override public void method_12107(class_3233 region) {}
    @Override public int method_12104() { return 256; }
    @Override public int method_16398() { return 0; }
    @Override public int method_33730() { return 0; }
    /**
     * Returns 70 for every column, whatever blocks the column holds.
     */
    @Override public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) { return 70; }
    @Override public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {}
    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // All 256 entries get the same default state for every x and z; it is the same block the
        // room later uses to clear the doorway.
        class_2680[] states = new class_2680[256];
        Arrays.fill(states, class_2246.field_10124.method_9564());
        return new class_4966(0, states);
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // These are chunk coordinates; chunk (0,0) covers blocks 0–15 on both axes, so the room's
        // x and z values 4–12 name the same blocks whether read as local or world positions.
        int cx = chunk.method_12004().field_9181, cz = chunk.method_12004().field_9180;
        if (cx == 0 && cz == 0) {  // 只生成一个宝库房间
            generateTreasureRoom(chunk);
        }
        // All work happens synchronously, so the future is already complete and the executor goes
        // unused.
        return CompletableFuture.completedFuture(chunk);
    }

    // ========== 宝库房间 (9×9) ==========
    private void generateTreasureRoom(class_2791 chunk) {
        // The palette is resolved once per room; all three getters switch on portalType.
        class_2248 f = getFloorBlock(), w = getWallBlock(), d = getDecoBlock();

        // 地板 y=50 (9×9), 下方 y=49 垫一层
        for (int x = 4; x <= 12; x++)
            for (int z = 4; z <= 12; z++) {
                // x from 4 to 12 inclusive is 9 blocks centred on 8, the column shared by the
                // doorway, the centre ceiling block and the player spawn point.
                setB(chunk, x, 49, z, class_2246.field_9987);
                setB(chunk, x, 50, z, f);
            }

        // 外墙 y=51~55 (9×9, 高5格)
        for (int y = 51; y <= 55; y++) {
            // Only the border is walled: rows z=4 and z=12 and columns x=4 and x=12, so each
            // corner is written twice with the same block.
            for(int x=4;x<=12;x++){setB(chunk,x,y,4,w);setB(chunk,x,y,12,w);}
            for(int z=4;z<=12;z++){setB(chunk,4,y,z,w);setB(chunk,12,y,z,w);}
        }

        // 天花板 y=56 (9×9)
        for(int x=4;x<=12;x++)for(int z=4;z<=12;z++)setB(chunk,x,56,z,w);

        // 角落装饰柱
        for(int[]c:new int[][]{{5,5},{11,5},{5,11},{11,11}}){
            // Pillars stand one block in from each wall corner and fill the full height from 51 to
            // 55, just under the ceiling.
            for(int y=51;y<=55;y++)setB(chunk,c[0],y,c[1],d);
        }

        // 房间内部灯光 (y=55 天花板下)
        for(int lx:new int[]{6,10})for(int lz:new int[]{6,10})
            setB(chunk,lx,55,lz,class_2246.field_10174);
        // Centre of the ceiling-level row y=55, between the four blocks placed at x and z of 6 and
        // 10.
        setB(chunk,8,55,8,class_2246.field_10327);

        // 宝箱 — 南墙内侧, 一字排开
        setB(chunk,6,51,11,class_2246.field_10034);setB(chunk,8,51,11,class_2246.field_10034);setB(chunk,10,51,11,class_2246.field_10034);
        // Placed against the north wall at z=5, one each side of the doorway column x=8.
        setB(chunk,6,51,5,class_2246.field_10171);
        setB(chunk,10,51,5,class_2246.field_10171);

        for (int x = 6; x <= 10; x++) {
            for (int z = 6; z <= 10; z++) {
                setB(chunk, x, 50, z, f);
            }
        }

        // A row of three blocks at z=7, two blocks south of the spawn point at (8, 52, 5).
        setB(chunk, 8, 51, 7, class_2246.field_10485);
        setB(chunk, 7, 51, 7, class_2246.field_10504);
        setB(chunk, 9, 51, 7, class_2246.field_10504);
        // 北墙开出两格高的门洞
        setB(chunk, 8, 51, 4, class_2246.field_10124);
        // These writes must run after the wall loop, which set (8, 51) and (8, 52) at z=4 to the
        // wall block; placed earlier, the doorway would be walled over.
        setB(chunk, 8, 52, 4, class_2246.field_10124);
    }

    // ========== 各维度方块映射 ==========
    private class_2248 getFloorBlock() {
        // With ender_pearl the floor and wall resolve to the same block, so its room is one
        // material apart from the decoration.
        return switch (portalType) {
            case "diamond" -> class_2246.field_10201;
            case "emerald" -> class_2246.field_10234;
            case "gold_ingot" -> class_2246.field_10205;
            case "iron_ingot" -> class_2246.field_10085;
            case "netherite_ingot" -> class_2246.field_22108;
            case "ender_pearl" -> class_2246.field_10286;
            case "blaze_rod" -> class_2246.field_10092;
            case "ghast_tear" -> class_2246.field_10153;
            case "nether_star" -> class_2246.field_10327;
            case "dragon_egg" -> class_2246.field_10540;
            default -> class_2246.field_10360;
        };
    }

    private class_2248 getWallBlock() {
        return switch (portalType) {
            case "diamond" -> class_2246.field_10011;
            case "emerald" -> class_2246.field_10367;
            case "gold_ingot" -> class_2246.field_10542;
            case "iron_ingot" -> class_2246.field_10172;
            case "netherite_ingot" -> class_2246.field_23869;
            case "ender_pearl" -> class_2246.field_10286;
            case "blaze_rod" -> class_2246.field_10266;
            case "ghast_tear" -> class_2246.field_9978;
            case "nether_star" -> class_2246.field_10107;
            case "dragon_egg" -> class_2246.field_22423;
            default -> class_2246.field_10056;
        };
    }

    private class_2248 getDecoBlock() {
        // iron_ingot and ghast_tear share the same decoration block.
        return switch (portalType) {
            case "diamond" -> class_2246.field_10060;
            case "emerald" -> class_2246.field_10357;
            case "gold_ingot" -> class_2246.field_10049;
            case "iron_ingot" -> class_2246.field_10087;
            case "netherite_ingot" -> class_2246.field_10555;
            case "ender_pearl" -> class_2246.field_10399;
            case "blaze_rod" -> class_2246.field_10227;
            case "ghast_tear" -> class_2246.field_10087;
            case "nether_star" -> class_2246.field_10271;
            case "dragon_egg" -> class_2246.field_9997;
            default -> class_2246.field_10033;
        };
    }

    private void setB(class_2791 chunk, int x, int y, int z, class_2248 b) {
        // Positions outside y 0–255 are dropped silently; every y the room uses lies between 49
        // and 56.
        if (y < 0 || y > 255) return;
        // Any exception from the chunk write is caught and discarded, so one failed block does not
        // stop the rest of the room.
        try { chunk.method_12010(new class_2338(x, y, z), b.method_9564(), false); } catch (Exception e) {}
    }

    public static void register() {
        // Registers CODEC under renbevo:item_portal_generator, the id a dimension's generator
        // type refers to.
        class_2378.method_10230(class_7923.field_41157, new class_2960("renbevo", "item_portal_generator"), CODEC);
        RenbeVoMod.LOGGER.info("物品传送门生成器已注册");
    }
}
