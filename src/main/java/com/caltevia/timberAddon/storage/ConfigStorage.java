/*
 * Declares the config keys with their defaults and descriptions. PlayerScore reads these keys.
 * breakloglimit is a log count and the other two are in seconds.
 */
package com.caltevia.timberAddon.storage;

import com.galravia.utils.file.FileChecker;

public class ConfigStorage extends FileChecker {
    public ConfigStorage(String filedir) {
        super(filedir);
    }

    @Override
    public void needle() {
        addParam("breakloglimit", 50, "Limit of logs a player must cut in time",
                "If the player will cut down for 1 minute more than 50 logs,",
                " then there will be a forester, and if not in time for a minute, the counter is reset,",
                " the forester can spawn once every 5 minutes, all the time is calculated in seconds");
        // Minimum number of seconds between two triggers for the same player.
        addParam("spawncooldown", 300, "If a player has cut down more trees in a certain time, a forester will appear");
        // Length in seconds of the counting window, after which the count starts again at zero.
        addParam("breaklogcooldown", 60, "Time after which the wood chopping counter is reset");
    }
}
