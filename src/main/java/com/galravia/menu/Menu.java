/*
 * Builds an inventory menu that maps slot numbers to a button and click action, and tracks which
 * player has which menu open. Two static maps are shared by all instances. openMenus maps a player
 * UUID to a menu, and viewers groups player UUIDs under a viewer ID string, so menus built with
 * the same ID share one viewer set. open records the player, starts any animation, joins the
 * viewer group and runs the open hook. close and remove undo that tracking and run the close hook.
 */
package com.galravia.menu;

import com.galravia.menu.animation.InventoryAnimation;
import com.galravia.menu.buttons.Button;
import com.galravia.utils.Debug;
import com.galravia.utils.MinecraftColor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Menu {

    /**
     * This map is keyed by player UUID, so each player has at most one tracked menu. One menu
     * instance can sit under many keys.
     */
    private static final Map<UUID, Menu> openMenus = new HashMap<>();
    /**
     * Sets are created on a viewer's first open and dropped when the last viewer leaves.
     */
    private static final Map<String, Set<UUID>> viewers = new HashMap<>();
    final Inventory inventory;
    /**
     * remove matches this random ID to find every entry that points at this instance.
     */
    final UUID uuid;
    private final Map<Integer, MenuSlot> menuSlotMap = new HashMap<>();
    /**
     * When this is null, viewer tracking is off and getViewers returns an empty set.
     */
    String viewerID;
    private MenuClick generalClickAction;
    private MenuClick generalInvClickAction;
    private MenuDrag generalDragAction;
    InventoryAnimation animation;
    private MenuOpen menuOpenAction;
    private MenuClose menuClose;


    public Menu(String name, int size) {
        uuid = UUID.randomUUID();
        // The inventory has no holder, and the title goes through MinecraftColor.format first.
        inventory = Bukkit.createInventory(null, size, MinecraftColor.format(name));
        viewerID = null;
    }

    public Menu(String name, int size, String viewerID) {
        this(name, size);
        this.viewerID = viewerID;
    }


    private double distance(int x1, int y1, int x2, int y2) {
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }


    public static Menu getMenu(Player p) {
        return openMenus.get(p.getUniqueId());
    }

    /**
     * Slots with no MenuSlot are left alone, even if the inventory holds an item there.
     */
    public void removeItem(int slot) {
        MenuSlot menuSlot = getMenuSlot(slot);
        if (menuSlot != null) {
            inventory.setItem(slot, new ItemStack(Material.AIR));
            menuSlotMap.remove(slot);
        }
    }

    public static Map<UUID, Menu> getOpenMenus() {
        return openMenus;
    }

    /**
     * Replaces any earlier slot entry and color-formats the button item's name and lore in place
     * before placing it.
     */
    public MenuSlot setButton(int slot, Button button, MenuClick action) {
        menuSlotMap.put(slot, new MenuSlot(button, action));
        ItemStack itemStack = button.getItemStack();
        ItemMeta meta = itemStack.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(MinecraftColor.format(meta.getDisplayName()));
            if (meta.getLore() != null) {
                meta.setLore(meta.getLore().stream().map(MinecraftColor::format).toList());
            }
        }
        itemStack.setItemMeta(meta);
        inventory.setItem(slot, button.getItemStack());
        return menuSlotMap.get(slot);
    }

    public MenuSlot getMenuSlot(int slot) {
        return menuSlotMap.get(slot);
    }

    public MenuClick getAction(int slot) {
        MenuSlot menuSlot = getMenuSlot(slot);
        if (menuSlot != null) {
            return menuSlot.getAction();
        }
        return null;
    }

    /**
     * The inventory opens before the player is recorded. Animation start runs on every open.
     */
    public void open(Player p) {
        p.openInventory(inventory);
        openMenus.put(p.getUniqueId(), this);
        if (getAnimation() != null) {
            getAnimation().start();
        }
        if (viewerID != null) {
            addViewer(p);
        }
        if (menuOpenAction != null) {
            menuOpenAction.onOpen(p);
        }
    }

    /**
     * Drops every tracked player whose entry points at this instance, without closing their
     * inventories. Players found offline lose their entry but get neither viewer removal nor the
     * close hook.
     */
    public void remove() {
        openMenus.entrySet().removeIf(f -> {
            if (f.getValue().getUuid().equals(uuid)) {
                Player p = Bukkit.getPlayer(f.getKey());
                if (p != null) {
                    if (viewerID != null) {
                        removeViewer(p);
                    }
                    if (menuClose != null) {
                        menuClose.onClose(p);
                    }

                }
                return true;
            }
            return false;
        });

    }

    /**
     * After closing the inventory, the entry is matched by player key only. The entry goes and
     * this menu's close hook runs even if the player was tracked under another menu. If no entry
     * exists, no hook runs.
     */
    public void close(Player p) {
        p.closeInventory();
        openMenus.entrySet().removeIf(f -> {
            if (f.getKey().equals(p.getUniqueId())) {
                if (viewerID != null) {
                    removeViewer(p);
                }
                if (menuClose != null) {
                    menuClose.onClose(p);
                }
                return true;
            }
            return false;
        });
    }

    public UUID getUuid() {
        return uuid;
    }

    private void addViewer(Player p) {
        if (viewerID == null) {
            return;
        }
        Set<UUID> list = viewers.getOrDefault(viewerID, new HashSet<>());
        list.add(p.getUniqueId());
        viewers.put(viewerID, list);
    }

    /**
     * The group is deleted when its last viewer leaves, so no empty set is kept.
     */
    private void removeViewer(Player p) {
        if (viewerID == null) {
            return;
        }
        Set<UUID> list = viewers.get(viewerID);
        if (list == null) {
            return;
        }
        list.remove(p.getUniqueId());
        if (list.isEmpty()) {
            viewers.remove(viewerID);
        } else {
            viewers.put(viewerID, list);
        }
    }

    /**
     * Resolves the group's UUIDs to online players, skipping offline ones, and returns a fresh set
     * on each call.
     */
    public Set<Player> getViewers() {
        if (viewerID == null) {
            return new HashSet<>();
        }
        Set<Player> viewerList = new HashSet<>();
        for (UUID id : viewers.getOrDefault(viewerID, new HashSet<>())) {
            Player player = Bukkit.getPlayer(id);
            if (player == null) {
                continue;
            }
            viewerList.add(player);
        }
        return viewerList;
    }

    /**
     * Only a viewer equal to player passes, so at most one update happens. For example, with
     * viewers A and B and player B, only B's current menu gets the button, using this menu's slot
     * action. The target is the menu B has open, which may be another instance sharing the viewer
     * ID.
     */
    public void updateForPlayer(int slot, Player player, Button button) {
        MenuSlot menuSlot = menuSlotMap.get(slot);
        for (Player p : getViewers()) {
            Menu menu = getMenu(player);
            if (menu == null) {
                continue;
            }
            if (!p.equals(player)) {
                continue;
            }
            menu.setButton(slot, button, menuSlot.getAction());
        }
    }

    /**
     * The slot must already exist here. The new button is stored in this menu's slot first, then
     * set on each online viewer's current menu.
     */
    public void updateForallPlayer(int slot, Button button) {
        MenuSlot menuSlot = menuSlotMap.get(slot);
        menuSlot.setButton(button);
        for (Player player : getViewers()) {
            Menu menu = getMenu(player);
            if (menu == null) {
                continue;
            }
            menu.setButton(slot, menuSlot.getButton(), menuSlot.getAction());
            Debug.logChat("Update for all players");
        }
    }

    protected void setMenuOpenAction(MenuOpen menuOpenAction) {
        this.menuOpenAction = menuOpenAction;
    }

    public MenuClick getGeneralClickAction() {
        return generalClickAction;
    }

    protected void setGeneralClickAction(MenuClick generalClickAction) {
        this.generalClickAction = generalClickAction;
    }

    public MenuClick getGeneralInvClickAction() {
        return generalInvClickAction;
    }

    protected void setGeneralInvClickAction(MenuClick generalInvClickAction) {
        this.generalInvClickAction = generalInvClickAction;
    }

    public MenuClose getMenuClose() {
        return menuClose;
    }

    protected void setMenuClose(MenuClose menuClose) {
        this.menuClose = menuClose;
    }

    public MenuDrag getGeneralDragAction() {
        return generalDragAction;
    }

    public void setGeneralDragAction(MenuDrag generalDragAction) {
        this.generalDragAction = generalDragAction;
    }

    public InventoryAnimation getAnimation() {
        return animation;
    }

    public Inventory getInventory() {
        return inventory;
    }


    /**
     * A subclass registers these handlers through the protected setters, and callers read them
     * through the getters.
     */
    public interface MenuClick {
        void onClick(Player player, InventoryClickEvent event);
    }

    public interface MenuDrag {
        void onDrag(Player player, InventoryDragEvent event);
    }

    public interface MenuOpen {
        void onOpen(Player player);
    }

    public interface MenuClose {
        void onClose(Player player);
    }
}
