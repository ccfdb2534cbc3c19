/*
 * Plain Button with a fixed item, such as the pane DefaultAnimation places.
 */
package com.galravia.menu.buttons;

import org.bukkit.inventory.ItemStack;

public class TextButton extends Button {
    public TextButton(ItemStack itemStack) {
        super(itemStack);
    }

    public TextButton(ItemStack itemStack, ButtonType buttonType) {
        super(itemStack, buttonType);
    }
}
