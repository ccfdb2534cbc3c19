/*
 * Counts the logs joined to each log a player breaks and passes that count to the player's score.
 * When the score's increment call returns true, a vindicator spawns at the player's location with
 * a visible name from the language storage. Breaks of blocks that are not logs, and cancelled
 * breaks, change nothing.
 */
package com.caltevia.timberAddon.events;

import com.caltevia.timberAddon.TimberAddon;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class TimberAddonEvents implements Listener {

    private final TimberAddon plugin;

    public TimberAddonEvents(TimberAddon plugin) {
        this.plugin = plugin;
    }

    @EventHandler(ignoreCancelled = true)
    public void breakLogEvent(BlockBreakEvent e) {
        if (!isLog(e.getBlock())) {
            return;
        }
        Player player = e.getPlayer();
        if (plugin.getAddonManager().getPlayerScore(player.getUniqueId()).increment(countTree(e.getBlock()))) {
            Entity guard = player.getLocation().getWorld().spawnEntity(player.getLocation(), EntityType.VINDICATOR);
            guard.setCustomName(plugin.getLangStorage().getString("entity_name"));
            guard.setCustomNameVisible(true);
        }
    }

    /**
     * Logs joined to the broken one through touching blocks, diagonals included: Timber fells them with it
     */
    private int countTree(Block broken) {
        // Seeding the set with the broken log keeps it from being queued again when its
        // neighbours, or the zero offset, look back at it.
        Set<Block> tree = new HashSet<>(Set.of(broken));
        Deque<Block> queue = new ArrayDeque<>(tree);
        while (!queue.isEmpty()) {
            Block block = queue.poll();
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        Block near = block.getRelative(dx, dy, dz);
                        if (isLog(near) && tree.add(near)) {
                            queue.add(near);
                        }
                    }
                }
            }
        }
        // The broken log is subtracted: two stacked logs make a set of 2 and a count of 1.
        return tree.size() - 1;
    }

    private boolean isLog(Block block) {
        // Any material named *_LOG counts, such as BIRCH_LOG; OAK_LEAVES and OAK_PLANKS do not.
        return block.getType().name().endsWith("_LOG");
    }
}
