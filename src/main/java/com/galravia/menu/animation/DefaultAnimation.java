/*
 * Moves one black glass pane around the listed slots, one step per tick, clearing the previous
 * slot before filling the next and wrapping back to the first slot without end.
 */
package com.galravia.menu.animation;

import com.galravia.menu.Menu;
import com.galravia.menu.buttons.TextButton;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class DefaultAnimation extends InventoryAnimation {

    public DefaultAnimation(Menu menu, List<Integer> slots) {
        super(menu, slots);
    }

    @Override
    public void setAnimation() {
        if (position > 0) {
            int previous = slots.get(position - 1);
            menu.removeItem(previous);
        } else if (position == 0 && slots.size() > 0) {
            int last = slots.get(slots.size() - 1);
            menu.removeItem(last);
        }

        if (position < slots.size()) {
            int current = slots.get(position);
            TextButton textButton = new TextButton(new ItemStack(Material.BLACK_STAINED_GLASS_PANE));
            menu.setButton(current, textButton, (p, e) -> e.setCancelled(true));
        }

        position++;
        if (position >= slots.size()) {
            position = 0;
        }
    }
}
