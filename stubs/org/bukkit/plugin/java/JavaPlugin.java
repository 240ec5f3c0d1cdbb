// Stand-in for the Bukkit server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

public abstract class JavaPlugin {

    public File getDataFolder() {
        // Named after the class, not plugin.yml.
        return new File("plugins", getClass().getSimpleName());
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public void onEnable() {
    }
}
