/*
 * Reveals a menu's buttons one slot per scheduler tick in the given slot order, and stops the
 * repeating task once every listed slot has had its turn.
 */
package com.galravia.menu.animation;

import com.galravia.menu.Menu;
import com.galravia.menu.MenuSlot;
import com.galravia.utils.Debug;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class CenterFillAnimation extends InventoryAnimation {

    private final Menu menu;


    private List<Integer> order;

    public CenterFillAnimation(Menu menu, List<Integer> order) {
        super(menu, order);
        this.menu = menu;
        this.order = order;
    }

    @Override
    public void setAnimation() {
        Debug.logChat(order.size() + "");
        if (position >= order.size()) {
            stop();
            return;
        }
        int slot = order.get(position);
        MenuSlot menuSlot = menu.getMenuSlot(slot);
        // A slot with no MenuSlot is left untouched but still uses up a tick, because position
        // advances either way.
        if (menuSlot != null) {
            ItemStack item = menuSlot.getButton().getItemStack();
            menu.getInventory().setItem(slot, item);
        }
        position++;
    }
}
