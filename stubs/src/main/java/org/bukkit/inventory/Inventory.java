// Stand-in for the Paper API.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    void setItem(int slot, ItemStack item);

    ItemStack getItem(int slot);

    ItemStack[] getContents();
}
