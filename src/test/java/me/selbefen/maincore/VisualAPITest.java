/*
 * Checks that VisualAPI's titles, action bar, messages, sounds, experience and levels reach the
 * players meant, read back as the text lines the test server shows for each packet or effect.
 */
package me.selbefen.maincore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import me.selbefen.maincore.utils.VisualAPI;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.junit.jupiter.api.Test;

class VisualAPITest extends ServerTest {

    private final VisualAPI visual = new VisualAPI();

    @Test
    void titlesReachEveryoneAndAnActionBarOnePlayer() {
        visual.sendAllTitle("Welcome", "to the server", 5, 40, 5);
        for (String name : new String[] {"Steve", "Alex"}) {
            assertEquals(Arrays.asList("title times: 5, 40, 5", "title: Welcome", "subtitle: to the server"), tail(name, 3));
        }
        visual.sendActionBar(Bukkit.getPlayer("Alex"), "Hello Alex");
        assertLast("Alex", "action bar: Hello Alex");
        assertLast("Steve", "subtitle: to the server");
        // Quotes and a backslash must arrive unchanged through the JSON text of the title packets.
        visual.sendTitle(Bukkit.getPlayer("Steve"), "Say \"hi\"", "C:\\games");
        assertEquals(Arrays.asList("title: Say \"hi\"", "subtitle: C:\\games"), tail("Steve", 2));
    }

    @Test
    void messagesSoundsExpAndLevelsReachEveryone() {
        visual.sendAllMessage("hi all");
        visual.sendAllSound(Sound.LEVEL_UP);
        visual.sendAllExp(30);
        visual.setAllLevel(7);
        for (String name : new String[] {"Steve", "Alex"}) {
            // The four effects show in the order they were sent, with 30 experience shown as exp:
            // 0.5.
            assertEquals(Arrays.asList("hi all", "sound: LEVEL_UP", "exp: 0.5", "level: 7"), tail(name, 4));
        }
    }
}
