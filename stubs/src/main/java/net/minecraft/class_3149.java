// Stand-in for Minecraft's TimeCommand (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

// /time set <day|noon|night|midnight|ticks>, /time add <ticks>, /time query <daytime|gametime|day>
public class class_3149 {
    /**
     * The time arguments here take only plain tick counts as integers, unlike the game, whose time
     * argument also accepts unit suffixes such as "1d" or "20s".
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("time").requires(s -> s.method_9259(2))
            .then(class_2170.method_9247("set")
                .then(class_2170.method_9247("day").executes(c -> method_13784(c.getSource(), 1000)))
                .then(class_2170.method_9247("noon").executes(c -> method_13784(c.getSource(), 6000)))
                .then(class_2170.method_9247("night").executes(c -> method_13784(c.getSource(), 13000)))
                .then(class_2170.method_9247("midnight").executes(c -> method_13784(c.getSource(), 18000)))
                .then(class_2170.method_9244("time", IntegerArgumentType.integer(0)).executes(c -> method_13784(c.getSource(), IntegerArgumentType.getInteger(c, "time")))))
            .then(class_2170.method_9247("add")
                .then(class_2170.method_9244("time", IntegerArgumentType.integer(0)).executes(c -> method_13788(c.getSource(), IntegerArgumentType.getInteger(c, "time")))))
            .then(class_2170.method_9247("query")
                .then(class_2170.method_9244("what", StringArgumentType.word()).executes(c -> method_13796(c.getSource(), StringArgumentType.getString(c, "what"))))));
    }

    private static int dayTime(class_3218 world) { return (int) (world.method_8532() % 24000L); }

    // executeSet: every world's time of day
    public static int method_13784(class_2168 source, int time) {
        for (class_3218 w : source.method_9211().method_3738()) w.method_29199(time);
        source.method_9226(() -> class_2561.method_43470("Set the time to " + time), true);
        return dayTime(source.method_9225());
    }

    // executeAdd (the mod's TimeCommandMixin injects at its HEAD)
    public static int method_13788(class_2168 source, int time) {
        for (class_3218 w : source.method_9211().method_3738()) w.method_29199(w.method_8532() + time);
        int now = dayTime(source.method_9225());
        source.method_9226(() -> class_2561.method_43470("Set the time to " + now), true);
        return now;
    }

    // executeQuery
    private static int method_13796(class_2168 source, String what) {
        class_3218 w = source.method_9225();
        // Any word other than "gametime" or "day" reports the time of day here, unlike the game,
        // which accepts only the literals daytime, gametime and day.
        int value = switch (what) {
            case "gametime" -> (int) (w.method_8510() % Integer.MAX_VALUE);
            case "day" -> (int) (w.method_8532() / 24000L % Integer.MAX_VALUE);
            default -> dayTime(w);
        };
        source.method_9226(() -> class_2561.method_43470("The time is " + value), false);
        return value;
    }
}
