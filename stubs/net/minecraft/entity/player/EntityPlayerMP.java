// Stand-in for Minecraft 1.6.4's net.minecraft.entity.player.EntityPlayerMP: a player on the server.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.network.NetServerHandler;

public class EntityPlayerMP extends Entity implements Player, ICommandSender {

    /** The player's connection. */
    public NetServerHandler field_71135_a = new NetServerHandler();
}
