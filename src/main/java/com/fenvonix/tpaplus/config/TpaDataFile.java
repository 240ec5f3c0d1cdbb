/*
 * Keeps three lists of player UUIDs in a YAML file inside the plugin's data folder. load creates
 * the folder and file when absent and parses them into config. loadUuidList calls load lazily,
 * then reads the strings under one path and keeps those that parse as UUIDs. saveAsync turns the
 * three lists into strings, publishes a new snapshot and hands the disk write to a scheduler task.
 * saveAsync writes to file, which only load sets, so load must run first.
 */
package com.fenvonix.tpaplus.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Owns data.yml, which stores the players' toggle lists as UUID strings.
 * {@link #saveAsync(List, List, List)} snapshots the given lists on the
 * calling thread and writes them to disk on an asynchronous task.
 */
public class TpaDataFile {

    private final JavaPlugin plugin;
    private File file;
    private FileConfiguration config;

    private final Object saveLock = new Object();
    /**
     * Set by the calling thread and read by the write tasks; volatile so each task sees the most
     * recently published snapshot.
     */
    private volatile YamlConfiguration newestSnapshot;

    public TpaDataFile(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void load() {
        if (!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdirs();
        }
        this.file = new File(plugin.getDataFolder(), "data.yml");
        if (!this.file.exists()) {
            try {
                this.file.createNewFile();
            } catch (IOException e) {
                // A failed create is only logged, and loading carries on.
                plugin.getLogger().severe("Could not create data.yml: " + e.getMessage());
            }
        }
        this.config = YamlConfiguration.loadConfiguration(this.file);
    }

    public List<UUID> loadUuidList(String path) {
        if (this.config == null) {
            load();
        }

        // A missing path gives an empty list, so callers get a new empty list rather than null.
        List<String> rawList = this.config.getStringList(path);
        if (rawList.isEmpty()) {
            return new ArrayList<>();
        }

        List<UUID> uuids = new ArrayList<>();
        for (String raw : rawList) {
            try {
                uuids.add(UUID.fromString(raw));
            } catch (IllegalArgumentException ignored) {
                // skip malformed entries
            }
        }
        return uuids;
    }

    public void saveAsync(List<UUID> autoAccept, List<UUID> incomingTpaDisabled, List<UUID> incomingTpaHereDisabled) {
        List<String> autoAcceptStr = new ArrayList<>(autoAccept.size());
        for (UUID uuid : autoAccept) {
            autoAcceptStr.add(uuid.toString());
        }
        List<String> incomingTpaStr = new ArrayList<>(incomingTpaDisabled.size());
        for (UUID uuid : incomingTpaDisabled) {
            incomingTpaStr.add(uuid.toString());
        }
        List<String> incomingTpaHereStr = new ArrayList<>(incomingTpaHereDisabled.size());
        for (UUID uuid : incomingTpaHereDisabled) {
            incomingTpaHereStr.add(uuid.toString());
        }

        // Fresh configuration holding only the current snapshot, so the async
        // task never touches the caller's lists.
        final YamlConfiguration copy = new YamlConfiguration();
        copy.set("storage.auto-accept-players", autoAcceptStr);
        copy.set("storage.incoming-tpa-disabled", incomingTpaStr);
        copy.set("storage.incoming-tpahere-disabled", incomingTpaHereStr);
        // Set before the task is scheduled, so any older task still queued can tell it has been
        // superseded.
        this.newestSnapshot = copy;

        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            synchronized (saveLock) {
                // Drops stale writes. If calls A and then B both happen before A's task takes the
                // lock, A's task sees B as newest and returns, so only B is written. The lock
                // stops two writes from overlapping on the file.
                if (copy != this.newestSnapshot) {
                    return;
                }
                try {
                    copy.save(this.file);
                } catch (IOException e) {
                    plugin.getLogger().severe("Failed to save data.yml: " + e.getMessage());
                }
            }
        });
    }
}
