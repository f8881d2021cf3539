/*
 * A hostile soldier mob that fills five equipment slots at construction, chases with melee,
 * wanders, and targets players and anything that hurts it. Its death logic acts only on the server
 * and only when a player dealt the final blow. That player may get a rare totem drop with a chat
 * message and a common material drop, and always triggers a particle burst and an achievement
 * unlock if they are a server player.
 */
package com.renbevo.entity.celestial;

import com.renbevo.achievement.HeroAchievementManager;
import com.renbevo.world.dimension.LingxiaoRegistry;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class GoldenSoldierEntity extends class_1588 {

    /**
     * Each call overwrites one equipment slot, so the five slots are filled fresh on every
     * construction.
     */
    public GoldenSoldierEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8845));
        this.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8862));
        this.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8678));
        this.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8416));
        this.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8753));
    }

    @Override
    protected void method_5959() {
        // The first goal has the highest priority; melee pursuit at speed 1.2 comes before
        // wandering and idle looking.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.2, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /**
     * Starts from the hostile-mob defaults and overrides six values; it is static so it can run
     * before any instance exists.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 60.0)
                .method_26868(class_5134.field_23721, 8.0)
                .method_26868(class_5134.field_23719, 0.28)
                .method_26868(class_5134.field_23724, 12.0)
                .method_26868(class_5134.field_23717, 24.0)
                .method_26868(class_5134.field_23718, 0.5);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        if (method_37908().field_9236) return;
        // Deaths without a player killer skip all loot, particles and the achievement.
        if (!(damageSource.method_5529() instanceof class_1657 player)) return;

        // nextInt(3) == 0 has a one-in-three chance. The roll below is independent, so both drops
        // happen together one time in six.
        if (field_5974.method_43048(3) == 0) {
            this.method_5775(new class_1799(LingxiaoRegistry.FAIRY_TOTEM));
            player.method_7353(class_2561.method_43470("§6§l✦ §e金甲天兵掉落了§d§l仙韵图腾§e！§6§l✦"), false);
        }
        if (field_5974.method_43048(2) == 0) {
            this.method_5775(new class_1799(LingxiaoRegistry.CELESTIAL_MATERIAL));
        }
        // The cast is needed for the server particle call: 30 particles spread 0.5/1.0/0.5 around
        // a point above the feet.
        if (method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_11220,
                    method_23317(), method_23318() + 1, method_23321(), 30, 0.5, 1.0, 0.5, 0.3);
        }
        // The achievement key is keyed to server player instances; other player types still get
        // any drops.
        if (player instanceof class_3222 spe) {
            HeroAchievementManager.unlockAchievement(spe, "lingxiao_slay_soldier");
        }
    }

    public boolean method_17326() {
        return true;
    }
}
