/*
 * Hooks stat syncing into server start-up and world entry. Starting the server registers the
 * command and subscribes this instance to the Forge event bus. After that, whenever an
 * EntityPlayerMP joins a world and field_72995_K is false, that player is sent the scanned stats
 * without applying them.
 */
package com.github.norlarel.csstats;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkMod;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Registers the {@code csstats} command and sends the scanned item stats to each player joining a world.
 */
@Mod(modid = "csstats", name = "csstats", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = true, channels = {"CsStats"}, packetHandler = NetworkHandler.class)
public class CsStats {

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandCsStats());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @ForgeSubscribe
    public void onPlayerJoinWorld(EntityJoinWorldEvent event) {
        if (!event.world.field_72995_K && event.entity instanceof EntityPlayerMP) {
            ItemStatsSync.sendTo((EntityPlayerMP) event.entity, false);
        }
    }
}
