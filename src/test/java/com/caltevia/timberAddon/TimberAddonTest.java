/*
 * Runs TimberAddon on a CraftServer in a temporary folder, where start builds the server,
 * optionally adds a plugin named Timber, and enables TimberAddon from the compiled classes, and
 * log collects what it logs. The tests cover guards for heavy logging, the Timber hook messages,
 * config files that keep edited values and the debug chat switch; LibaTest reuses start, log and
 * VERSION.
 */
package com.caltevia.timberAddon;

import static org.junit.jupiter.api.Assertions.*;

import com.caltevia.timberAddon.storage.ConfigStorage;
import com.galravia.Liba;
import com.galravia.utils.Debug;
import com.galravia.utils.file.FileChecker;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TimberAddonTest {
    public static final String VERSION = "1.20.4-R0.1-SNAPSHOT";
    static final Logger LOGGER = Logger.getLogger("TimberAddon");

    /** A server in dir with TimberAddon loaded from target/classes and enabled, as a server does. */
    public static CraftServer start(Path dir, String version, boolean timber) throws Exception {
        CraftServer server = new CraftServer(version, dir.toFile());
        if (timber) {
            // Timber is loaded and enabled before TimberAddon, so it is already in the plugin list
            // when TimberAddon enables and looks for it.
            server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(
                    new PluginDescriptionFile("Timber", "1.0", "com.caltevia.TreeCapitator"), TimberAddonTest.class.getClassLoader()));
        }
        // Reads plugin.yml from target/classes, so the main classes must be compiled before the
        // tests run.
        server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(new File("target/classes")));
        return server;
    }

    /** What TimberAddon logs from now on, as "LEVEL message". */
    public static List<String> log() {
        List<String> log = new ArrayList<>();
        // The filter returns the result of add, which is true, so every record is still logged;
        // each call replaces the previous filter, so only the newest list keeps filling.
        LOGGER.setFilter(record -> log.add(record.getLevel() + " " + record.getMessage()));
        return log;
    }

    @Test
    void forestGuardMeetsWhoFellsTooManyLogsInTime(@TempDir Path dir) throws Exception {
        CraftServer server = start(dir, VERSION, false);
        CraftPlayer alex = server.join("Alex");
        PlayerScore score = TimberAddon.getPlugin().getAddonManager().getPlayerScore(alex.getUniqueId());
        server.world.getBlockAt(5, 64, 0).setType(Material.STONE);
        alex.breakBlock(server.world.getBlockAt(5, 64, 0));
        // Stone is not a log, so breaking it leaves the score at 0.
        assertEquals(0, score.getBreaklogs());
        server.world.getBlockAt(2, 65, 1).setType(Material.BIRCH_LOG);
        Main.chop(alex, 30);
        assertEquals(31, score.getBreaklogs());
        assertTrue(server.world.getEntities().isEmpty());
        Main.chop(alex, 30);
        Main.chop(alex, 60);
        List<Entity> guards = server.world.getEntities();
        assertEquals(1, guards.size());
        assertEquals(EntityType.VINDICATOR, guards.get(0).getType());
        // The custom name is in the §x form MinecraftColor writes for hex colours, one § before
        // each digit, so the language text has been colour-formatted by the time it is set.
        assertTrue(guards.get(0).getCustomName().startsWith("§x§c§7§5§7§5§7F§x§c§a§5§7§5§co"));
        assertTrue(guards.get(0).isCustomNameVisible());

        TimberAddon.getPlugin().getConfigStorage().setParam("breaklogcooldown", 0);
        CraftPlayer bob = server.join("Bob");
        score = TimberAddon.getPlugin().getAddonManager().getPlayerScore(bob.getUniqueId());
        Thread.sleep(1000);
        server.world.getBlockAt(9, 64, 0).setType(Material.OAK_LOG);
        server.world.getBlockAt(9, 65, 0).setType(Material.OAK_LOG);
        bob.breakBlock(server.world.getBlockAt(9, 64, 0));
        BlockBreakEvent protectedLog = new BlockBreakEvent(server.world.getBlockAt(9, 65, 0), bob);
        // Cancelled before it is called, so the listener, marked ignoreCancelled, never sees it
        // and the score is still 2 from Bob's first break.
        protectedLog.setCancelled(true);
        server.getPluginManager().callEvent(protectedLog);
        assertEquals(2, score.getBreaklogs());
    }

    @Test
    void timberIsHookedWhenItIsThere(@TempDir Path dir) throws Exception {
        List<String> log = log();
        // Each start uses its own folder, while the one log list collects from both.
        start(dir.resolve("alone"), VERSION, false);
        assertTrue(log.contains("WARNING Timber was not found"));
        start(dir.resolve("with"), VERSION, true);
        assertTrue(log.contains("INFO Timber is hooked"));
    }

    @Test
    void configFilesKeepTheOwnersValues(@TempDir Path dir) throws Exception {
        // A 1.16.5 server gets a config without any # comment line; the 1.20.4 start below writes
        // the comment text.
        start(dir.resolve("old"), "1.16.5-R0.1-SNAPSHOT", false);
        assertFalse(Files.readString(dir.resolve("old/TimberAddon/config.yml")).contains("#"));
        start(dir, VERSION, false);
        assertTrue(Files.readString(dir.resolve("bStats/config.yml")).contains("serverUuid: "));
        Path file = dir.resolve("TimberAddon/config.yml");
        String text = Files.readString(file);
        assertTrue(text.contains("# Limit of logs a player must cut in time\n"));
        assertTrue(text.contains("breakloglimit: 50") && text.contains("spawncooldown: 300") && text.contains("breaklogcooldown: 60"));
        // An edited value on disk must survive the next start and be what getInt returns.
        Files.writeString(file, text.replace("breakloglimit: 50", "breakloglimit: 7"));
        start(dir, VERSION, false);
        ConfigStorage config = TimberAddon.getPlugin().getConfigStorage();
        assertEquals(7, config.getInt("breakloglimit"));
        // setParam returns true for a known key and writes it to the file, keeping the edited 7;
        // an unknown key gives false.
        assertTrue(config.setParam("spawncooldown", 10));
        assertFalse(config.setParam("unknown", 1));
        text = Files.readString(file);
        assertTrue(text.contains("breakloglimit: 7") && text.contains("spawncooldown: 10"));
        Files.writeString(file, text.replace("breaklogcooldown: 60", "breaklogcooldown: 5"));
        config.reload();
        assertEquals(5, config.getInt("breaklogcooldown"));

        Files.writeString(dir.resolve("rates.yml"), "rate: 2\n");
        // Defaults declared in needle only fill keys the file lacks: rate keeps its 2 over the
        // default 1.5, while the missing prices map is added.
        FileChecker rates = new FileChecker(dir.resolve("rates.yml").toString()) {
            public void needle() {
                addParam("rate", 1.5);
                addParam("prices", Map.of("apple", 3));
            }
        };
        assertEquals(2.0, rates.getDouble("rate"));
        assertEquals(Map.of("apple", 3), rates.getMap("prices", String.class, Integer.class));
    }

    @Test
    void debugReachesTheChatOnlyWhenDevYmlSaysSo(@TempDir Path dir) throws Exception {
        CraftPlayer alex = start(dir, VERSION, false).join("Alex");
        Debug.logChat("hidden");
        assertTrue(alex.messages.isEmpty());
        // The flag is set on the running server's config, then a fresh start reads it, and only
        // that second server's Alex is checked.
        Liba.getLiba().getConfig().setParam("debug", true);
        alex = start(dir, VERSION, false).join("Alex");
        Debug.logChat("shown");
        assertEquals(List.of("shown"), alex.messages);
    }
}
