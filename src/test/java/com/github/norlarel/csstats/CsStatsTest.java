/*
 * Checks that starting the mod registers the csstats command and makes player joins send stats.
 */
package com.github.norlarel.csstats;

import static org.junit.Assert.assertEquals;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import org.junit.Test;

public class CsStatsTest {

    @Test
    public void serverStartRegistersTheCommandAndSubscribesToJoins() {
        Fixture.registerItems();
        EntityPlayerMP player = new EntityPlayerMP();
        // Posted before the mod's server start, this join must leave the player's packet list
        // empty.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, new World(false)));
        assertEquals(0, player.field_71135_a.sentPackets.size());

        FMLServerStartingEvent event = new FMLServerStartingEvent();
        new CsStats().serverStarting(event);
        assertEquals("csstats", event.commands.get("csstats").func_71517_b());

        // The same join after serverStarting now queues exactly one stats packet.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, new World(false)));
        assertEquals(1, player.field_71135_a.sentPackets.size());
    }
}
