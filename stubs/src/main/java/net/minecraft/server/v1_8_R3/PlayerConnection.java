// Stand-in of the host's connection to a game client: a packet sent is shown as the client would show it.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {

    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        player.sendMessage(packet.shown());
    }
}
