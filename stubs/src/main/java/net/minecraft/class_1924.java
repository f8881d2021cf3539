// Stand-in for Minecraft's EntityView (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public interface class_1924 {
    List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate);  // getOtherEntities
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);  // getEntitiesByClass
    List<? extends class_1657> method_18456();  // getPlayers

    default List<class_1297> method_8335(class_1297 except, class_238 box) { return method_8333(except, box, e -> true); }  // getOtherEntities

    default class_1657 method_18470(UUID uuid) {  // getPlayerByUuid
        for (class_1657 p : method_18456()) if (uuid.equals(p.method_5667())) return p;
        return null;
    }
}
