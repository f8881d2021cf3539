// Stand-in for Minecraft's ClientWorld (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

/**
 * The client's view of a world, in the same JVM: isClient is true, there is no server object
 * (as on a real client), and every read (blocks, block entities, entities, time, weather,
 * biome) comes from the server world it mirrors.
 */
public class class_638 extends class_1937 {
    private final class_1937 serverWorld;

    public class_638(class_1937 serverWorld) {
        super(serverWorld.method_27983(), true, null);
        this.serverWorld = serverWorld;
    }

    /** The server world this client world shows. */
    public class_1937 getServerWorld() { return serverWorld; }

    @Override public int method_31607() { return serverWorld.method_31607(); }
    @Override public int method_31605() { return serverWorld.method_31605(); }
    @Override public class_2791 method_8402(int cx, int cz, class_2806 status, boolean create) { return serverWorld.method_8402(cx, cz, status, create); }
    @Override public class_2680 method_8320(class_2338 pos) { return serverWorld.method_8320(pos); }
    @Override public class_2586 method_8321(class_2338 pos) { return serverWorld.method_8321(pos); }
    @Override public java.util.Collection<class_2586> blockEntities() { return serverWorld.blockEntities(); }
    @Override public List<class_1297> entityList() { return serverWorld.entityList(); }
    @Override public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) { return serverWorld.method_8333(except, box, predicate); }
    @Override public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { return serverWorld.method_8390(type, box, predicate); }
    @Override public List<? extends class_1657> method_18456() { return serverWorld.method_18456(); }
    @Override public long method_8510() { return serverWorld.method_8510(); }
    @Override public long method_8532() { return serverWorld.method_8532(); }
    @Override public boolean method_8546() { return serverWorld.method_8546(); }
    @Override public boolean method_8419() { return serverWorld.method_8419(); }
    @Override public class_1928 method_8450() { return serverWorld.method_8450(); }
    @Override public class_1267 method_8407() { return serverWorld.method_8407(); }
    @Override public class_5455 method_30349() { return serverWorld.method_30349(); }
    @Override public class_2338 method_43126() { return serverWorld.method_43126(); }
    @Override public class_6880<class_1959> method_23753(class_2338 pos) { return serverWorld.method_23753(pos); }
    @Override public int method_8594() { return serverWorld.method_8594(); }
}
