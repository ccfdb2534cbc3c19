// Stand-in for the Paper server.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/** A player, online or not; what it is sent and hears is kept and printed. */
public class CraftPlayer extends CraftEntity implements Player {
    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final CraftServer server;
    private final UUID id;
    private final String name;
    private final CraftInventory inventory = new CraftInventory(36, "Inventory");
    private Inventory open;

    CraftPlayer(CraftServer server, UUID id, String name) {
        super(EntityType.PLAYER, new Location(server.world, 0, 64, 0));
        this.server = server;
        this.id = id;
        this.name = name;
    }

    public InventoryView openInventory(Inventory inventory) {
        // Replaces an open inventory without an InventoryCloseEvent, unlike the server, which
        // calls one for the inventory it closes.
        open = inventory;
        return () -> inventory;
    }

    public void closeInventory() {
        Inventory closed = open;
        open = null;
        if (closed != null) {
            server.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
        }
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void sendMessage(String message) {
        messages.add(message);
        server.getLogger().info("[to " + name + "] " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
        server.getLogger().info(name + " hears " + sound);
    }

    public boolean breakBlock(Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, this);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            block.setType(Material.AIR);
        }
        return !event.isCancelled();
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return id;
    }

    public boolean hasPlayedBefore() {
        // True for any player that has joined, even inside its first join event, unlike the
        // server, where it is false on the first join.
        return server.players.containsKey(id);
    }

    public boolean isOp() {
        return server.operators.contains(id);
    }

    public void setOp(boolean op) {
        if (op) {
            server.operators.add(id);
        } else {
            server.operators.remove(id);
        }
    }
}
