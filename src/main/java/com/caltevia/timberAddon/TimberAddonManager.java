package com.caltevia.timberAddon;

import java.util.HashMap;
import java.util.UUID;

public class TimberAddonManager {

    HashMap<UUID, PlayerScore> uuidList;

    public TimberAddonManager() {
        uuidList = new HashMap<>();
    }

    public PlayerScore getPlayerScore(UUID uuid) {
        return uuidList.computeIfAbsent(uuid, k -> new PlayerScore(uuid));
    }

}
