// Stand-in for Fabric Loader's FabricLoader: the config folder under the game folder, which the
// system property gameDir names (run/ when unset).
package net.fabricmc.loader.api;

import java.nio.file.Path;

@FunctionalInterface
public interface FabricLoader {
    Path getConfigDir();

    static FabricLoader getInstance() {
        return () -> Path.of(System.getProperty("gameDir", "run")).resolve("config");
    }
}
