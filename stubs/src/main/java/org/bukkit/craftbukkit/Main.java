// Stand-in for the Paper server.
package org.bukkit.craftbukkit;

import com.caltevia.TreeCapitator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** The console server: enables the Timber stand-in and the jars in plugins/, then runs commands, a tick after each. */
public class Main {
    /**
     * Unlike CraftBukkit's Main, this takes no options and runs no network server. It loads Timber
     * and the jars, then reads only the join, quit, op, chop and stop commands from the console,
     * ticking the scheduler after each line except stop.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
        CraftServer server = new CraftServer("1.20.4-R0.1-SNAPSHOT", new File("plugins"));
        CraftPluginManager plugins = server.getPluginManager();
        List<Plugin> loaded = new ArrayList<>();
        loaded.add(plugins.loadPlugin(new PluginDescriptionFile("Timber", "1.0", TreeCapitator.class.getName()), Main.class.getClassLoader()));
        File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            loaded.add(plugins.loadPlugin(jar));
        }
        loaded.forEach(plugins::enablePlugin);
        server.getLogger().info("Commands: join <player>, quit <player>, op <player>, chop <player> <logs>, stop");
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); server.getScheduler().tick()) {
            int spawned = server.world.getEntities().size();
            String[] words = line.split(" +");
            try {
                switch (words[0]) {
                    case "join" -> server.join(words[1]);
                    case "quit" -> server.quit(words[1]);
                    case "op" -> server.getOfflinePlayer(words[1]).setOp(true);
                    case "chop" -> chop(server.getPlayer(words[1]), Integer.parseInt(words[2]));
                    default -> server.getLogger().warning("Unknown command: " + line);
                }
            } catch (RuntimeException e) {
                server.getLogger().warning("Could not run '" + line + "': " + e);
            }
            List<Entity> entities = server.world.getEntities();
            for (Entity entity : entities.subList(spawned, entities.size())) {
                Location at = entity.getLocation();
                server.getLogger().info("Spawned " + entity.getType() + " '" + entity.getCustomName() + "' at " + at.x() + " " + at.y() + " " + at.z());
            }
        }
        plugins.disablePlugins();
    }

    /** Stacks a tree of that many logs beside the player, who breaks its bottom log. */
    public static void chop(CraftPlayer player, int logs) {
        Location at = player.getLocation();
        for (int y = 0; y < logs; y++) {
            at.getWorld().getBlockAt(at.x() + 1, at.y() + y, at.z()).setType(Material.OAK_LOG);
        }
        player.breakBlock(at.getWorld().getBlockAt(at.x() + 1, at.y(), at.z()));
    }
}
