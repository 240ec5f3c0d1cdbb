// Stand-in for the Bukkit server.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    public static BukkitScheduler getScheduler() {
        return (plugin, task) -> new Thread(task).start();
    }
}
