/*
 * Keeps one PlayerScore per player UUID, creating it on first lookup so later calls share it.
 */
package com.caltevia.timberAddon;

import java.util.HashMap;
import java.util.UUID;

public class TimberAddonManager {

    HashMap<UUID, PlayerScore> playerScores;

    public TimberAddonManager() {
        playerScores = new HashMap<>();
    }

    public PlayerScore getPlayerScore(UUID uuid) {
        return playerScores.computeIfAbsent(uuid, k -> new PlayerScore(uuid));
    }

}
