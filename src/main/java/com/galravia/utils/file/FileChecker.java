/*
 * Keeps a YAML file in step with the parameters a subclass declares in needle. checkStorage writes
 * any declared key or comment the file lacks, saves only when something changed, and copies the
 * file's values over the defaults held in memory. The getters read that in-memory map, not the
 * configuration, so values change only through checkStorage, reload or setParam. The file and its
 * folders are created on construction.
 */
package com.galravia.utils.file;

import com.galravia.Liba;
import com.galravia.utils.MinecraftColor;
import com.galravia.utils.coreversion.VersionValidator;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class FileChecker {
    /**
     * Парамметры для проверки и записи в конфиг.
     */
    HashMap<String, Object> objectHashMap = new HashMap<>();

    /**
     * Comment lines per key, written by checkStorage only for keys that have no comments in the
     * file yet.
     */
    HashMap<String, List<String>> commentsMap = new HashMap<>();
    File f;
    YamlConfiguration config;
    String filedir;
    String header;

    /**
     * checkStorage calls needle here, inside the superclass constructor, so needle runs before the
     * subclass constructor body and cannot rely on fields set there.
     */
    public FileChecker(String filedir) {
        this.filedir = filedir;
        loadFile(filedir);
        checkStorage();
    }

    public FileChecker(String filedir, String header) {
        this(filedir);
        this.header = header;
        // Заголовок известен только после основного конструктора, поэтому файл загружается повторно
        loadFile(filedir);
    }


    /**
     * Загрузить фаил
     *
     * @param filedir
     */
    public void loadFile(String filedir) {
        // A missing file is created empty along with its parent folders so that loadConfiguration
        // has a file to read; a failure to create it is rethrown as RuntimeException.
        f = new File(filedir);
        if (!f.exists()) {
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            try {
                f.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        config = YamlConfiguration.loadConfiguration(f);
        // When a header is set, it is written to disk at once, even if no parameter changed.
        if (header != null) {
            config.options().header(header);
            try {
                config.save(f);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Используется в наследуемых классах для создания путей
     */
    public abstract void needle();

    /**
     * Перезагрузить данные
     */
    public void reload() {
        // Rereads the same file instead of calling loadFile, so the header is not written again;
        // checkStorage then calls needle again before copying the file's values into the map.
        config = YamlConfiguration.loadConfiguration(f);
        checkStorage();
    }

    /**
     * Добавить параметр
     *
     * @param key
     * @param object
     */
    public void addParam(String key, Object object) {
        objectHashMap.put(key, object);
    }

    /**
     * Добавить параметр с комментарием
     *
     * @param key
     * @param object
     */
    public void addParam(String key, Object object, String... comments) {
        objectHashMap.put(key, object);
        // Comments are only stored here; checkStorage is what writes them into the configuration.
        commentsMap.put(key, Arrays.asList(comments));
    }

    /**
     * Установить параметр
     *
     * @param key
     * @param object
     * @return удалось ли установить параметр.
     * @throws IOException
     */
    public boolean setParam(String key, Object object) throws IOException {
        // Only declared keys can be set. The value goes to the configuration and the map before
        // the save, so an IOException from save leaves memory already changed.
        if (objectHashMap.containsKey(key)) {
            config.set(key, object);
            objectHashMap.put(key, object);
            config.save(f);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Вернет вещественное число по ключу
     */
    public double getDouble(String key) {
        // Accepts any Number, so a stored 5 comes back as 5.0; an absent key throws
        // NullPointerException.
        return ((Number) objectHashMap.get(key)).doubleValue();
    }

    /**
     * Вернет строку по ключу по ключу
     */
    public String getString(String key) {
        // A non-string value or an absent key gives null; strings pass through
        // MinecraftColor.format.
        if (objectHashMap.get(key) instanceof String string) {
            return MinecraftColor.format(string);
        }
        return null;
    }

    /**
     * Вернет строку или список строк по ключу
     */
    public List<String> getStringOrList(String key) {
        List<String> strings = new ArrayList<>();
        // A single string becomes a one-element list and a list is returned formatted, so callers
        // accept either form; any other value gives an empty list.
        if (objectHashMap.get(key) instanceof String) {
            strings.add(getString(key));
        }
        if (objectHashMap.get(key) instanceof List) {
            strings.addAll((List<String>) getParamList(key));
        }
        return strings;
    }

    /**
     * Вернет строковый список по ключу
     */
    public List<?> getParamList(String key) {
        Object object = objectHashMap.get(key);
        List<String> strings = new ArrayList<>();
        // Each element is cast to String, so a list holding numbers throws ClassCastException; a
        // value that is not a list gives null.
        if (object instanceof List<?> list) {
            for (int i = 0; i < list.size(); i++) {
                strings.add(i, MinecraftColor.format((String) list.get(i)));
            }
            return strings;
        }
        return null;
    }

    public <K, V> Map<K, V> getMap(String key, Class<K> keyType, Class<V> valueType) {
        Object obj = objectHashMap.get(key);
        // Values are cast to V while copying, then strings and string lists are formatted in place
        // through entry setValue, which writes into the returned map.
        Map<K, V> map = getKvMap(keyType, valueType, obj);

        for (Map.Entry<K, V> item : map.entrySet()) {
            if (item.getValue() instanceof String string) {
                item.setValue((V) MinecraftColor.format(string));
            }
            if (item.getValue() instanceof List<?> list) {
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    strings.add(i, MinecraftColor.format((String) list.get(i)));
                }
                item.setValue((V) strings);
            }
        }
        return map;
    }

    private <K, V> Map<K, V> getKvMap(Class<K> keyType, Class<V> valueType, Object obj) {
        Map<K, V> map = new HashMap<>();

        // Values loaded from the file arrive as a ConfigurationSection, of which only the
        // top-level keys are taken, while defaults set in code may be a plain Map; any other value
        // gives an empty map.
        if (obj instanceof ConfigurationSection section) {
            for (String k : section.getKeys(false)) {
                map.put(keyType.cast(k), valueType.cast(section.get(k)));
            }
        } else if (obj instanceof Map<?, ?> defaults) {
            defaults.forEach((k, value) -> map.put(keyType.cast(k), valueType.cast(value)));
        }
        return map;
    }

    /**
     * Вернет логическое значение по ключу
     */
    public boolean getBool(String key) {
        // The cast unboxes directly, so the value must be a Boolean, and an absent key throws
        // NullPointerException.
        return (boolean) objectHashMap.get(key);
    }

    /**
     * Вернет целочисленное значение по ключу
     */
    public int getInt(String key) {
        // A stored Long or Double throws ClassCastException instead of converting, unlike
        // getDouble.
        return (int) objectHashMap.get(key);
    }


    /**
     * Вернет файл в формате строки: ключ(пути) - значение(шения)
     */
    @Override
    public String toString() {
        String string = "";
        // Entries come out in HashMap order, not the file's order.
        for (Map.Entry<String, Object> entry : objectHashMap.entrySet()) {
            string += entry.getKey() + " " + entry.getValue().toString() + "\n";
        }
        return string;
    }


    /**
     * Проверка и заполнение хранилища
     */
    public void checkStorage() {
        needle();

        boolean changed = false;
        // Calling put on objectHashMap inside this loop is allowed because each key already
        // exists, so the map's structure does not change during iteration.
        for (Map.Entry<String, Object> entry : objectHashMap.entrySet()) {
            if (config.contains(entry.getKey())) {
                Object object = config.get(entry.getKey());
                objectHashMap.put(entry.getKey(), object);
            } else {
                changed = true;
                // A missing key gets the declared default and marks the file for saving.
                config.set(entry.getKey(), entry.getValue());
            }
        }

        for (Map.Entry<String, List<String>> entry : commentsMap.entrySet()) {
            // The comment methods are looked up by reflection and used only when
            // VersionValidator.check passes for 1.17.2 with AFTER.
            if (VersionValidator.check("1.17.2", VersionValidator.EventTime.AFTER, Liba.getPlugin())) {
                try {
                    Method getCommentsMethod = config.getClass().getMethod("getComments", String.class);
                    List<String> comments = (List<String>) getCommentsMethod.invoke(config, entry.getKey());
                    // Comments already present in the file are never overwritten.
                    if (comments.isEmpty()) {
                        Method setCommentsMethod = config.getClass().getMethod("setComments", String.class, List.class);
                        setCommentsMethod.invoke(config, entry.getKey(), entry.getValue());
                        changed = true;
                    }
                } catch (Exception e) {
                    throw new RuntimeException("Ошибка при установке комментария в конфигурацию.", e);
                }
            }
        }

        // One save covers both new keys and new comments, and a file with nothing added is not
        // rewritten.
        if (changed) {
            try {
                config.save(f);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }


    public String getFiledir() {
        return filedir;
    }

    public YamlConfiguration getConfig() {
        return config;
    }
}
