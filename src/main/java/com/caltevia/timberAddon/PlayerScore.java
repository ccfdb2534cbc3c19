/*
 * Tracks one player's log-breaking count in a time window and decides when that count should
 * trigger a spawn. The limit, the window length and the spawn cooldown are read from the plugin's
 * config once, at construction, so the plugin must already be enabled.
 */
package com.caltevia.timberAddon;

import java.util.UUID;

public class PlayerScore {
    private int breaklogs;
    private UUID player;

    private long lastResetTime;
    private long lastspawn = 0;
    private long intervalSeconds;
    private long spawncooldown;
    private final int limit;

    public PlayerScore(UUID player) {
        this.player = player;
        this.breaklogs = 0;
        this.lastResetTime = System.currentTimeMillis();
        this.limit = TimberAddon.getPlugin().getConfigStorage().getInt("breakloglimit");
        this.spawncooldown = TimberAddon.getPlugin().getConfigStorage().getInt("spawncooldown");
        this.intervalSeconds = TimberAddon.getPlugin().getConfigStorage().getInt("breaklogcooldown");
    }

    /**
     * Adds breaklog plus one to the count, after clearing it if more whole seconds than the window
     * have passed since the last reset. With a limit of 50, a call that brings the count to 50
     * returns false, and the next call that brings it to 51 returns true if the cooldown has
     * passed. That true result also restarts the count.
     */
    public boolean increment(int breaklog) {
        long now = System.currentTimeMillis();
        if ((now - lastResetTime) / 1000 > intervalSeconds) {
            breaklogs = 0;
            lastResetTime = now;
        }
        breaklogs += breaklog;
        breaklogs++;
        // lastspawn starts at 0, so the first trigger is never held back by the cooldown.
        if (breaklogs > limit && (now - lastspawn) / 1000 > spawncooldown) {
            lastspawn = now;
            breaklogs = 0;
            return true;
        }
        return false;
    }

    public int getBreaklogs() {
        return breaklogs;
    }

    public UUID getPlayer() {
        return player;
    }
}
