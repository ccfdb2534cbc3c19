/*
 * Sets up the library for a host plugin. The constructor stores the plugin and this instance in
 * static fields and prepares a dev.yml settings file with two defaults. It then sets debug mode
 * from that file and registers the inventory and menu listeners. Other classes reach the plugin
 * through the static getters, so the constructor must run before any of them call getPlugin.
 * Optional helpers add a version-check listener or bStats metrics, and onDisable closes the
 * inventories of menu viewers.
 */
package com.galravia;

import com.galravia.gui.listeners.InventoryListener;
import com.galravia.menu.Menu;
import com.galravia.menu.listener.MenuListener;
import com.galravia.utils.Debug;
import com.galravia.utils.file.FileChecker;
import com.galravia.version.VersionChecker;
import com.galravia.version.VersionListener;

import java.io.File;
import java.util.List;

import org.bstats.bukkit.Metrics;

import org.bukkit.entity.HumanEntity;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Liba {

    private static Plugin plugin;
    private static Liba liba;
    FileChecker config;

    public Liba(Plugin plugin) {
        // The static instance is set first, so getLiba returns this object. A second construction
        // replaces both static fields.
        liba = this;
        Liba.setPlugin(plugin);
        config = new FileChecker(plugin.getDataFolder() + File.separator + "dev.yml") {
            @Override
            public void needle() {
                addParam("version-notifier", true, "If enabled, you will be notified when new versions are available");
                addParam("debug", false, "Need for testing plugin, do not use on production ");
            }

        };
        // Storage is checked before the debug flag is read from it.
        config.checkStorage();
        Debug.setDebug(config.getBool("debug"));
        getPlugin().getServer().getPluginManager().registerEvents(new InventoryListener(), plugin);
        getPlugin().getServer().getPluginManager().registerEvents(new MenuListener(), plugin);
    }

    public static Plugin getPlugin() {
        return plugin;
    }

    public static void setPlugin(Plugin plugin) {
        Liba.plugin = plugin;
    }

    public static Liba getLiba() {
        return liba;
    }

    public VersionChecker registerVersionChecker(int id, String site){
        VersionChecker checker = new VersionChecker(id, site);
        plugin.getServer().getPluginManager().registerEvents(new VersionListener(checker), plugin);
        return checker;
    }

    public Metrics registerMetrics(int pluginId){
        // The cast throws ClassCastException if the stored plugin is not a JavaPlugin.
        return new Metrics((JavaPlugin) plugin, pluginId);
    }

    public FileChecker getConfig() {
        return config;
    }

    public void onDisable(){
        // The loop runs over a copy of the open menus, so entries removed while inventories close
        // do not disturb it. A menu opened by several players appears once per player. Menus built
        // without a viewer ID report no viewers and are skipped here.
        for (Menu menu : List.copyOf(Menu.getOpenMenus().values())){
            menu.getViewers().forEach(HumanEntity::closeInventory);
        }
    }

}
