// Stand-in for the Paper server.
package org.bukkit.craftbukkit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/** One world, its players and the plugins in pluginsFolder; it becomes Bukkit's server when made. */
public class CraftServer implements Server {
    public final File pluginsFolder;
    public final CraftWorld world = new CraftWorld();
    final Map<UUID, CraftPlayer> players = new HashMap<>();
    final Set<UUID> operators = new HashSet<>();
    private final Set<UUID> online = new LinkedHashSet<>();
    private final String version;
    private final CraftPluginManager pluginManager = new CraftPluginManager(this);
    private final CraftScheduler scheduler = new CraftScheduler();

    public CraftServer(String version, File pluginsFolder) {
        this.version = version;
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    private static UUID id(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public CraftPlayer join(String name) {
        CraftPlayer player = players.computeIfAbsent(id(name), id -> new CraftPlayer(this, id, name));
        online.add(player.getUniqueId());
        getLogger().info(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /**
     * No PlayerQuitEvent is called here, unlike the server, which calls one when a player leaves.
     */
    public void quit(String name) {
        CraftPlayer player = getPlayer(name);
        if (player != null) {
            player.closeInventory();
            online.remove(player.getUniqueId());
            getLogger().info(name + " left the game");
        }
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(size, title);
    }

    public CraftPlayer getPlayer(UUID id) {
        return online.contains(id) ? players.get(id) : null;
    }

    /**
     * Only an exact name, case included, finds the player here; the server also matches a name by
     * its start.
     */
    public CraftPlayer getPlayer(String name) {
        return getPlayer(id(name));
    }

    public CraftPlayer getOfflinePlayer(UUID id) {
        return players.getOrDefault(id, new CraftPlayer(this, id, null));
    }

    public CraftPlayer getOfflinePlayer(String name) {
        return players.getOrDefault(id(name), new CraftPlayer(this, id(name), name));
    }

    public CraftScheduler getScheduler() {
        return scheduler;
    }

    public CraftPluginManager getPluginManager() {
        return pluginManager;
    }

    public String getBukkitVersion() {
        return version;
    }

    public int broadcastMessage(String message) {
        getLogger().info(message);
        online.forEach(id -> players.get(id).sendMessage(message));
        return online.size();
    }

    public Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}
