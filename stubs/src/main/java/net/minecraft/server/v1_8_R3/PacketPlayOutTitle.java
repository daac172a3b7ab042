// Stand-in of the host's title packet: the times, or a title or subtitle text.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {

    private final String shown;

    public PacketPlayOutTitle(int fadein, int stay, int fadeout) {
        shown = "title times: " + fadein + ", " + stay + ", " + fadeout;
    }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        shown = action.name().toLowerCase() + ": " + text.getText();
    }

    @Override
    public String shown() {
        return shown;
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE
    }
}
