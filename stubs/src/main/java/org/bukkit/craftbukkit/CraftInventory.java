// Stand-in for the Paper server.
package org.bukkit.craftbukkit;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A chest or a player's inventory: slots of items under a title. */
public class CraftInventory implements PlayerInventory {
    public final String title;
    private final ItemStack[] items;

    public CraftInventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    public int getSize() {
        return items.length;
    }

    /**
     * Keeps and returns the very same ItemStack; Paper stores a copy, and getItem gives a new
     * mirror.
     */
    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public ItemStack[] getContents() {
        return items.clone();
    }
}
