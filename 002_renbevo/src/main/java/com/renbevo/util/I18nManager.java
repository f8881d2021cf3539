/*
 * Provides translated strings for ten language codes through one shared instance that is created
 * on first use. On creation it builds a key-to-text map per language, taken from a JSON file under
 * the config directory when one exists and from built-in sets otherwise, then reads a saved
 * language choice from a properties file. translate resolves a key through the current language,
 * en_us, zh_cn and finally the key itself, applying String.format only when arguments are passed.
 * setLanguage checks the code case-insensitively, stores it in lower case and writes it back to
 * the properties file, while reload rebuilds the maps but keeps the current language.
 */
package com.renbevo.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 国际化管理器
 * 支持 10 种语言的多语言支持
 */
public class I18nManager {

    private static final Logger LOGGER = LoggerFactory.getLogger("RainbowSword/I18n");

    private static I18nManager INSTANCE;
    /**
     * Maps a lower-case language code, as written in SUPPORTED_LANGUAGES, to that language's
     * key-to-text map. A language whose load threw has no entry at all, so translate moves on to
     * its next fallback step for every key in it.
     */
    private final Map<String, Map<String, String>> translations = new HashMap<>();
    /**
     * Starts as zh_cn and changes only through setLanguage, which stores the lower-cased code so
     * that it matches the keys of translations.
     */
    private String currentLanguage = "zh_cn";

    // 支持的语言
    private static final String[] SUPPORTED_LANGUAGES = {
        "zh_cn", "zh_tw", "en_us", "en_gb", "ja_jp",
        "ko_kr", "fr_fr", "de_de", "es_es", "ru_ru"
    };

    /**
     * The order matters: loadUserPreference ends in setLanguage, which only checks the code
     * against SUPPORTED_LANGUAGES, so the maps are built first. When a preference file exists,
     * this also writes it back through saveUserPreference during construction.
     */
    private I18nManager() {
        // 加载所有语言文件
        loadAllTranslations();

        // 加载用户偏好
        loadUserPreference();
    }

    /**
     * 获取单例实例
     */
    public static I18nManager getInstance() {
        // The instance is created on the first call to getInstance or tr, so the file reading in
        // the constructor happens at that moment rather than at class load.
        if (INSTANCE == null) {
            INSTANCE = new I18nManager();
        }
        return INSTANCE;
    }

    /**
     * 加载所有翻译
     */
    private void loadAllTranslations() {
        // Each code is loaded on its own. loadTranslation catches its own exceptions, so a bad
        // file for one language does not stop the rest from loading.
        for (String lang : SUPPORTED_LANGUAGES) {
            loadTranslation(lang);
        }
    }

    /**
     * 加载指定语言的翻译
     */
    private void loadTranslation(String language) {
        // Any exception in this block skips the put into translations, so a partly read file
        // leaves nothing behind for that language rather than a half-filled map.
        try {
            // For example, "ja_jp" becomes "renbevo_ja_jp.json", read from
            // config/renbevo/lang.
            String filename = String.format("renbevo_%s.json", language);
            Path langPath = FabricLoader.getInstance()
                .getConfigDir()
                .resolve("renbevo")
                .resolve("lang")
                .resolve(filename);

            Map<String, String> langMap = new HashMap<>();

            // An existing file replaces the built-in set completely, with no merge. A key missing
            // from the file falls through translate's chain to en_us and zh_cn, not to this
            // language's built-in text.
            if (Files.exists(langPath)) {
                try (var reader = new InputStreamReader(
                    Files.newInputStream(langPath), StandardCharsets.UTF_8)) {
                    Gson gson = new Gson();
                    JsonObject json = gson.fromJson(reader, JsonObject.class);

                    // Each value must be something getAsString can turn into a string. An object
                    // value, for example, throws here, and the catch below then drops the whole
                    // language.
                    json.entrySet().forEach(entry ->
                        langMap.put(entry.getKey(), entry.getValue().getAsString())
                    );

                    LOGGER.info("已加载语言文件: {}", filename);
                }
            } else {
                // 使用默认翻译
                loadDefaultTranslation(language, langMap);
            }

            // This line is reached only when the file was read in full or the defaults were
            // filled, and it replaces any earlier map for the same code.
            translations.put(language, langMap);

        } catch (Exception e) {
            // After this, translations has no entry for the language. translate then answers from
            // en_us, then zh_cn, then the key, without any further error for that language.
            LOGGER.error("加载语言文件失败: {}", language, e);
        }
    }

    /**
     * 加载默认翻译
     */
    private void loadDefaultTranslation(String language, Map<String, String> map) {
        // There is no default branch. Every code in SUPPORTED_LANGUAGES has a case, so a code
        // outside that list would leave the map empty.
        switch (language) {
            case "zh_cn" -> loadChineseSimplified(map);
            case "zh_tw" -> loadChineseTraditional(map);
            // Both English codes receive their own map with identical text, so an en_gb file can
            // later override British spellings without touching en_us.
            case "en_us", "en_gb" -> loadEnglish(map);
            case "ja_jp" -> loadJapanese(map);
            case "ko_kr" -> loadKorean(map);
            case "fr_fr" -> loadFrench(map);
            case "de_de" -> loadGerman(map);
            case "es_es" -> loadSpanish(map);
            case "ru_ru" -> loadRussian(map);
        }
    }

    /**
     * Only this set has the renbevo.config.* keys. With default maps, those keys therefore
     * resolve to Chinese for every other language, through the zh_cn step in translate.
     */
    private void loadChineseSimplified(Map<String, String> map) {
        // 通用
        map.put("renbevo.general.enabled", "已启用");
        map.put("renbevo.general.disabled", "已禁用");
        map.put("renbevo.general.success", "成功");
        map.put("renbevo.general.failed", "失败");

        // 性能监控
        map.put("renbevo.performance.tps", "TPS");
        map.put("renbevo.performance.memory", "内存");
        map.put("renbevo.performance.particles", "粒子");
        map.put("renbevo.performance.entities", "实体");
        map.put("renbevo.performance.warning", "性能警告");
        map.put("renbevo.performance.report", "性能报告");

        // 工具
        map.put("renbevo.tnt.mining_tnt", "采矿TNT");
        map.put("renbevo.tnt.mining_tnt_2", "采矿TNT II");
        map.put("renbevo.tnt.mining_tnt_3", "采矿TNT III");
        map.put("renbevo.tnt.mining_tnt_4", "采矿TNT IV");
        // Format strings such as this one expect an integer argument in translate. Called with no
        // arguments, the text comes back with the literal %d, and a non-integer argument makes
        // String.format throw.
        map.put("renbevo.tnt.found_ores", "发现 %d 个矿石");
        map.put("renbevo.tnt.collected_items", "收集 %d 个物品");
        map.put("renbevo.tnt.explosion_complete", "爆炸完成");

        // 矿车
        map.put("renbevo.minecart.offroad", "越野矿车");
        map.put("renbevo.minecart.multiseat", "多座矿车");
        map.put("renbevo.minecart.flying", "飞行矿车");
        map.put("renbevo.minecart.fixed", "已修复矿车");
        map.put("renbevo.minecart.rail_corrected", "已校正铁轨");

        // 配置
        map.put("renbevo.config.title", "彩虹剑配置");
        map.put("renbevo.config.performance", "性能优化");
        map.put("renbevo.config.features", "功能设置");
        map.put("renbevo.config.saved", "配置已保存");
        map.put("renbevo.config.loaded", "配置已加载");
    }

    /**
     * Holds the same keys as the simplified set except the renbevo.config.* group. Those keys
     * therefore resolve through translate's fallback steps.
     */
    private void loadChineseTraditional(Map<String, String> map) {
        map.put("renbevo.general.enabled", "已啟用");
        map.put("renbevo.general.disabled", "已禁用");
        map.put("renbevo.general.success", "成功");
        map.put("renbevo.general.failed", "失敗");

        map.put("renbevo.performance.tps", "TPS");
        map.put("renbevo.performance.memory", "記憶體");
        map.put("renbevo.performance.particles", "粒子");
        map.put("renbevo.performance.entities", "實體");
        map.put("renbevo.performance.warning", "性能警告");
        map.put("renbevo.performance.report", "性能報告");

        map.put("renbevo.tnt.mining_tnt", "採礦TNT");
        map.put("renbevo.tnt.mining_tnt_2", "採礦TNT II");
        map.put("renbevo.tnt.mining_tnt_3", "採礦TNT III");
        map.put("renbevo.tnt.mining_tnt_4", "採礦TNT IV");
        map.put("renbevo.tnt.found_ores", "發現 %d 個礦石");
        map.put("renbevo.tnt.collected_items", "收集 %d 個物品");
        map.put("renbevo.tnt.explosion_complete", "爆炸完成");

        map.put("renbevo.minecart.offroad", "越野礦車");
        map.put("renbevo.minecart.multiseat", "多座礦車");
        map.put("renbevo.minecart.flying", "飛行礦車");
        map.put("renbevo.minecart.fixed", "已修復礦車");
        map.put("renbevo.minecart.rail_corrected", "已校正鐵軌");
    }

    /**
     * Besides serving en_us and en_gb, this set is the second step of translate's fallback for
     * every other language. A key it lacks, such as the config group, goes on to zh_cn.
     */
    private void loadEnglish(Map<String, String> map) {
        map.put("renbevo.general.enabled", "Enabled");
        map.put("renbevo.general.disabled", "Disabled");
        map.put("renbevo.general.success", "Success");
        map.put("renbevo.general.failed", "Failed");

        map.put("renbevo.performance.tps", "TPS");
        map.put("renbevo.performance.memory", "Memory");
        map.put("renbevo.performance.particles", "Particles");
        map.put("renbevo.performance.entities", "Entities");
        map.put("renbevo.performance.warning", "Performance Warning");
        map.put("renbevo.performance.report", "Performance Report");

        map.put("renbevo.tnt.mining_tnt", "Mining TNT");
        map.put("renbevo.tnt.mining_tnt_2", "Mining TNT II");
        map.put("renbevo.tnt.mining_tnt_3", "Mining TNT III");
        map.put("renbevo.tnt.mining_tnt_4", "Mining TNT IV");
        // For example, translate("renbevo.tnt.found_ores", 5) under en_us formats this to "Found 5
        // ores".
        map.put("renbevo.tnt.found_ores", "Found %d ores");
        map.put("renbevo.tnt.collected_items", "Collected %d items");
        map.put("renbevo.tnt.explosion_complete", "Explosion complete");

        map.put("renbevo.minecart.offroad", "Offroad Minecart");
        map.put("renbevo.minecart.multiseat", "Multi-Seat Minecart");
        map.put("renbevo.minecart.flying", "Flying Minecart");
        map.put("renbevo.minecart.fixed", "Minecart fixed");
        map.put("renbevo.minecart.rail_corrected", "Rail corrected");
    }

    private void loadJapanese(Map<String, String> map) {
        map.put("renbevo.general.enabled", "有効");
        map.put("renbevo.general.disabled", "無効");
        map.put("renbevo.general.success", "成功");
        map.put("renbevo.general.failed", "失敗");

        map.put("renbevo.performance.tps", "TPS");
        map.put("renbevo.performance.memory", "メモリ");
        map.put("renbevo.performance.particles", "パーティクル");
        map.put("renbevo.performance.entities", "エンティティ");
        map.put("renbevo.performance.warning", "パフォーマンス警告");
        map.put("renbevo.performance.report", "パフォーマンスレポート");

        map.put("renbevo.tnt.mining_tnt", "採掘TNT");
        map.put("renbevo.tnt.mining_tnt_2", "採掘TNT II");
        map.put("renbevo.tnt.mining_tnt_3", "採掘TNT III");
        map.put("renbevo.tnt.mining_tnt_4", "採掘TNT IV");
        // The placeholder sits at the start here, while other languages place it elsewhere.
        // Formatting is positional, so one argument fits every language whatever the word order.
        map.put("renbevo.tnt.found_ores", "%d個の鉱石を発見");
        map.put("renbevo.tnt.collected_items", "%d個のアイテムを収集");
        map.put("renbevo.tnt.explosion_complete", "爆発完了");

        map.put("renbevo.minecart.offroad", "オフロードトロッコ");
        map.put("renbevo.minecart.multiseat", "複数座席トロッコ");
        map.put("renbevo.minecart.flying", "飛行トロッコ");
        map.put("renbevo.minecart.fixed", "トロッコを修復");
        map.put("renbevo.minecart.rail_corrected", "レールを修正");
    }

    private void loadKorean(Map<String, String> map) {
        map.put("renbevo.general.enabled", "활성화됨");
        map.put("renbevo.general.disabled", "비활성화됨");
        map.put("renbevo.general.success", "성공");
        map.put("renbevo.general.failed", "실패");

        map.put("renbevo.performance.tps", "TPS");
        map.put("renbevo.performance.memory", "메모리");
        map.put("renbevo.performance.particles", "파티클");
        map.put("renbevo.performance.entities", "엔티티");
        map.put("renbevo.performance.warning", "성능 경고");
        map.put("renbevo.performance.report", "성능 보고서");

        map.put("renbevo.tnt.mining_tnt", "채굴 TNT");
        map.put("renbevo.tnt.mining_tnt_2", "채굴 TNT II");
        map.put("renbevo.tnt.mining_tnt_3", "채굴 TNT III");
        map.put("renbevo.tnt.mining_tnt_4", "채굴 TNT IV");
        // Every language places the count with a single %d, so callers pass the same one argument
        // for this key in all languages.
        map.put("renbevo.tnt.found_ores", "%d개의 광석 발견");
        map.put("renbevo.tnt.collected_items", "%d개의 아이템 수집");
        map.put("renbevo.tnt.explosion_complete", "폭발 완료");

        map.put("renbevo.minecart.offroad", "오프로드 광산 수레");
        map.put("renbevo.minecart.multiseat", "다중 좌석 광산 수레");
        map.put("renbevo.minecart.flying", "비행 광산 수레");
        map.put("renbevo.minecart.fixed", "광산 수레 수리됨");
        map.put("renbevo.minecart.rail_corrected", "레일 수정됨");
    }

    private void loadFrench(Map<String, String> map) {
        map.put("renbevo.general.enabled", "Activé");
        map.put("renbevo.general.disabled", "Désactivé");
        map.put("renbevo.general.success", "Succès");
        map.put("renbevo.general.failed", "Échec");

        map.put("renbevo.performance.tps", "TPS");
        map.put("renbevo.performance.memory", "Mémoire");
        map.put("renbevo.performance.particles", "Particules");
        map.put("renbevo.performance.entities", "Entités");
        map.put("renbevo.performance.warning", "Avertissement de performance");
        map.put("renbevo.performance.report", "Rapport de performance");

        map.put("renbevo.tnt.mining_tnt", "TNT de minage");
        map.put("renbevo.tnt.mining_tnt_2", "TNT de minage II");
        map.put("renbevo.tnt.mining_tnt_3", "TNT de minage III");
        map.put("renbevo.tnt.mining_tnt_4", "TNT de minage IV");
        map.put("renbevo.tnt.found_ores", "%d minerais trouvés");
        map.put("renbevo.tnt.collected_items", "%d objets collectés");
        map.put("renbevo.tnt.explosion_complete", "Explosion terminée");

        map.put("renbevo.minecart.offroad", "Chariot tout-terrain");
        map.put("renbevo.minecart.multiseat", "Chariot multi-places");
        map.put("renbevo.minecart.flying", "Chariot volant");
        map.put("renbevo.minecart.fixed", "Chariot réparé");
        map.put("renbevo.minecart.rail_corrected", "Rail corrigé");
    }

    private void loadGerman(Map<String, String> map) {
        map.put("renbevo.general.enabled", "Aktiviert");
        map.put("renbevo.general.disabled", "Deaktiviert");
        map.put("renbevo.general.success", "Erfolg");
        map.put("renbevo.general.failed", "Fehlgeschlagen");

        map.put("renbevo.performance.tps", "TPS");
        map.put("renbevo.performance.memory", "Speicher");
        map.put("renbevo.performance.particles", "Partikel");
        map.put("renbevo.performance.entities", "Entitäten");
        map.put("renbevo.performance.warning", "Leistungswarnung");
        map.put("renbevo.performance.report", "Leistungsbericht");

        map.put("renbevo.tnt.mining_tnt", "Bergbau-TNT");
        map.put("renbevo.tnt.mining_tnt_2", "Bergbau-TNT II");
        map.put("renbevo.tnt.mining_tnt_3", "Bergbau-TNT III");
        map.put("renbevo.tnt.mining_tnt_4", "Bergbau-TNT IV");
        map.put("renbevo.tnt.found_ores", "%d Erze gefunden");
        map.put("renbevo.tnt.collected_items", "%d Gegenstände gesammelt");
        map.put("renbevo.tnt.explosion_complete", "Explosion abgeschlossen");

        map.put("renbevo.minecart.offroad", "Geländelore");
        map.put("renbevo.minecart.multiseat", "Mehrsitzlore");
        map.put("renbevo.minecart.flying", "Fliegende Lore");
        map.put("renbevo.minecart.fixed", "Lore repariert");
        map.put("renbevo.minecart.rail_corrected", "Schiene korrigiert");
    }

    private void loadSpanish(Map<String, String> map) {
        map.put("renbevo.general.enabled", "Activado");
        map.put("renbevo.general.disabled", "Desactivado");
        map.put("renbevo.general.success", "Éxito");
        map.put("renbevo.general.failed", "Fallido");

        map.put("renbevo.performance.tps", "TPS");
        map.put("renbevo.performance.memory", "Memoria");
        map.put("renbevo.performance.particles", "Partículas");
        map.put("renbevo.performance.entities", "Entidades");
        map.put("renbevo.performance.warning", "Advertencia de rendimiento");
        map.put("renbevo.performance.report", "Informe de rendimiento");

        map.put("renbevo.tnt.mining_tnt", "TNT de minería");
        map.put("renbevo.tnt.mining_tnt_2", "TNT de minería II");
        map.put("renbevo.tnt.mining_tnt_3", "TNT de minería III");
        map.put("renbevo.tnt.mining_tnt_4", "TNT de minería IV");
        map.put("renbevo.tnt.found_ores", "%d minerales encontrados");
        map.put("renbevo.tnt.collected_items", "%d objetos recolectados");
        map.put("renbevo.tnt.explosion_complete", "Explosión completa");

        map.put("renbevo.minecart.offroad", "Vagoneta todoterreno");
        map.put("renbevo.minecart.multiseat", "Vagoneta multi-asiento");
        map.put("renbevo.minecart.flying", "Vagoneta voladora");
        map.put("renbevo.minecart.fixed", "Vagoneta reparada");
        map.put("renbevo.minecart.rail_corrected", "Raíl corregido");
    }

    private void loadRussian(Map<String, String> map) {
        map.put("renbevo.general.enabled", "Включено");
        map.put("renbevo.general.disabled", "Отключено");
        map.put("renbevo.general.success", "Успех");
        map.put("renbevo.general.failed", "Неудача");

        map.put("renbevo.performance.tps", "TPS");
        map.put("renbevo.performance.memory", "Память");
        map.put("renbevo.performance.particles", "Частицы");
        map.put("renbevo.performance.entities", "Сущности");
        map.put("renbevo.performance.warning", "Предупреждение о производительности");
        map.put("renbevo.performance.report", "Отчет о производительности");

        // The TNT names differ per language here, while the TPS label stays the same in every set.
        map.put("renbevo.tnt.mining_tnt", "Горный динамит");
        map.put("renbevo.tnt.mining_tnt_2", "Горный динамит II");
        map.put("renbevo.tnt.mining_tnt_3", "Горный динамит III");
        map.put("renbevo.tnt.mining_tnt_4", "Горный динамит IV");
        map.put("renbevo.tnt.found_ores", "Найдено %d руд");
        map.put("renbevo.tnt.collected_items", "Собрано %d предметов");
        map.put("renbevo.tnt.explosion_complete", "Взрыв завершен");

        map.put("renbevo.minecart.offroad", "Внедорожная вагонетка");
        map.put("renbevo.minecart.multiseat", "Многоместная вагонетка");
        map.put("renbevo.minecart.flying", "Летающая вагонетка");
        map.put("renbevo.minecart.fixed", "Вагонетка исправлена");
        map.put("renbevo.minecart.rail_corrected", "Рельс исправлен");
    }

    /**
     * 加载用户语言偏好
     */
    private void loadUserPreference() {
        try {
            // The file is read from config/renbevo/language.properties. It is the same path that
            // saveUserPreference writes.
            Path prefPath = FabricLoader.getInstance()
                .getConfigDir()
                .resolve("renbevo")
                .resolve("language.properties");

            // With no file, nothing changes and nothing is written, so currentLanguage stays zh_cn
            // until setLanguage is called.
            if (Files.exists(prefPath)) {
                Properties props = new Properties();
                try (InputStream in = Files.newInputStream(prefPath)) {
                    props.load(in);
                }
                // A file without a language key falls back to zh_cn, and passing that through
                // setLanguage writes the key back into the file.
                String lang = props.getProperty("language", "zh_cn");
                // An unsupported value only logs a warning inside setLanguage and leaves zh_cn in
                // place, so no exception reaches the catch below.
                setLanguage(lang);
            }
        } catch (Exception e) {
            LOGGER.warn("加载语言偏好失败，使用默认语言", e);
        }
    }

    /**
     * 保存用户语言偏好
     */
    private void saveUserPreference() {
        try {
            Path langDir = FabricLoader.getInstance()
                .getConfigDir()
                .resolve("renbevo");

            // The directory is created first because Files.newOutputStream does not create missing
            // parent directories. Without this, the first save on a fresh setup would fail.
            Files.createDirectories(langDir);

            Path prefPath = langDir.resolve("language.properties");

            Properties props = new Properties();
            props.setProperty("language", currentLanguage);

            // newOutputStream truncates an existing file, so only the language key and the header
            // comment remain after each save.
            try (OutputStream out = Files.newOutputStream(prefPath)) {
                props.store(out, "RenbeVo Language Preference");
            }

        } catch (Exception e) {
            LOGGER.error("保存语言偏好失败", e);
        }
    }

    /**
     * 设置语言
     */
    public void setLanguage(String language) {
        // A null language fails this check, since equalsIgnoreCase returns false for null, so it
        // is logged as unsupported rather than throwing.
        if (isLanguageSupported(language)) {
            // Lower-casing turns an accepted input such as "EN_US" into "en_us", the form used as
            // keys in translations. Without it, translate would miss the current map and always
            // use the fallbacks.
            this.currentLanguage = language.toLowerCase();
            // Every accepted call writes the file, including calls that set the language already
            // in use.
            saveUserPreference();
            LOGGER.info("语言已设置为: {}", language);
        } else {
            LOGGER.warn("不支持的语言: {}", language);
        }
    }

    /**
     * 获取当前语言
     */
    public String getLanguage() {
        return currentLanguage;
    }

    /**
     * 检查语言是否支持
     */
    public boolean isLanguageSupported(String language) {
        // This is a linear scan over the ten codes, ignoring case in the comparison.
        for (String lang : SUPPORTED_LANGUAGES) {
            if (lang.equalsIgnoreCase(language)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 翻译文本
     */
    public String translate(String key, Object... args) {
        // Lookup order is: current language, then en_us, then zh_cn, then the key itself. Each
        // step checks for the key, not just for the map. For example, with ja_jp defaults,
        // "renbevo.config.title" misses in ja_jp and en_us and resolves to the zh_cn text.
        Map<String, String> langMap = translations.get(currentLanguage);
        // A null map here means the current language failed to load. The same containsKey test
        // then sends the lookup on to en_us.
        if (langMap == null || !langMap.containsKey(key)) {
            langMap = translations.get("en_us");
        }

        if (langMap == null || !langMap.containsKey(key)) {
            langMap = translations.get("zh_cn");
        }

        if (langMap != null && langMap.containsKey(key)) {
            String translation = langMap.get(key);
            // Formatting happens only when arguments are given, so a text holding % but called
            // without arguments is returned unchanged instead of being parsed as a format.
            if (args.length > 0) {
                return String.format(translation, args);
            }
            return translation;
        }

        // A key found in none of the three maps comes back as is. For example,
        // tr("renbevo.unknown") returns "renbevo.unknown", which lets callers see which key is
        // missing.
        return key;
    }

    /**
     * 翻译文本(简写)
     */
    public static String tr(String key, Object... args) {
        // This static shortcut creates the instance on first use through getInstance.
        return getInstance().translate(key, args);
    }

    /**
     * 获取支持的语言列表
     */
    public String[] getSupportedLanguages() {
        // A copy is returned, so changing the returned array cannot alter the list that
        // setLanguage and isLanguageSupported check.
        return SUPPORTED_LANGUAGES.clone();
    }

    /**
     * 重新加载翻译
     */
    public void reload() {
        // Between clear and the end of loading, translations is empty, and translate returns bare
        // keys in that window. The current language is not reset and the preference file is not
        // read again.
        translations.clear();
        loadAllTranslations();
        LOGGER.info("翻译已重新加载");
    }
}
