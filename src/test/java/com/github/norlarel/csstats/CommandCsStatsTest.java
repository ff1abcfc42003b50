/*
 * Starts the mod, runs its csstats command from the console, and expects the JavaScript config's
 * durability of 500 applied to item 100 and exactly one packet queued for each of the two
 * connected players.
 */
package com.github.norlarel.csstats;

import static org.junit.Assert.assertEquals;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import org.junit.After;
import org.junit.Test;

public class CommandCsStatsTest {

    @After
    public void clear() {
        // Deletes config/ so the next test scans no leftover files.
        Fixture.clearConfigs();
    }

    @Test
    public void commandAppliesTheConfigsAndSendsToEveryPlayer() throws Exception {
        Fixture.registerItems();
        Fixture.write("mods/1.1/items/sword.js", "id = 100;", "maxDamage = 500;");
        MinecraftServer server = new MinecraftServer();
        EntityPlayerMP first = new EntityPlayerMP();
        EntityPlayerMP second = new EntityPlayerMP();
        // The new server is the running one, so these two players are the ones the command sends
        // to.
        server.func_71203_ab().field_72404_b.add(first);
        server.func_71203_ab().field_72404_b.add(second);
        FMLServerStartingEvent event = new FMLServerStartingEvent();
        new CsStats().serverStarting(event);

        event.commands.get("csstats").func_71515_b(server, new String[0]);

        assertEquals(500, Fixture.item(100).func_77612_l());
        assertEquals(1, first.field_71135_a.sentPackets.size());
        assertEquals(1, second.field_71135_a.sentPackets.size());
    }
}
