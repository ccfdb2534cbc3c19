/*
 * Helpers that resolve a player by UUID or name. Each lookup tries the online player first, then
 * an offline record that has played before. If neither is found it returns null, so callers must
 * check for it.
 */
package com.galravia.utils.player;

import com.galravia.utils.MinecraftColor;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlayerUtils {
    public static OfflinePlayer getPlayer(UUID uuid) {
        Player onlinePlayer = Bukkit.getPlayer(uuid);
        if(onlinePlayer != null) {
            return onlinePlayer;
        }

        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(uuid);
        // An offline record is only returned for a player who has joined before.
        if(offlinePlayer.hasPlayedBefore()) {
            return offlinePlayer;
        }

        return null;
    }

    public static OfflinePlayer getPlayer(String name) {
        Player onlinePlayer = Bukkit.getPlayer(name);
        if(onlinePlayer != null) {
            return onlinePlayer;
        }

        OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(name);
        if(offlinePlayer.hasPlayedBefore()) {
            return offlinePlayer;
        }

        return null;
    }

    public static void sendMessage(Player player, String message) {
        // The text goes through MinecraftColor.format before it is sent.
        player.sendMessage(MinecraftColor.format(message));
    }
}
