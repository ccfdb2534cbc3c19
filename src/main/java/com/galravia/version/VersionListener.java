/*
 * On join, tells an operator the site's version and the running one when config "version-notifier"
 * is on and they differ; the site was asked once, when the VersionChecker was built, not on each
 * join.
 */
package com.galravia.version;

import com.galravia.Liba;
import com.galravia.utils.player.PlayerUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class VersionListener implements Listener {

    private final VersionChecker checker;

    public VersionListener(VersionChecker checker) {
        this.checker = checker;
    }

    @EventHandler
    public void joinEvent(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (p.isOp() && Liba.getLiba().getConfig().getBool("version-notifier") && checker.isNewVersion()) {
            PlayerUtils.sendMessage(p, "A new version " + checker.latestVersion + " is available, this server runs " + checker.currentVersion);
        }
    }
}
