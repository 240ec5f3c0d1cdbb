// Stand-in for the Bukkit server. Async tasks run on new non-daemon threads.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    public static BukkitScheduler getScheduler() {
        return (plugin, task) -> new Thread(task).start();
    }
}
