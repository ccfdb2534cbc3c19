/*
 * Routes inventory events for players who have an open Menu and ignores all others. A click goes
 * first to a menu-wide handler for either the top inventory or the player's own, then to the
 * clicked slot's action and optional redraw. Closing stops a running animation and removes the
 * menu, and drags go to the menu's drag handler.
 */
package com.galravia.menu.listener;

import com.galravia.menu.Menu;
import com.galravia.menu.MenuSlot;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

public class MenuListener implements Listener {

    @EventHandler
    public void menuClickEvent(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        Menu menu = Menu.getMenu(p);
        if (menu != null) {
            if (e.getClickedInventory() != null) {
                // Raw slots number the top inventory first, so any raw slot at or past its size is
                // in the player's own inventory; with a 27-slot menu, raw slot 30 goes to the
                // inventory handler.
                if (e.getRawSlot() >= menu.getInventory().getSize()) {
                    if (menu.getGeneralInvClickAction() != null) {
                        menu.getGeneralInvClickAction().onClick(p, e);
                    }
                } else if (menu.getGeneralClickAction() != null) {
                    menu.getGeneralClickAction().onClick(p, e);
                }
            }
            MenuSlot menuSlot = menu.getMenuSlot(e.getRawSlot());
            if (menuSlot != null) {
                Menu.MenuClick menuClick = menuSlot.getAction();
                if (menuClick != null) {
                    menuClick.onClick(p, e);
                    // The redraw runs only after the slot's action, so it shows any change the
                    // action made, such as a flipped BooleanButton flag.
                    if (menuSlot.getButton().getButtonType() != null) {
                        switch (menuSlot.getButton().getButtonType()) {
                            case UPDATE:
                                menu.updateForPlayer(e.getRawSlot(), p, menuSlot.getButton());
                                break;
                            case UPDATEFORALL:
                                menu.updateForallPlayer(e.getRawSlot(), menuSlot.getButton());
                                break;
                        }
                    }
                }

            }
        }
    }

    @EventHandler
    public void menuCloseEvent(InventoryCloseEvent e) {
        Player p = (Player) e.getPlayer();
        Menu menu = Menu.getMenu(p);
        if (menu != null) {
            // The animation is stopped before remove so that its repeating task no longer runs for
            // the closed menu.
            if (menu.getAnimation() != null && menu.getAnimation().isEnable()) {
                menu.getAnimation().stop();
            }
            menu.remove();

        }
    }

    @EventHandler
    public void menuDragAction(InventoryDragEvent e) {
        Player p = (Player) e.getWhoClicked();
        Menu menu = Menu.getMenu(p);
        if (menu != null && menu.getGeneralDragAction() != null) {
            menu.getGeneralDragAction().onDrag(p, e);
        }
    }
}
