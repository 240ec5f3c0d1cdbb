// Stand-in for the Bukkit server: only what TpaPlus calls. Each asynchronous task runs on a new
// non-daemon thread, so a program ends only after its last save.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    public static BukkitScheduler getScheduler() {
        return (plugin, task) -> new Thread(task).start();
    }
}
