package com.galravia.utils;

import org.bukkit.Bukkit;

public class Debug {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        Debug.debug = debug;
    }

    /**
     * В режиме отладки отправит сообщение в чат всем игрокам и в консоль
     */
    public static void logChat(String message) {
        if (debug) {
            Bukkit.broadcastMessage(message);
        }
    }
}
