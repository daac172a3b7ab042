/*
 * Drives each command through the test server's console and checks what the sender, the target and
 * the console are shown, as Steve (every permission) and Alex (none until a perm line gives him
 * one). Expected texts come from Utils.get, so the checks follow messages.yml rather than fixed
 * wording; only chat lines and effects the server reports as text, such as "flight allowed" or
 * "game mode", are written out literally.
 */
package me.selbefen.maincore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import me.selbefen.maincore.utils.Utils;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

    @Test
    void chatListsClearsAndMutes() {
        input("Steve: /chat");
        // With no argument /chat lists its subcommands, and the last line shown is a lone space.
        assertLast("Steve", " ");
        assertTrue(saw("Steve", "/chat toggle"));
        input("Steve: /chat clear");
        assertLast("Steve", Utils.get("chat.cleared"));
        // A player's clear sends Alex no blank lines; the console's clear below sends him exactly
        // 100.
        assertEquals(0, shown("Alex").stream().filter(" "::equals).count());
        // mcore.chat alone does not allow clear: Alex still gets the no-permission message.
        input("perm Alex mcore.chat", "Alex: /chat clear");
        assertLast("Alex", Utils.get("messages.noperm"));
        input("/chat clear");
        assertLast("Alex", Utils.get("chat.cleared"));
        assertEquals(100, shown("Alex").stream().filter(" "::equals).count());
        // The console itself is not sent the cleared message.
        assertFalse(saw("console", "cleared"));

        input("Alex: /chat toggle");
        assertLast("Alex", Utils.get("messages.noperm"));
        // Steve mutes chat, so Alex's line is refused with the muted message and never reaches
        // Steve, as checked at the end.
        input("Steve: /chat toggle", "Alex: hi everyone");
        assertLast("Steve", Utils.get("chat.toggledon"));
        assertLast("Alex", Utils.get("chat.toggled"));
        input("Steve: 50% &agreen");
        // Steve may still talk while muted; the % survives the format, and &a becomes §a because
        // Steve holds every permission, while Alex's colour codes stay raw.
        assertLast("Alex", "§7Steve §8> §f50% §agreen");
        // A second toggle unmutes, so Alex's next line reaches Steve.
        input("Steve: /chat toggle", "Alex: hi again");
        assertLast("Steve", "§7Alex §8> §fhi again");
        assertFalse(saw("Steve", "hi everyone"));
    }

    @Test
    void flyTogglesOwnAndOthersFlight() {
        input("Steve: /fly");
        // The flight change itself is shown first, then the plugin's message.
        assertEquals(Arrays.asList("flight allowed: true", Utils.get("fly.toggleon")), tail("Steve", 2));
        input("Steve: /fly");
        assertLast("Steve", Utils.get("fly.toggleoff"));
        input("Steve: /fly Alex");
        assertTrue(shown("Alex").containsAll(Arrays.asList("flight allowed: true", Utils.get("fly.toggleon"))));
        assertLast("Steve", Utils.get("fly.toggleonother", "%player%", "Alex"));
        input("Steve: /fly Bob");
        assertLast("Steve", Utils.get("messages.notonline"));
        input("Alex: /fly");
        assertLast("Alex", Utils.get("messages.noperm"));
        // Line counts taken so Alex's /fly Steve can be shown to add exactly one line for Alex and
        // none for Steve.
        int alexLines = shown("Alex").size();
        int steveLines = shown("Steve").size();
        // mcore.fly is not enough to toggle another player's flight.
        input("perm Alex mcore.fly", "Alex: /fly Steve");
        assertEquals(alexLines + 1, shown("Alex").size());
        assertLast("Alex", Utils.get("messages.noperm"));
        assertEquals(steveLines, shown("Steve").size());
        input("/fly");
        // The console has no flight of its own, so /fly without a name is refused with the console
        // message.
        assertLast("console", Utils.get("messages.console"));
    }

    @Test
    void gamemodeCommandsSetOwnAndOthersMode() {
        // Each row: command, game mode the server reports, message key for one's own mode, message
        // key for another player's mode.
        String[][] modes = {{"gmc", "CREATIVE", "creative", "creativeother"}, {"gms", "SURVIVAL", "survival", "survivalother"},
            {"gma", "ADVENTURE", "adventure", "adventureother"}, {"gmsp", "SPECTATOR", "spectator", "spectatother"}};
        for (String[] mode : modes) {
            input("Steve: /" + mode[0]);
            assertTrue(saw("Steve", "game mode: " + mode[1]));
            assertLast("Steve", Utils.get("gamemode." + mode[2]));
            input("Steve: /" + mode[0] + " Alex");
            assertLast("Steve", Utils.get("gamemode." + mode[3], "%player%", "Alex"));
            assertTrue(saw("Alex", "game mode: " + mode[1]));
        }
        input("Alex: /gmc");
        assertLast("Alex", Utils.get("messages.noperm"));
        // With only the creative node Alex may not change Steve's mode, and a message of its own
        // is used for that case.
        input("perm Alex mcore.gamemode.creative", "Alex: /gmc Steve");
        assertLast("Alex", Utils.get("gamemode.gamemodeothernoperm"));
    }

    @Test
    void msgSendsPrivateMessages() {
        input("Steve: /msg Alex hello there");
        // %message% is expected to begin with a space, so the words after the name are each joined
        // with a space in front.
        assertLast("Steve", Utils.get("msg.messageto", "%you%", "You", "%recipient%", "Alex", "%message%", " hello there"));
        assertLast("Alex", Utils.get("msg.messagefrom", "%you%", "You", "%recipient%", "Steve", "%message%", " hello there"));
        // The recipient's name is matched in any case, so "alex" reaches Alex.
        input("Steve: /msg alex hi, Alex");
        assertLast("Alex", Utils.get("msg.messagefrom", "%you%", "You", "%recipient%", "Steve", "%message%", " hi, Alex"));
        input("Steve: /msg");
        assertLast("Steve", Utils.get("msg.help"));
        input("Steve: /msg Alex");
        assertLast("Steve", Utils.get("msg.specifymessage"));
        input("Steve: /msg Bob hi");
        assertLast("Steve", Utils.get("messages.notonline"));
        input("/msg Alex hi");
        assertLast("console", Utils.get("messages.console"));
    }

    @Test
    void mentionOffSilencesOnlyTheMentionedPlayer() {
        // Turning mentions off twice gives the disabled message, then the already-disabled one.
        input("Alex: /mention off", "Alex: /mention off");
        assertTrue(shown("Alex").contains(Utils.get("mention.disabled")));
        assertLast("Alex", Utils.get("mention.alreadydisabled"));
        // Steve still hears the level-up sound when Alex names him; Alex, with mentions off, hears
        // none when named.
        input("Steve: hey Alex", "Alex: hey Steve");
        assertFalse(saw("Alex", "sound: LEVEL_UP"));
        assertTrue(saw("Steve", "sound: LEVEL_UP"));
        input("Alex: /mention on", "Alex: /mention on", "Steve: hey Alex");
        assertTrue(shown("Alex").contains(Utils.get("mention.enabled")));
        assertTrue(shown("Alex").contains(Utils.get("mention.alreadyenabled")));
        assertTrue(saw("Alex", "sound: LEVEL_UP"));
        input("Alex: /mention");
        assertLast("Alex", Utils.get("mention.help"));
        input("/mention off");
        assertLast("console", Utils.get("messages.console"));
    }

    @Test
    void dayAndNightSetTheWorldTime() {
        input("Steve: /day");
        assertLast("Steve", Utils.get("time.setday", "%world%", "world"));
        // /day sets 1000 on the sender's own world, "world", and /night sets 13000; each world
        // reports its time under its own name.
        assertLast("world", "time: 1000");
        input("Steve: /night world_nether");
        assertLast("world_nether", "time: 13000");
        input("Steve: /day mars");
        assertLast("Steve", Utils.get("time.worldnotexist", "%world%", "mars"));
        input("Alex: /night");
        assertLast("Alex", Utils.get("messages.noperm"));
        // The console has no world, so /night without a name asks for one, while /day with a world
        // name works below.
        input("/night");
        assertLast("console", Utils.get("time.specifyworld"));
        input("/day world_nether");
        assertLast("world_nether", "time: 1000");
    }
}
