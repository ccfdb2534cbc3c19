// Stand-in for the Paper API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.block.Block;

public interface Player extends HumanEntity, OfflinePlayer {
    void sendMessage(String message);

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean breakBlock(Block block);
}
