/*
 * Client screen that shows one slider per name in EFFECTS, maps each slider to a level from 1 to
 * 255, and sends the chosen levels to the server. The constructor fills effectLevels with 1 for
 * every name, so init always finds a starting value. The apply button copies each slider's level
 * back into effectLevels, sends them all as an EffectConfigPacket, then shows a confirmation on
 * the player's overlay.
 */
package com.renbevo.client;

import com.renbevo.ModNetworking;
import com.renbevo.network.EffectConfigPacket;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * 配置界面
 */
public class ConfigScreen extends class_437 {
    /**
     * Each run of init builds its sliders from these values, so slider moves not yet applied are
     * lost if init runs again.
     */
    private final Map<String, Integer> effectLevels = new HashMap<>();
    /**
     * Keyed by effect name, so a second init replaces the entries rather than adding duplicates.
     */
    private final Map<String, EffectSlider> sliders = new HashMap<>();

    private static final String[] EFFECTS = {
        "speed", "strength", "resistance", "regeneration",
        "jump_boost", "night_vision", "water_breathing", "fire_resistance"
    };

    public ConfigScreen() {
        super(class_2561.method_43471("gui.renbevo.config.title"));

        // 初始化默认等级
        for (String effect : EFFECTS) {
            effectLevels.put(effect, 1);
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        int centerX = this.field_22789 / 2;
        int startY = 40;
        int sliderWidth = 200;
        int spacing = 30;

        // 创建每个效果的滑块
        for (int i = 0; i < EFFECTS.length; i++) {
            String effect = EFFECTS[i];
            // Rows are 30 pixels apart from y=40, so the eighth slider (i=7) sits at y=250 and the
            // apply button at 40+8*30+10=290.
            int y = startY + i * spacing;

            EffectSlider slider = new EffectSlider(
                centerX - sliderWidth / 2, y, sliderWidth, 20,
                effect, effectLevels.get(effect)
            );
            sliders.put(effect, slider);
            this.method_37063(slider);
        }

        // 添加应用按钮
        int buttonY = startY + EFFECTS.length * spacing + 10;
        this.method_37063(class_4185.method_46430(
            class_2561.method_43471("gui.renbevo.config.apply"),
            button -> applySettings()
        ).method_46434(centerX - 75, buttonY, 150, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context);

        // 绘制标题
        context.method_27534(this.field_22793, this.field_22785,
            this.field_22789 / 2, 15, 0xFFFFFF);

        // 渲染小部件
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * 应用设置并发送到服务器
     */
    private void applySettings() {
        // 从滑块获取当前等级
        for (Map.Entry<String, EffectSlider> entry : sliders.entrySet()) {
            // Only the slider values reach effectLevels here, and nothing is sent until this loop
            // finishes.
            effectLevels.put(entry.getKey(), entry.getValue().getLevel());
        }

        // 发送到服务器
        ClientPlayNetworking.send(ModNetworking.EFFECT_CONFIG_ID,
            EffectConfigPacket.create(effectLevels));

        // 显示提示
        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            // Guarded because the screen's client or player may be null, in which case the levels
            // are still sent but no message is shown.
            this.field_22787.field_1724.method_7353(
                class_2561.method_43471("gui.renbevo.config.applied"),
                true
            );
        }
    }

    @Override
    public boolean method_25421() {
        // 不暂停游戏
        return false;
    }

    /**
     * 效果等级滑块
     */
    private class EffectSlider extends class_357 {
        private final String effectName;
        private int level;

        public EffectSlider(int x, int y, int width, int height, String effectName, int initialLevel) {
            // Stores level 1..255 as a 0..1 slider value: level 1 gives 0.0, level 128 gives
            // 127/254 = 0.5, and level 255 gives 1.0.
            super(x, y, width, height, class_2561.method_43473(), (initialLevel - 1) / 254.0);
            this.effectName = effectName;
            this.level = initialLevel;
            // Called once here so the label shows the starting level before the slider is ever
            // moved.
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            // 更新显示文本
            String effectKey = "gui.renbevo.config." + effectName;
            String levelText = class_2561.method_43469("gui.renbevo.config.level", level).getString();
            this.method_25355(class_2561.method_43470(
                class_2561.method_43471(effectKey).getString() + " - " + levelText
            ));
        }

        @Override
        protected void method_25344() {
            // 滑块值改变时更新等级 (1-255)
            this.level = (int)(this.field_22753 * 254) + 1;
            this.method_25346();
        }

        public int getLevel() {
            return level;
        }
    }
}
