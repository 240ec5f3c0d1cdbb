/*
 * Builds the plugin's TpaDataFile and loads it when the plugin is enabled; getDataFile returns
 * null until onEnable has run.
 */
package com.fenvonix.tpaplus;

import org.bukkit.plugin.java.JavaPlugin;

import com.fenvonix.tpaplus.config.TpaDataFile;

public class TpaPlus extends JavaPlugin {

    private TpaDataFile dataFile;

    @Override
    public void onEnable() {
        this.dataFile = new TpaDataFile(this);
        this.dataFile.load();
    }

    public TpaDataFile getDataFile() {
        return this.dataFile;
    }
}
