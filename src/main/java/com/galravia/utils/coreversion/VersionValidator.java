package com.galravia.utils.coreversion;

import org.bukkit.plugin.Plugin;

public class VersionValidator {

    public enum EventTime {
        BEFORE,
        AFTER
    }

    /**
     * Сравнит версию Minecraft сервера (1.20.4 из 1.20.4-R0.1-SNAPSHOT) с version, число за числом
     *
     * @return AFTER: версия сервера позже version, BEFORE: раньше
     */
    public static boolean check(String version, EventTime time, Plugin plugin) {
        String[] server = plugin.getServer().getBukkitVersion().split("-")[0].split("\\.");
        String[] other = version.split("\\.");
        int compare = 0;
        for (int i = 0; i < Math.max(server.length, other.length) && compare == 0; i++) {
            compare = Integer.compare(i < server.length ? Integer.parseInt(server[i]) : 0, i < other.length ? Integer.parseInt(other[i]) : 0);
        }
        return time == EventTime.AFTER ? compare > 0 : compare < 0;
    }
}
