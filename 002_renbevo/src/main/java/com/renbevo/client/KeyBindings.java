/*
 * Registers five keyboard bindings under one shared category, then drains their presses at the end
 * of each client tick. Three of them send a packet from their packet class's create() with the
 * matching ModNetworking id, one opens ConfigScreen, and one flips InfoHud.visible locally and
 * tells the player the new state. register must run at client setup, because it both creates the
 * bindings and installs the handler that reads them.
 */
package com.renbevo.client;

import com.renbevo.ModNetworking;
import com.renbevo.network.CreativeModePacket;
import com.renbevo.network.OreDetectorPacket;
import com.renbevo.network.SpawnTNTPacket;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

/**
 * 客户端按键绑定注册（默认键：C=打开配置屏幕，F=创造模式切换，
 * L=矿物透视，-=召唤TNT，H=切换信息HUD）
 */
public class KeyBindings {

    /**
     * These stay null until register assigns them, and the tick handler dereferences them.
     */
    public static class_304 openConfigKey;
    public static class_304 creativeModeKey;
    public static class_304 oreDetectorKey;
    public static class_304 spawnTNTKey;
    public static class_304 toggleHudKey;

    public static void register() {
        // Each binding takes a translation key, an input type, a default GLFW key and the shared
        // category key.
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.renbevo.open_config",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_C,
            "key.renbevo.category"
        ));
        creativeModeKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.renbevo.creative_mode",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_F,
            "key.renbevo.category"
        ));
        oreDetectorKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.renbevo.ore_detector",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_L,
            "key.renbevo.category"
        ));
        spawnTNTKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.renbevo.spawn_tnt",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_MINUS,
            "key.renbevo.category"
        ));
        toggleHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.renbevo.toggle_hud",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_H,
            "key.renbevo.category"
        ));
        // Installed only after all five fields are assigned, so the handler never reads a null
        // binding.
        registerTickHandlers();
    }

    private static void registerTickHandlers() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // All key handling is skipped while client.field_1724 is null.
            if (client.field_1724 == null) return;
            // C → 打开配置屏幕
            while (openConfigKey.method_1436()) {
                client.method_1507(new ConfigScreen());
            }
            // F → 创造模式（发包给服务端）
            while (creativeModeKey.method_1436()) {
                ClientPlayNetworking.send(
                    ModNetworking.CREATIVE_MODE_ID,
                    CreativeModePacket.create()
                );
            }
            // L → 矿物透视（发包给服务端）
            while (oreDetectorKey.method_1436()) {
                ClientPlayNetworking.send(
                    ModNetworking.ORE_DETECTOR_ID,
                    OreDetectorPacket.create()
                );
            }
            // - → 召唤TNT（发包给服务端）
            while (spawnTNTKey.method_1436()) {
                ClientPlayNetworking.send(
                    ModNetworking.SPAWN_TNT_ID,
                    SpawnTNTPacket.create()
                );
            }
            // H → 切换信息HUD（客户端本地，立即生效）
            while (toggleHudKey.method_1436()) {
                // The flag is flipped before the message is built, so the text reports the new
                // state: green when shown, gray when hidden.
                InfoHud.visible = !InfoHud.visible;
                client.field_1724.method_7353(
                    class_2561.method_43470(InfoHud.visible
                        ? "§a✦ 信息HUD §f已显示"
                        : "§7✦ 信息HUD §f已隐藏"),
                    true);
            }
        });
    }
}
