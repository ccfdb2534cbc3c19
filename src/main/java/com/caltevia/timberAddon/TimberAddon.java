/*
 * Sets up the plugin when the server enables it. It creates the language and config storages and a
 * hook for the plugin named "Timber". It then creates the per-player score manager and registers
 * the event listener. The static instance lets other classes, such as PlayerScore, reach the
 * config storage.
 */
package com.caltevia.timberAddon;

import com.galravia.Liba;
import com.galravia.inject.InjectPlugin;
import com.caltevia.timberAddon.events.TimberAddonEvents;
import com.caltevia.timberAddon.storage.ConfigStorage;
import com.caltevia.timberAddon.storage.LangStorage;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public final class TimberAddon extends JavaPlugin {

    InjectPlugin timberplugin;
    TimberAddonManager addonManager;
    private static TimberAddon plugin;

    LangStorage langStorage;
    ConfigStorage configStorage;
    @Override
    public void onEnable() {
        // This is assigned first so that getPlugin() returns this instance for any code that runs
        // later during enabling.
        plugin = this;
        Liba liba = new Liba(this);
        liba.registerMetrics(20665);

        langStorage = new LangStorage(getDataFolder() + File.separator + "lang.yml");
        langStorage.checkStorage();
        // Must be ready before any PlayerScore is built, because that constructor reads these
        // keys.
        configStorage = new ConfigStorage(getDataFolder() + File.separator + "config.yml");
        configStorage.checkStorage();
        timberplugin = new InjectPlugin("Timber", "com.caltevia.TreeCapitator");
        addonManager = new TimberAddonManager();
        // The listener is registered last, so events only arrive once the storages and the manager
        // exist.
        getServer().getPluginManager().registerEvents(new TimberAddonEvents(this), this);
    }

    @Override
    public void onDisable() {
        Liba.getLiba().onDisable();
    }

    public TimberAddonManager getAddonManager() {
        return addonManager;
    }

    public static TimberAddon getPlugin() {
        return plugin;
    }

    public LangStorage getLangStorage() {
        return langStorage;
    }

    public ConfigStorage getConfigStorage() {
        return configStorage;
    }
}
