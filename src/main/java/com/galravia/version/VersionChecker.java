/*
 * Asks the site for the latest version text (site followed by the id) once, in the constructor,
 * with a 3-second connect timeout and read timeout, and compares it with the running plugin's
 * version; a failed request leaves latestVersion null, so isNewVersion then reports false.
 */
package com.galravia.version;

import com.galravia.Liba;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class VersionChecker {

    private static final int TIMEOUT_MILLIS = 3000;
    final String currentVersion;
    String latestVersion;

    /**
     * Спросит у site + id последнюю версию ресурса id
     */
    public VersionChecker(int id, String site) {
        currentVersion = Liba.getPlugin().getDescription().getVersion();
        try {
            URLConnection connection = URI.create(site + id).toURL().openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try (InputStream in = connection.getInputStream()) {
                // Trimmed so that a trailing newline in the reply does not count as a different
                // version, e.g. "1.2\n" equals "1.2".
                latestVersion = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
        } catch (IOException | IllegalArgumentException e) {
            Liba.getPlugin().getLogger().warning("Could not check for a new version at " + site + ": " + e);
        }
    }

    /**
     * Есть ли на сайте другая версия, чем запущенная
     */
    public boolean isNewVersion() {
        return latestVersion != null && !latestVersion.equals(currentVersion);
    }
}
