// Stand-in for Minecraft's ScreenHandlerContext (plain, for running the mod without the game).
package net.minecraft;

import java.util.Optional;
import java.util.function.BiFunction;

public interface class_3914 {
    class_3914 field_17304 = new class_3914() {  // EMPTY
        @Override public <T> Optional<T> method_17395(BiFunction<class_1937, class_2338, T> getter) { return Optional.empty(); }
    };

    static class_3914 method_17392(class_1937 world, class_2338 pos) {  // create
        return new class_3914() {
            @Override public <T> Optional<T> method_17395(BiFunction<class_1937, class_2338, T> getter) {
                // A null from the getter gives an empty Optional in this stub, while the game's
                // create wraps it with Optional.of, which throws on null.
                return Optional.ofNullable(getter.apply(world, pos));
            }
        };
    }

    <T> Optional<T> method_17395(BiFunction<class_1937, class_2338, T> getter);  // get

    default <T> T method_17396(BiFunction<class_1937, class_2338, T> getter, T defaultValue) {  // get
        return method_17395(getter).orElse(defaultValue);
    }
}
