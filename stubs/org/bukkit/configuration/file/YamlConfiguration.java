// Stand-in for the Bukkit server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Object loaded = new Yaml().load(Files.readString(file.toPath()));
            if (loaded instanceof Map) {
                config.values = (Map<String, Object>) loaded;
            }
        } catch (IOException | YAMLException e) {
            // gives an empty configuration
        }
        return config;
    }

    public void save(File file) throws IOException {
        // Missing parent folders are not created here, unlike Bukkit's save, which creates them.
        Files.writeString(file.toPath(), new Yaml().dump(values));
    }
}
