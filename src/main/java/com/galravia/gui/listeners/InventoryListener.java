/*
 * On an inventory close, when Menu.getMenu gives a Gui with a back Gui for the player, that back
 * Gui is rendered and opened for them.
 */
package com.galravia.gui.listeners;

import com.galravia.Liba;
import com.galravia.gui.Gui;
import com.galravia.menu.Menu;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryListener implements Listener {

    @EventHandler
    public void guiCloseEvent(InventoryCloseEvent e) {
        Player p = (Player) e.getPlayer();
        if (Menu.getMenu(p) instanceof Gui gui && gui.getBackGui() != null) {
            // Runs a tick later, after the close event has finished, not inside it.
            Bukkit.getScheduler().runTask(Liba.getPlugin(), () -> {
                gui.getBackGui().render();
                gui.getBackGui().open(p);
            });
        }
    }
}
