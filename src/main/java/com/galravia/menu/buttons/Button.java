/*
 * Pairs the item a menu slot shows with an optional ButtonType. After a slot's click action runs,
 * the listener uses that type to pick which menu update call redraws the slot, and a null type
 * means no redraw.
 */
package com.galravia.menu.buttons;

import org.bukkit.inventory.ItemStack;

public class Button {


    public ItemStack itemStack;
    ButtonType buttonType;

    public Button(ItemStack itemStack){
        this.itemStack = itemStack;
    }

    public Button(ItemStack itemStack, ButtonType buttonType){
        this.itemStack = itemStack;
        this.buttonType = buttonType;
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    public void setButtonType(ButtonType buttonType) {
        this.buttonType = buttonType;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }



    public void setItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
    }
}
