package com.galravia.utils;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtil {

    /**
     * Даст предмету отформатированное имя, предмет без мета (AIR) вернет как есть
     */
    public static ItemStack create(ItemStack itemStack, String name) {
        ItemMeta meta = itemStack.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(MinecraftColor.format(name));
            itemStack.setItemMeta(meta);
        }
        return itemStack;
    }
}
