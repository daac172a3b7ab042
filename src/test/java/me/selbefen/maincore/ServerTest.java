/*
 * Gives each test a new server in a fresh temporary folder with the compiled plugin loaded, then
 * lets it play console lines and read back, per player, world or the console, the lines that name
 * has been shown. The plugin's data files under plugins/MainCore can be read or edited in place
 * between steps.
 */
package me.selbefen.maincore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.selbefen.maincore.Commands.ChatCommands;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a fresh folder with the plugin loaded from its plugin.yml; Steve holds every
 * permission and Alex none.
 */
abstract class ServerTest {

    @TempDir
    File folder;
    CraftServer server;

    @BeforeEach
    void start() throws Exception {
        // muted is static and outlives a test's server, so it is reset before each start;
        // otherwise a test that mutes chat would silence the next.
        ChatCommands.muted = false;
        server = new CraftServer(folder);
        server.load(new File("target/classes"));
        // Permissions are kept by name, so Steve gets * here and Alex starts with none.
        input("join Steve", "perm Steve *", "join Alex");
    }

    void input(String... lines) {
        for (String line : lines) {
            server.input(line);
        }
    }

    List<String> shown(String who) {
        return server.shown(who);
    }

    String last(String who) {
        List<String> lines = shown(who);
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    List<String> tail(String who, int count) {
        List<String> lines = shown(who);
        // Throws when fewer than count lines have been shown.
        return lines.subList(lines.size() - count, lines.size());
    }

    void assertLast(String who, String expected) {
        // A null expected value would otherwise pass against a name that was shown nothing, since
        // last gives null then.
        assertNotNull(expected);
        assertEquals(expected, last(who));
    }

    boolean saw(String who, String text) {
        return shown(who).stream().anyMatch(line -> line.contains(text));
    }

    File data(String name) {
        return new File(folder, "plugins/MainCore/" + name);
    }

    void edit(String name, String from, String to) throws IOException {
        Path path = data(name).toPath();
        String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        // Replaces every occurrence; a from that is absent leaves the file as it was without
        // failing.
        Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }
}
