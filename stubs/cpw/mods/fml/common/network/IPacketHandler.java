// Stand-in for FML's cpw.mods.fml.common.network.IPacketHandler: receives the packets of a mod's channels.
package cpw.mods.fml.common.network;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public interface IPacketHandler {

    /** Handles a packet that the player received. */
    void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player);
}
