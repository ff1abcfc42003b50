// Stand-in for Minecraft 1.6.4's net.minecraft.server.management.ServerConfigurationManager: the connected players.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {

    /** The connected players. */
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();
}
