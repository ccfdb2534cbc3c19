/*
 * Holds the button and click action for one menu slot, both replaceable; updateForallPlayer swaps
 * the button in place while the action stays.
 */
package com.galravia.menu;

import com.galravia.menu.buttons.Button;

public class MenuSlot {
    Button button;
    Menu.MenuClick action;

    public MenuSlot(Button button, Menu.MenuClick action) {
        this.button = button;
        this.action = action;
    }

    public Button getButton() {
        return button;
    }

    public void setButton(Button button) {
        this.button = button;
    }

    public Menu.MenuClick getAction() {
        return action;
    }

    public void setAction(Menu.MenuClick action) {
        this.action = action;
    }
}
