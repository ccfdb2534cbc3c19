/*
 * Checks the library's menus, animations, language-file GUIs, version notifier and player lookup
 * on a CraftServer built by TimberAddonTest's start, so the library's files land in TimberAddon's
 * data folder. Menu events are fired through the plugin manager, and animations are stepped by
 * ticking the scheduler by hand.
 */
package com.galravia.menu;

import static com.caltevia.timberAddon.TimberAddonTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galravia.Liba;
import com.galravia.gui.Gui;
import com.galravia.gui.LangGui;
import com.galravia.menu.animation.CenterFillAnimation;
import com.galravia.menu.animation.DefaultAnimation;
import com.galravia.menu.buttons.Button;
import com.galravia.utils.ItemUtil;
import com.galravia.utils.player.PlayerUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.CraftInventory;
import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LibaTest {
    /**
     * An empty slot holds null, which is read here as AIR.
     */
    private static Material type(Menu menu, int slot) {
        ItemStack item = menu.getInventory().getItem(slot);
        return item == null ? Material.AIR : item.getType();
    }

    /**
     * Fires a click through the plugin manager, so only the registered listeners react.
     */
    private static void click(CraftServer server, Player player, Menu menu, int slot) {
        server.getPluginManager().callEvent(new InventoryClickEvent(player, menu.getInventory(), slot));
    }

    @Test
    void menusRunTheirButtonsAndActions(@TempDir Path dir) throws Exception {
        CraftServer server = start(dir, VERSION, false);
        CraftPlayer alex = server.join("Alex");
        CraftPlayer bob = server.join("Bob");
        TestMenu menu = new TestMenu();
        TestMenu other = new TestMenu();
        menu.open(alex);
        other.open(bob);
        assertEquals("§x§6§f§a§f§9§0Test", ((CraftInventory) menu.getInventory()).title);
        assertEquals(List.of(Sound.ENTITY_ENDERMAN_TELEPORT), alex.sounds);
        InventoryClickEvent click = new InventoryClickEvent(alex, menu.getInventory(), 1);
        server.getPluginManager().callEvent(click);
        // A click in a menu is cancelled, so the item cannot be taken out.
        assertTrue(click.isCancelled());
        assertEquals(Material.RED_WOOL, type(menu, 1));
        click(server, alex, menu, 1);
        assertEquals(Material.GREEN_WOOL, type(menu, 1));
        click(server, alex, menu, 2);
        // A click on slot 2 of Alex's menu puts that button's very ItemStack object into Bob's
        // separate menu.
        assertSame(menu.getMenuSlot(2).getButton().getItemStack(), other.getInventory().getItem(2));

        CraftPlayer cat = server.join("Cat");
        List<Player> acted = new ArrayList<>();
        Menu plain = new Menu("Plain", 9);
        // Each of the drag, click and close actions adds Cat once; the click is on slot 9 of Cat's
        // own inventory, not the menu, and still reaches the general click action.
        plain.setGeneralDragAction((p, e) -> acted.add(p));
        plain.setGeneralInvClickAction((p, e) -> acted.add(p));
        plain.setMenuClose(acted::add);
        plain.open(cat);
        server.getPluginManager().callEvent(new InventoryDragEvent(cat));
        server.getPluginManager().callEvent(new InventoryClickEvent(cat, cat.getInventory(), 9));
        cat.closeInventory();
        assertEquals(List.of(cat, cat, cat), acted);
        assertNull(Menu.getMenu(cat));

        // Disabling the plugins drops every open menu, so neither Alex nor Bob has one afterwards.
        server.getPluginManager().disablePlugins();
        assertNull(Menu.getMenu(alex));
        assertNull(Menu.getMenu(bob));
    }

    @Test
    void animationsStepOnceATick(@TempDir Path dir) throws Exception {
        CraftServer server = start(dir, VERSION, false);
        Menu moving = new Menu("Moving", 9);
        // Slots 0, 1 and 2 get a black pane one at a time: slot 0 after the first tick, then slot
        // 1 after the next, with slot 0 emptied again.
        new DefaultAnimation(moving, List.of(0, 1, 2)).start();
        server.getScheduler().tick();
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, type(moving, 0));
        server.getScheduler().tick();
        assertEquals(List.of(Material.AIR, Material.BLACK_STAINED_GLASS_PANE), List.of(type(moving, 0), type(moving, 1)));

        Menu filling = new Menu("Filling", 9);
        for (int slot = 3; slot <= 5; slot++) {
            // Each slot gets a stone button but its item is cleared, so only the fill animation
            // can bring the stone back.
            filling.setButton(slot, new Button(new ItemStack(Material.STONE)), null);
            filling.getInventory().setItem(slot, null);
        }
        // Slots fill in list order, one per tick: after two ticks 4 and 3 show stone and 5 is
        // still empty; by the fourth tick 5 is filled and the animation has stopped itself.
        CenterFillAnimation fill = new CenterFillAnimation(filling, List.of(4, 3, 5));
        fill.start();
        server.getScheduler().tick();
        server.getScheduler().tick();
        assertEquals(List.of(Material.STONE, Material.STONE, Material.AIR), List.of(type(filling, 3), type(filling, 4), type(filling, 5)));
        server.getScheduler().tick();
        server.getScheduler().tick();
        assertEquals(Material.STONE, type(filling, 5));
        assertFalse(fill.isEnable());
    }

    /**
     * A LangGui keyed by slot names, apple and stone, whose names and lore are written to
     * guilang/shop.yml and read back from it.
     */
    static class ShopGui extends LangGui {
        ShopGui(Gui backGui) {
            super("Shop", "shop.yml", 1, backGui);
            ItemStack apple = ItemUtil.create(new ItemStack(Material.APPLE), "Apple");
            ItemMeta meta = apple.getItemMeta();
            meta.setLore(List.of("Red"));
            apple.setItemMeta(meta);
            addSlot(0, "apple", new MenuSlot(new Button(apple), null));
            addSlot(1, "stone", new MenuSlot(new Button(ItemUtil.create(new ItemStack(Material.STONE), "Stone")), null));
        }
    }

    @Test
    void langGuiTextsComeFromItsFileAndClosingOpensTheBackGui(@TempDir Path dir) throws Exception {
        CraftServer server = start(dir, VERSION, false);
        Gui back = new Gui("Back", 1, null);
        new ShopGui(back).render();
        Path file = dir.resolve("TimberAddon/guilang/shop.yml");
        String text = Files.readString(file);
        assertTrue(text.contains("name: Apple") && text.contains("- Red") && text.contains("name: Stone"));
        // A later ShopGui takes its name from the edited file, so Pear wins over the Apple set in
        // code.
        Files.writeString(file, text.replace("name: Apple", "name: Pear"));
        ShopGui shop = new ShopGui(back);
        shop.render();
        assertEquals("Pear", shop.getInventory().getItem(0).getItemMeta().getDisplayName());
        CraftPlayer alex = server.join("Alex");
        shop.open(alex);
        alex.closeInventory();
        assertNull(Menu.getMenu(alex));
        // The back GUI opens one tick after closing, not at once.
        server.getScheduler().tick();
        assertSame(back, Menu.getMenu(alex));
    }

    @Test
    void operatorsHearOfANewVersion(@TempDir Path dir) throws Exception {
        // A local web server on a free port answers /version/7 with 2.0 and a newline; the length
        // of 4 matches those four bytes.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/version/7", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("2.0\n".getBytes());
            exchange.close();
        });
        site.start();
        String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/version/";
        CraftServer server = start(dir, VERSION, false);
        // The checker adds the id 7 to the URL. The site stops before anyone joins, so the newer
        // version has already been fetched by then, and the newline is gone from the notice.
        Liba.getLiba().registerVersionChecker(7, url);
        site.stop(0);
        // Only an operator gets the notice; the plain player gets no message.
        server.getOfflinePlayer("Op").setOp(true);
        assertEquals(List.of("A new version 2.0 is available, this server runs 1.0"), server.join("Op").messages);
        assertTrue(server.join("Player").messages.isEmpty());
        server.quit("Op");
        // With the notifier off, Op's rejoin shows one message in total, not a second notice.
        Liba.getLiba().getConfig().setParam("version-notifier", false);
        assertEquals(1, server.join("Op").messages.size());

        List<String> log = log();
        // This server checks a site that is already stopped: the failure is logged as a warning
        // and no operator is told.
        server = start(dir.resolve("offline"), VERSION, false);
        Liba.getLiba().registerVersionChecker(7, url);
        assertTrue(log.stream().anyMatch(line -> line.startsWith("WARNING Could not check for a new version")));
        server.getOfflinePlayer("Op").setOp(true);
        assertTrue(server.join("Op").messages.isEmpty());
    }

    @Test
    void playersAreFoundOnlineOfflineOrNotAtAll(@TempDir Path dir) {
        CraftServer server = new CraftServer(VERSION, dir.toFile());
        CraftPlayer alex = server.join("Alex");
        assertSame(alex, PlayerUtils.getPlayer(alex.getUniqueId()));
        assertSame(alex, PlayerUtils.getPlayer("Alex"));
        CraftPlayer bob = server.join("Bob");
        // Once Bob quits, the server no longer finds him online, but PlayerUtils still returns the
        // same player object; an unknown name gives null.
        server.quit("Bob");
        assertNull(server.getPlayer("Bob"));
        assertSame(bob, PlayerUtils.getPlayer("Bob"));
        assertNull(PlayerUtils.getPlayer("Nobody"));
        // #rrggbb before text becomes §x followed by each hex digit with its own §: #6faf90Hi
        // turns into §x§6§f§a§f§9§0Hi.
        PlayerUtils.sendMessage(alex, "#6faf90Hi");
        assertEquals(List.of("§x§6§f§a§f§9§0Hi"), alex.messages);
    }
}
