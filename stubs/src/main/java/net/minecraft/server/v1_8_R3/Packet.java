// Stand-in of the host's packet type: what the game client shows for it.
package net.minecraft.server.v1_8_R3;

public interface Packet {

    String shown();
}
