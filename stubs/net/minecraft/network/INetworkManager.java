// Stand-in for Minecraft 1.6.4's net.minecraft.network.INetworkManager.
package net.minecraft.network;

public interface INetworkManager {
}
