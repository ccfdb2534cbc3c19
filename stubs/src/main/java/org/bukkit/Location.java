// Stand-in for the Paper API.
package org.bukkit;

public record Location(World world, int x, int y, int z) {
    public World getWorld() {
        return world;
    }
}
