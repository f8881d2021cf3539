// Stand-in for Minecraft's ClientPlayerEntity (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

/**
 * The local player as the client sees it. In one JVM it mirrors the server player it stands for:
 * identity, position, motion, health, hands, inventory, hunger, abilities and messages are read
 * from (and messages go to) that server player, so client code always sees current values.
 */
public class class_746 extends class_742 {
    private final class_310 client;
    private final class_1657 mirror;

    public class_746(class_310 client, class_638 world, class_1657 mirror) {
        super(world, mirror.method_7334());
        this.client = client;
        this.mirror = mirror;
    }

    /** The server player this client player mirrors. */
    public class_1657 getMirror() { return mirror; }

    // the base constructors run before mirror is set: fall back to the own state then
    private boolean hasMirror() { return mirror != null; }

    // ---- identity
    @Override public int method_5628() { return hasMirror() ? mirror.method_5628() : super.method_5628(); }  // getId
    @Override public UUID method_5667() { return hasMirror() ? mirror.method_5667() : super.method_5667(); }  // getUuid
    @Override public class_2561 method_5477() { return hasMirror() ? mirror.method_5477() : super.method_5477(); }  // getName
    @Override public GameProfile method_7334() { return hasMirror() ? mirror.method_7334() : super.method_7334(); }  // getGameProfile

    // ---- position and motion
    @Override public double method_23317() { return hasMirror() ? mirror.method_23317() : super.method_23317(); }  // getX
    @Override public double method_23318() { return hasMirror() ? mirror.method_23318() : super.method_23318(); }  // getY
    @Override public double method_23321() { return hasMirror() ? mirror.method_23321() : super.method_23321(); }  // getZ
    @Override public class_243 method_19538() { return hasMirror() ? mirror.method_19538() : super.method_19538(); }  // getPos
    @Override public class_2338 method_24515() { return hasMirror() ? mirror.method_24515() : super.method_24515(); }  // getBlockPos
    @Override public double method_23320() { return hasMirror() ? mirror.method_23320() : super.method_23320(); }  // getEyeY
    @Override public class_243 method_33571() { return hasMirror() ? mirror.method_33571() : super.method_33571(); }  // getEyePos
    @Override public class_243 method_18798() { return hasMirror() ? mirror.method_18798() : super.method_18798(); }  // getVelocity
    @Override public float method_36454() { return hasMirror() ? mirror.method_36454() : super.method_36454(); }  // getYaw
    @Override public float method_36455() { return hasMirror() ? mirror.method_36455() : super.method_36455(); }  // getPitch
    @Override public boolean method_24828() { return hasMirror() ? mirror.method_24828() : super.method_24828(); }  // isOnGround
    @Override public boolean method_5715() { return hasMirror() ? mirror.method_5715() : super.method_5715(); }  // isSneaking
    @Override public boolean method_5624() { return hasMirror() ? mirror.method_5624() : super.method_5624(); }  // isSprinting
    @Override public class_1297 method_5854() { return hasMirror() ? mirror.method_5854() : super.method_5854(); }  // getVehicle
    @Override public boolean method_5767() { return hasMirror() ? mirror.method_5767() : super.method_5767(); }  // isInvisible

    // ---- living
    @Override public float method_6032() { return hasMirror() ? mirror.method_6032() : super.method_6032(); }  // getHealth
    @Override public float method_6063() { return hasMirror() ? mirror.method_6063() : super.method_6063(); }  // getMaxHealth
    @Override public class_1799 method_6047() { return hasMirror() ? mirror.method_6047() : super.method_6047(); }  // getMainHandStack
    @Override public class_1799 method_6079() { return hasMirror() ? mirror.method_6079() : super.method_6079(); }  // getOffHandStack
    @Override public class_1799 method_5998(class_1268 hand) { return hasMirror() ? mirror.method_5998(hand) : super.method_5998(hand); }  // getStackInHand
    @Override public class_1799 method_6118(class_1304 slot) { return hasMirror() ? mirror.method_6118(slot) : super.method_6118(slot); }  // getEquippedStack
    @Override public boolean method_6059(class_1291 effect) { return hasMirror() ? mirror.method_6059(effect) : super.method_6059(effect); }  // hasStatusEffect
    @Override public class_1293 method_6112(class_1291 effect) { return hasMirror() ? mirror.method_6112(effect) : super.method_6112(effect); }  // getStatusEffect

    // ---- player
    @Override public class_1702 method_7344() { return hasMirror() ? mirror.method_7344() : super.method_7344(); }  // getHungerManager
    @Override public class_1661 method_31548() { return hasMirror() ? mirror.method_31548() : super.method_31548(); }  // getInventory
    @Override public class_1656 method_31549() { return hasMirror() ? mirror.method_31549() : super.method_31549(); }  // getAbilities
    @Override public boolean method_7337() { return hasMirror() ? mirror.method_7337() : super.method_7337(); }  // isCreative
    @Override public boolean method_7325() { return hasMirror() ? mirror.method_7325() : super.method_7325(); }  // isSpectator
    @Override public class_1796 method_7357() { return hasMirror() ? mirror.method_7357() : super.method_7357(); }  // getItemCooldownManager

    // ---- messages shown to the player (chat or action bar) go to the mirrored player's message list
    @Override public void method_7353(class_2561 message, boolean overlay) {  // sendMessage
        if (hasMirror()) mirror.method_7353(message, overlay); else super.method_7353(message, overlay);
    }
    @Override public void method_43496(class_2561 message) {  // sendMessage
        if (hasMirror()) mirror.method_43496(message); else super.method_43496(message);
    }
}
