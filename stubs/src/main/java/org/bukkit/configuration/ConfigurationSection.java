// Stand-in for the Paper API.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    /** The keys of this section; only the top level, whatever deep says. */
    Set<String> getKeys(boolean deep);

    Object get(String path);
}
