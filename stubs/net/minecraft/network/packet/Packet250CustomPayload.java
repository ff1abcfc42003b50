// Stand-in for Minecraft 1.6.4's net.minecraft.network.packet.Packet250CustomPayload: a mod's data on a channel.
package net.minecraft.network.packet;

public class Packet250CustomPayload {

    /** The channel. */
    public String field_73630_a;
    /** The data. */
    public byte[] field_73629_c;

    public Packet250CustomPayload(String channel, byte[] data) {
        this.field_73630_a = channel;
        this.field_73629_c = data;
    }
}
