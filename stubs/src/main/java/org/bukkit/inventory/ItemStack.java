// Stand-in for the Paper API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.CraftItemMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * No equals here, so stacks compare by identity; Bukkit's ItemStack equals compares type, amount
 * and meta.
 */
public class ItemStack {
    private final Material type;
    private ItemMeta meta = new CraftItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** A copy of the item's meta; AIR has none. */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? new CraftItemMeta() : meta.clone();
        return true;
    }
}
