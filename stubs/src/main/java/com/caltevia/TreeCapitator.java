// Stand-in for the Timber plugin (the maker's own): it fells nothing.
package com.caltevia;

import org.bukkit.plugin.java.JavaPlugin;

public class TreeCapitator extends JavaPlugin {
}
