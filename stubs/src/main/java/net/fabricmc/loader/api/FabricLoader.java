// Stand-in for Fabric API's FabricLoader (plain, for running the mod without the game).
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The loader as seen by the mod: one JVM running both the client and the integrated server. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {}

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getGameDir() { return Paths.get("."); }

    /** config/ under the game dir, created on first request. */
    public Path getConfigDir() {
        Path p = getGameDir().resolve("config");
        try { Files.createDirectories(p); } catch (IOException e) { throw new UncheckedIOException(e); }
        return p;
    }
}
