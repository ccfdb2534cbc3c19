/*
 * Button that shows one of two items chosen by a boolean flag, so changing the flag with
 * setVariable changes what the next redraw shows.
 */
package com.galravia.menu.buttons;

import org.bukkit.inventory.ItemStack;

public class BooleanButton extends Button{


    ItemStack onDisable;
    ItemStack onEnable;
    boolean variable;

    public BooleanButton(ItemStack onEnable, ItemStack onDisable, boolean variable){
        // The base item stays null because the shown item is picked on every getItemStack call.
        super(null);
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.variable = variable;

    }

    @Override
    public ItemStack getItemStack() {
        return variable ? onEnable : onDisable;
    }

    public ItemStack getOnDisable() {
        return onDisable;
    }

    public void setOnDisable(ItemStack onDisable) {
        this.onDisable = onDisable;
    }

    public boolean isVariable() {
        return variable;
    }

    public void setVariable(boolean variable) {
        this.variable = variable;
    }
}
