// Stand-in of the Bukkit API's YAML configuration: dotted paths over nested sections, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

@SuppressWarnings("unchecked")
public class YamlConfiguration {

    private Map<String, Object> root = new LinkedHashMap<>();

    /**
     * A missing or unreadable file gives an empty configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            // Failures are dropped silently, whereas Bukkit's loadConfiguration logs them.
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            // left empty
        }
        return config;
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Object data = new Yaml().load(in);
            if (data != null && !(data instanceof Map)) {
                throw new InvalidConfigurationException(file + " does not hold a YAML mapping");
            }
            root = data == null ? new LinkedHashMap<String, Object>() : (Map<String, Object>) data;
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
    }

    /**
     * Unlike Bukkit's save, missing parent folders are not created, so writing fails if they are
     * absent.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, out);
        }
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<String, Object>) value).get(key);
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<Object>) value) {
                // Every item is kept as text, null as "null"; Bukkit's getStringList keeps only
                // strings and primitive wrappers.
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    /**
     * A key on the way that holds no section is replaced by a new section.
     */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = section.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                section.put(keys[i], next);
            }
            section = (Map<String, Object>) next;
        }
        // A null value is stored as null; Bukkit's set removes the key instead.
        section.put(keys[keys.length - 1], value);
    }
}
