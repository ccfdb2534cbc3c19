package com.galravia.inject;

import com.galravia.Liba;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class InjectPlugin {

    private Plugin plugin;

    /**
     * Подключится к плагину name, если он есть на сервере и его класс mainClass
     */
    public InjectPlugin(String name, String mainClass) {
        Plugin found = Bukkit.getPluginManager().getPlugin(name);
        if (found != null && found.getClass().getName().equals(mainClass)) {
            plugin = found;
            Liba.getPlugin().getLogger().info(name + " is hooked");
        } else {
            Liba.getPlugin().getLogger().warning(name + " was not found");
        }
    }
}
