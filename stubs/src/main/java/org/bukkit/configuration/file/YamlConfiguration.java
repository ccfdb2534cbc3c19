// Stand-in for the Paper API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's values, with a header and the comments above each key. */
public class YamlConfiguration extends MemorySection {
    private static final Pattern KEY = Pattern.compile("( *)([^ #-][^:]*):( .*)?");
    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, List<String>> comments = new HashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public YamlConfiguration() {
        super(new LinkedHashMap<>());
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.exists()) {
            return config;
        }
        try {
            String text = Files.readString(file.toPath());
            // A YAML syntax error or a top level that is not a map throws out of this stub, unlike
            // Bukkit, which logs it and returns the configuration with no values.
            Map<String, Object> values = new Yaml().load(text);
            if (values != null) {
                config.map.putAll(values);
            }
            List<String> lines = text.lines().toList();
            String[] paths = paths(lines);
            List<String> pending = new ArrayList<>();
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i).trim();
                if (line.startsWith("#")) {
                    pending.add(line.replaceFirst("^# ?", ""));
                    continue;
                }
                if (paths[i] != null && !pending.isEmpty()) {
                    config.comments.put(paths[i], pending);
                }
                pending = new ArrayList<>();
            }
        } catch (IOException e) {
            // A read error is rethrown unchecked here, unlike Bukkit, which logs it.
            throw new UncheckedIOException(e);
        }
        return config;
    }

    /** The dotted path of each line that holds a key, found by its indent; null for the other lines. */
    private static String[] paths(List<String> lines) {
        String[] paths = new String[lines.size()];
        List<Integer> indents = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            Matcher matcher = KEY.matcher(lines.get(i));
            if (matcher.matches()) {
                int indent = matcher.group(1).length();
                while (!indents.isEmpty() && indents.get(indents.size() - 1) >= indent) {
                    indents.remove(indents.size() - 1);
                    keys.remove(keys.size() - 1);
                }
                indents.add(indent);
                keys.add(matcher.group(2));
                paths[i] = String.join(".", keys);
            }
        }
        return paths;
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            defaults.forEach((path, value) -> {
                if (!isSet(path)) {
                    set(path, value);
                }
            });
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        List<String> lines = new Yaml(dumper).dump(map).lines().toList();
        String[] paths = paths(lines);
        StringBuilder text = new StringBuilder();
        if (options.header != null) {
            options.header.lines().forEach(line -> text.append("# ").append(line).append('\n'));
            text.append('\n');
        }
        for (int i = 0; i < lines.size(); i++) {
            String indent = lines.get(i).replaceAll("\\S.*", "");
            for (String comment : paths[i] == null ? List.<String>of() : getComments(paths[i])) {
                text.append(indent).append("# ").append(comment).append('\n');
            }
            text.append(lines.get(i)).append('\n');
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    public Object get(String path) {
        Object value = super.get(path);
        return value != null ? value : defaults.get(path);
    }

    public boolean isSet(String path) {
        return super.get(path) != null;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public YamlConfigurationOptions options() {
        return options;
    }

    public List<String> getComments(String path) {
        return comments.getOrDefault(path, List.of());
    }

    public void setComments(String path, List<String> comments) {
        this.comments.put(path, comments);
    }
}
