// Stand-in for Minecraft 1.6.4's net.minecraft.network.NetServerHandler: keeps, in order, the packets sent to its
// player, where the game would write them to the player's connection.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.packet.Packet250CustomPayload;

public class NetServerHandler {

    /** The packets sent so far, oldest first. */
    public final List<Packet250CustomPayload> sentPackets = new ArrayList<Packet250CustomPayload>();

    /** Sends a packet to the player. */
    public void func_72567_b(Packet250CustomPayload packet) {
        sentPackets.add(packet);
    }
}
