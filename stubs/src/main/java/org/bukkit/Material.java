// Stand-in for the Paper API.
package org.bukkit;

/**
 * Only these few materials exist, unlike Bukkit's full list.
 */
public enum Material {
    AIR, STONE, GRASS_BLOCK, DIRT, COBBLESTONE, OAK_PLANKS, OAK_LOG, SPRUCE_LOG, BIRCH_LOG, JUNGLE_LOG, ACACIA_LOG,
    DARK_OAK_LOG, MANGROVE_LOG, CHERRY_LOG, OAK_LEAVES, GLASS, GREEN_WOOL, RED_WOOL, FURNACE, CHEST,
    BLACK_STAINED_GLASS_PANE, STICK(false), APPLE(false);

    private final boolean block;

    Material() {
        this(true);
    }

    Material(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }
}
