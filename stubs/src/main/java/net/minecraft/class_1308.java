// Stand-in for Minecraft's MobEntity (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201;  // goalSelector
    public final class_1355 field_6185;  // targetSelector
    private final class_1408 navigation;
    private final class_1333 lookControl;
    private class_1309 target;
    private boolean persistent, aiDisabled, canPickUpLoot;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6201 = new class_1355();
        this.field_6185 = new class_1355();
        this.navigation = new class_1408(this, world);
        this.lookControl = new class_1333(this);
        if (world != null && !world.field_9236) method_5959();
    }

    public static class_5132.class_5133 method_26828() {  // createMobAttributes
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724).method_26867(class_5134.field_23725)
                .method_26868(class_5134.field_23717, 16.0);
    }
    @Override protected class_5132.class_5133 createDefaultAttributesForStandIn() { return method_26828().method_26868(class_5134.field_23719, 0.25); }

    protected void method_5959() { }  // initGoals
    protected void method_5958() { }  // mobTick

    public class_1333 method_5988() { return lookControl; }  // getLookControl
    public class_1408 method_5942() { return navigation; }  // getNavigation
    public int method_5978() { return 40; }  // getMaxLookPitchChange

    public class_1309 method_5968() { return target; }  // getTarget
    public void method_5980(class_1309 target) { this.target = target; }  // setTarget

    public void method_5971() { persistent = true; }  // setPersistent
    public boolean method_17326() { return persistent; }  // cannotDespawn
    public boolean method_5987() { return aiDisabled; }  // isAiDisabled
    public void method_5977(boolean v) { aiDisabled = v; }  // setAiDisabled
    /**
     * Only stores the flag, and nothing in this stub picks items up. Minecraft's mobs with the
     * flag set collect nearby dropped items while they move.
     */
    public void method_5952(boolean v) { canPickUpLoot = v; }  // setCanPickUpLoot
    protected class_3414 method_5994() { return null; }  // getAmbientSound

    /**
     * Returns entityData unchanged and has no other effect. Minecraft's initialize also gives the
     * mob a random follow-range spawn bonus and sometimes makes it left-handed.
     */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 entityData, class_2487 nbt) {  // initialize
        return entityData;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {  // interact
        // Goes straight to interactMob. Minecraft's interact first handles leads and held items
        // such as spawn eggs.
        if (!method_5805()) return class_1269.field_5811;
        return method_5992(player, hand);
    }
    protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }  // interactMob

    /** Attacks with ATTACK_DAMAGE (a mob without the attribute deals 1). */
    @Override
    public boolean method_6121(class_1297 target) { return super.method_6121(target); }  // tryAttack

    @Override
    public void method_5773() {  // tick
        class_1937 w = method_37908();
        if (w != null && !w.field_9236 && !aiDisabled && method_5805() && !method_6062()) {
            if (target != null && (!target.method_5805() || target.method_31481() || target.method_37908() != w)) target = null;
            field_6185.method_6275();
            field_6201.method_6275();
            navigation.method_6360();
            method_5958();
            lookControl.method_6231();
        }
        super.method_5773();
    }

    @Override
    public void method_5652(class_2487 nbt) {  // writeCustomDataToNbt
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", persistent);
        nbt.method_10556("CanPickUpLoot", canPickUpLoot);
        if (aiDisabled) nbt.method_10556("NoAI", true);
    }
    @Override
    public void method_5749(class_2487 nbt) {  // readCustomDataFromNbt
        super.method_5749(nbt);
        persistent = nbt.method_10577("PersistenceRequired");
        canPickUpLoot = nbt.method_10577("CanPickUpLoot");
        aiDisabled = nbt.method_10577("NoAI");
    }
}
