// Stand-in for Minecraft's ItemGroup (plain, for running the mod without the game).
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;

    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    public static class class_7913 {  // Builder
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 entryCollector = (c, e) -> { };

        public class_7913() { }

        public class_7913 method_47317(class_7914 collector) { this.entryCollector = collector; return this; }  // entries
        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }  // icon
        public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }  // displayName
        /**
         * The group only stores these three values; unlike Minecraft's ItemGroup, it has no row or
         * column and never runs the collector to fill its displayed stacks.
         */
        public class_1761 method_47324() { return new class_1761(displayName, icon, entryCollector); }  // build
    }

    @FunctionalInterface
    public interface class_7914 {  // EntryCollector
        void accept(class_8128 displayContext, class_7704 entries);
    }

    @FunctionalInterface
    public interface class_7704 {  // Entries
        void method_45420(class_1799 stack);  // add
        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }  // add
    }

    // what the tab is shown for (operator tab visibility)
    public record class_8128(boolean hasPermissions) { }  // DisplayContext
}
