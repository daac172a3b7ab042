// Stand-in of the Bukkit API's plugin base class: the stand-in server fills it in when it loads the plugin,
// and is its plugin manager, services manager and plugin loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private CraftServer server;
    private PluginDescriptionFile description;

    public final void init(CraftServer server, PluginDescriptionFile description) {
        this.server = server;
        this.description = description;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public CraftServer getServer() {
        return server;
    }

    public CraftServer getPluginLoader() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return new File(server.getPluginsFolder(), description.getName());
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    /**
     * Copies a file out of the plugin jar into the data folder; an existing file is kept unless replace is set.
     */
    public void saveResource(String name, boolean replace) {
        File file = new File(getDataFolder(), name);
        if (file.exists() && !replace) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalArgumentException(name + " is not in the plugin jar");
            }
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
