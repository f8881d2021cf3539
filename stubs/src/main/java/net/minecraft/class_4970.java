// Stand-in for Minecraft's AbstractBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_4970 {
    public void method_19286(net.minecraft.class_1937 arg0, net.minecraft.class_2680 arg1, net.minecraft.class_3965 arg2, net.minecraft.class_1676 arg3) {  }  // onProjectileHit
    public void method_9588(net.minecraft.class_2680 arg0, net.minecraft.class_3218 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_5819 arg3) {  }  // scheduledTick
    public net.minecraft.class_265 method_9530(net.minecraft.class_2680 arg0, net.minecraft.class_1922 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_3726 arg3) { return null; }  // getOutlineShape
    public int method_9524(net.minecraft.class_2680 arg0, net.minecraft.class_1922 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_2350 arg3) { return 0; }  // getWeakRedstonePower
    public void method_9548(net.minecraft.class_2680 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_1297 arg3) {  }  // onEntityCollision
    public net.minecraft.class_1269 method_9534(net.minecraft.class_2680 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_1657 arg3, net.minecraft.class_1268 arg4, net.minecraft.class_3965 arg5) { return null; }  // onUse
    public void method_9612(net.minecraft.class_2680 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_2248 arg3, net.minecraft.class_2338 arg4, boolean arg5) {  }  // neighborUpdate
    public void method_9536(net.minecraft.class_2680 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_2680 arg3, boolean arg4) {  }  // onStateReplaced
    public void method_9514(net.minecraft.class_2680 arg0, net.minecraft.class_3218 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_5819 arg3) {  }  // randomTick
    public float method_9575(net.minecraft.class_2680 arg0, net.minecraft.class_1922 arg1, net.minecraft.class_2338 arg2) { return 0; }  // getAmbientOcclusionLightLevel
    public int method_9603(net.minecraft.class_2680 arg0, net.minecraft.class_1922 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_2350 arg3) { return 0; }  // getStrongRedstonePower
    public void method_9615(net.minecraft.class_2680 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_2680 arg3, boolean arg4) {  }  // onBlockAdded
    public net.minecraft.class_2464 method_9604(net.minecraft.class_2680 arg0) { return null; }  // getRenderType
    public net.minecraft.class_265 method_9549(net.minecraft.class_2680 arg0, net.minecraft.class_1922 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_3726 arg3) { return null; }  // getCollisionShape
    public net.minecraft.class_3610 method_9545(net.minecraft.class_2680 arg0) { return null; }  // getFluidState
    public boolean method_9506(net.minecraft.class_2680 arg0) { return false; }  // emitsRedstonePower
    public net.minecraft.class_1792 method_8389() { return null; }  // asItem
    public float method_36555() { return 0; }  // getHardness
    public static class class_2251 {
        public static net.minecraft.class_4970.class_2251 method_9637() { return null; }  // create
        public net.minecraft.class_4970.class_2251 method_9629(float arg0, float arg1) { return null; }  // strength
        public net.minecraft.class_4970.class_2251 method_9626(net.minecraft.class_2498 arg0) { return null; }  // sounds
        public static net.minecraft.class_4970.class_2251 method_9630(net.minecraft.class_4970 arg0) { return null; }  // copy
        public net.minecraft.class_4970.class_2251 method_31710(net.minecraft.class_3620 arg0) { return null; }  // mapColor
        public net.minecraft.class_4970.class_2251 method_9631(java.util.function.ToIntFunction arg0) { return null; }  // luminance
        public net.minecraft.class_4970.class_2251 method_22488() { return null; }  // nonOpaque
        public net.minecraft.class_4970.class_2251 method_9632(float arg0) { return null; }  // strength
        public net.minecraft.class_4970.class_2251 method_36557(float arg0) { return null; }  // hardness
        public net.minecraft.class_4970.class_2251 method_36558(float arg0) { return null; }  // resistance
        public net.minecraft.class_4970.class_2251 method_29292() { return null; }  // requiresTool
    }
    public static class class_4971 {
        public boolean method_26164(net.minecraft.class_6862 arg0) { return false; }  // isIn
        public boolean method_27852(net.minecraft.class_2248 arg0) { return false; }  // isOf
        public net.minecraft.class_2680 method_26186(net.minecraft.class_2470 arg0) { return null; }  // rotate
        public java.util.List method_26189(net.minecraft.class_8567.class_8568 arg0) { return null; }  // getDroppedStacks
        public net.minecraft.class_2248 method_26204() { return null; }  // getBlock
        public boolean method_51367() { return false; }  // isSolid
        public boolean method_26212(net.minecraft.class_1922 arg0, net.minecraft.class_2338 arg1) { return false; }  // isSolidBlock
        public float method_26214(net.minecraft.class_1922 arg0, net.minecraft.class_2338 arg1) { return 0; }  // getHardness
        public boolean method_26215() { return false; }  // isAir
        public boolean method_26216(net.minecraft.class_1922 arg0, net.minecraft.class_2338 arg1) { return false; }  // isOpaqueFullCube
        public boolean method_51176() { return false; }  // isLiquid
        public boolean method_45474() { return false; }  // isReplaceable
        public net.minecraft.class_3610 method_26227() { return null; }  // getFluidState
    }
}
