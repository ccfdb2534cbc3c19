/*
 * Builds a Gui whose slot items take their names and lore from a language file named after the
 * menu, under guilang in the data folder. On each addSlot, the item's current name and lore are
 * registered as defaults and the file is checked. The values are then read back onto the item
 * before the slot is added through Gui.
 */
package com.galravia.gui;

import com.galravia.Liba;
import com.galravia.menu.MenuSlot;
import com.galravia.utils.file.FileChecker;

import java.io.File;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class LangGui extends Gui {

    FileChecker fileChecker;

    public LangGui(String title, String menuname, int rows, Gui backGui) {
        super(title, rows, backGui);
        // needle adds nothing, because keys are registered one item at a time in addSlot.
        fileChecker = new FileChecker(Liba.getPlugin().getDataFolder() + File.separator + "guilang" + File.separator + menuname) {
            @Override
            public void needle() {

            }
        };
    }

    public void addSlot(int slot, String key, MenuSlot menuSlot){
        ItemStack itemStack = menuSlot.getButton().getItemStack();
        ItemMeta meta = itemStack.getItemMeta();
        // Items without meta are added unchanged and get no keys in the file.
        if (meta != null){
            fileChecker.addParam("item." + key + ".name", meta.getDisplayName());
            fileChecker.addParam("item." + key + ".description", meta.getLore());
            // Storage is checked once per added slot, after that slot's two defaults are
            // registered.
            fileChecker.checkStorage();
            meta.setDisplayName(fileChecker.getString("item." + key + ".name"));
            meta.setLore((List<String>) fileChecker.getParamList("item." + key + ".description"));
            itemStack.setItemMeta(meta);
        }
        super.addSlot(slot, menuSlot);
    }

    public FileChecker getFileChecker() {
        return fileChecker;
    }
}
