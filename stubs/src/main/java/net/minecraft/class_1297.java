// Stand-in for Minecraft's Entity (plain, for running the mod without the game).
package net.minecraft;

public class class_1297 {
    public boolean method_7325() { return false; }  // isSpectator
    public void method_5848() {  }  // stopRiding
    public boolean method_5640(double arg0) { return false; }  // shouldRender
    public net.minecraft.class_239 method_5745(double arg0, float arg1, boolean arg2) { return null; }  // raycast
    public void method_5783(net.minecraft.class_3414 arg0, float arg1, float arg2) {  }  // playSound
    public boolean method_5643(net.minecraft.class_1282 arg0, float arg1) { return false; }  // damage
    public void method_5865(net.minecraft.class_1297 arg0, net.minecraft.class_1297.class_4738 arg1) {  }  // updatePassengerPosition
    public boolean method_5873(net.minecraft.class_1297 arg0, boolean arg1) { return false; }  // startRiding
    public void method_5673(net.minecraft.class_1304 arg0, net.minecraft.class_1799 arg1) {  }  // equipStack
    public void method_5784(net.minecraft.class_1313 arg0, net.minecraft.class_243 arg1) {  }  // move
    public net.minecraft.class_4048 method_18377(net.minecraft.class_4050 arg0) { return null; }  // getDimensions
    public net.minecraft.class_1269 method_5688(net.minecraft.class_1657 arg0, net.minecraft.class_1268 arg1) { return null; }  // interact
    public net.minecraft.class_1542 method_5706(net.minecraft.class_1935 arg0) { return null; }  // dropItem
    public net.minecraft.class_1542 method_5870(net.minecraft.class_1935 arg0, int arg1) { return null; }  // dropItem
    public boolean method_36971(net.minecraft.class_1937 arg0, net.minecraft.class_2338 arg1) { return false; }  // canModifyAt
    public void method_5749(net.minecraft.class_2487 arg0) {  }  // readCustomDataFromNbt
    public boolean method_5740() { return false; }  // hasNoGravity
    public boolean method_5753() { return false; }  // isFireImmune
    public boolean method_5799() { return false; }  // isTouchingWater
    public boolean method_5869() { return false; }  // isSubmergedInWater
    public void method_5693() {  }  // initDataTracker
    public void method_36456(float arg0) {  }  // setYaw
    public net.minecraft.class_1299 method_5864() { return null; }  // getType
    public void method_5768() {  }  // kill
    public void method_31472() {  }  // discard
    public net.minecraft.class_2945 method_5841() { return null; }  // getDataTracker
    public boolean method_24828() { return false; }  // isOnGround
    public void method_5859(double arg0, double arg1, double arg2) {  }  // requestTeleport
    public void method_5808(double arg0, double arg1, double arg2, float arg3, float arg4) {  }  // refreshPositionAndAngles
    public net.minecraft.class_1297 method_5731(net.minecraft.class_3218 arg0) { return null; }  // moveToWorld
    public boolean method_5679(net.minecraft.class_1282 arg0) { return false; }  // isInvulnerableTo
    public net.minecraft.class_1542 method_5775(net.minecraft.class_1799 arg0) { return null; }  // dropStack
    public void method_5652(net.minecraft.class_2487 arg0) {  }  // writeCustomDataToNbt
    public void method_5665(net.minecraft.class_2561 arg0) {  }  // setCustomName
    public net.minecraft.class_243 method_5720() { return null; }  // getRotationVector
    public java.lang.Iterable method_5661() { return null; }  // getArmorItems
    public boolean method_5809() { return false; }  // isOnFire
    public boolean method_5782() { return false; }  // hasPassengers
    public boolean method_49693() { return false; }  // shouldDismountUnderwater
    public boolean method_5715() { return false; }  // isSneaking
    public boolean method_5624() { return false; }  // isSprinting
    public boolean method_5681() { return false; }  // isSwimming
    public boolean method_5876() { return false; }  // updateWaterState
    public boolean method_5771() { return false; }  // isInLava
    public net.minecraft.class_243 method_33571() { return null; }  // getEyePos
    public boolean method_5810() { return false; }  // isPushable
    public boolean method_5805() { return false; }  // isAlive
    public boolean method_30948() { return false; }  // isCollidable
    public double method_5678() { return 0; }  // getHeightOffset
    public double method_5621() { return 0; }  // getMountedHeightOffset
    public void method_5837(net.minecraft.class_3222 arg0) {  }  // onStartedTrackingBy
    public void method_24830(boolean arg0) {  }  // setOnGround
    public net.minecraft.class_2350 method_5735() { return null; }  // getHorizontalFacing
    public net.minecraft.server.MinecraftServer method_5682() { return null; }  // getServer
    public java.util.List method_5685() { return null; }  // getPassengerList
    public net.minecraft.class_1297 method_31483() { return null; }  // getFirstPassenger
    public net.minecraft.class_1297 method_5854() { return null; }  // getVehicle
    public boolean method_5767() { return false; }  // isInvisible
    public int method_5748() { return 0; }  // getMaxAir
    public int method_5669() { return 0; }  // getAir
    public float method_5791() { return 0; }  // getHeadYaw
    public boolean method_5807() { return false; }  // isCustomNameVisible
    public void method_24203(double arg0, double arg1, double arg2) {  }  // refreshPositionAfterTeleport
    public void method_5742(net.minecraft.class_3222 arg0) {  }  // onStoppedTrackingBy
    public float method_36455() { return 0; }  // getPitch
    public boolean method_31481() { return false; }  // isRemoved
    public net.minecraft.class_1937 method_37908() { return null; }  // getWorld
    public net.minecraft.class_8109 method_48923() { return null; }  // getDamageSources
    public float method_17682() { return 0; }  // getHeight
    public net.minecraft.class_243 method_19538() { return null; }  // getPos
    public net.minecraft.class_1923 method_31476() { return null; }  // getChunkPos
    public net.minecraft.class_243 method_18798() { return null; }  // getVelocity
    public double method_23317() { return 0; }  // getX
    public int method_31478() { return 0; }  // getBlockY
    public double method_23318() { return 0; }  // getY
    public double method_23320() { return 0; }  // getEyeY
    public double method_23321() { return 0; }  // getZ
    public net.minecraft.class_1799 method_31480() { return null; }  // getPickBlockStack
    public float method_36454() { return 0; }  // getYaw
    public double method_23323(double arg0) { return 0; }  // getBodyY
    public void method_5814(double arg0, double arg1, double arg2) {  }  // setPosition
    public float method_5739(net.minecraft.class_1297 arg0) { return 0; }  // distanceTo
    public void method_5875(boolean arg0) {  }  // setNoGravity
    public void method_43391(double arg0, double arg1, double arg2) {  }  // updateTrackedPosition
    public net.minecraft.class_243 method_5828(float arg0) { return null; }  // getRotationVec
    public double method_5858(net.minecraft.class_1297 arg0) { return 0; }  // squaredDistanceTo
    public void method_18799(net.minecraft.class_243 arg0) {  }  // setVelocity
    public net.minecraft.class_2487 method_5647(net.minecraft.class_2487 arg0) { return null; }  // writeNbt
    public void method_5639(int arg0) {  }  // setOnFireFor
    public void method_5651(net.minecraft.class_2487 arg0) {  }  // readNbt
    public void method_20803(int arg0) {  }  // setFireTicks
    public double method_5649(double arg0, double arg1, double arg2) { return 0; }  // squaredDistanceTo
    public void method_5834(boolean arg0) {  }  // setGlowing
    public void method_5762(double arg0, double arg1, double arg2) {  }  // addVelocity
    public net.minecraft.class_243 method_5836(float arg0) { return null; }  // getCameraPosVec
    public void method_5855(int arg0) {  }  // setAir
    public void method_32317(int arg0) {  }  // setFrozenTicks
    public boolean method_5804(net.minecraft.class_1297 arg0) { return false; }  // startRiding
    public void method_5773() {  }  // tick
    public boolean method_5687(int arg0) { return false; }  // hasPermissionLevel
    public void method_20620(double arg0, double arg1, double arg2) {  }  // teleport
    public void method_5880(boolean arg0) {  }  // setCustomNameVisible
    public void method_18800(double arg0, double arg1, double arg2) {  }  // setVelocity
    public void method_5636(float arg0) {  }  // setBodyYaw
    public boolean method_5818(net.minecraft.class_1297 arg0) { return false; }  // canAddPassenger
    public void method_23327(double arg0, double arg1, double arg2) {  }  // setPos
    public boolean method_5722(net.minecraft.class_1297 arg0) { return false; }  // isTeammate
    public boolean method_5626(net.minecraft.class_1297 arg0) { return false; }  // hasPassenger
    public double field_6014;  // prevX
    public double field_6036;  // prevY
    public double field_5969;  // prevZ
    public boolean field_6037;  // velocityModified
    public float field_6017;  // fallDistance
    public boolean field_5960;  // noClip
    public net.minecraft.class_5819 field_5974;  // random
    public int field_6012;  // age
    public net.minecraft.class_2945 field_6011;  // dataTracker
    public static interface class_4738 {
    }
}
