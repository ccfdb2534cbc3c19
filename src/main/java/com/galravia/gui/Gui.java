/*
 * A Menu of rows * 9 slots (3 rows give 27) whose buttons and actions wait in a slot map until
 * render passes each to setButton; backGui, or null, is the menu reopened after this one closes.
 */
package com.galravia.gui;

import com.galravia.menu.Menu;
import com.galravia.menu.MenuSlot;

import java.util.HashMap;
import java.util.Map;

public class Gui extends Menu {

    private final Map<Integer, MenuSlot> slots = new HashMap<>();
    private final Gui backGui;

    public Gui(String title, int rows, Gui backGui) {
        super(title, rows * 9);
        this.backGui = backGui;
    }

    public void addSlot(int slot, MenuSlot menuSlot) {
        slots.put(slot, menuSlot);
    }

    /**
     * Положит кнопки добавленных слотов в инвентарь
     */
    public void render() {
        slots.forEach((slot, menuSlot) -> setButton(slot, menuSlot.getButton(), menuSlot.getAction()));
    }

    public Gui getBackGui() {
        return backGui;
    }
}
