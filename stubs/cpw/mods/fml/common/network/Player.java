// Stand-in for FML's cpw.mods.fml.common.network.Player: a player on either side.
package cpw.mods.fml.common.network;

public interface Player {
}
