/*
 * Checks what the server sends a joining player: one packet on the CsStats channel whose gzipped
 * data is a 0 byte, an entry count and five ints per config item. The values come from the items'
 * current stats, and the configs' stats stay unapplied. A join into a client world, or one by an
 * entity that is not a server player, sends nothing.
 */
package com.github.norlarel.csstats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.zip.GZIPInputStream;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemArmor;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlayerJoinTest {

    private static final int NONE = Integer.MIN_VALUE;

    @BeforeClass
    public static void startServer() {
        new CsStats().serverStarting(new FMLServerStartingEvent());
    }

    @After
    public void clear() {
        Fixture.clearConfigs();
    }

    @Test
    public void joiningPlayerGetsTheItemsCurrentStatsUnapplied() throws Exception {
        Fixture.registerItems();
        Fixture.write("mods/1.1/items/sword.js", "id = 100;", "maxDamage = 500;", "damage[0] = 9;");
        Fixture.write("items/armor/plate.yml", "id: 101", "durability: 300", "defence: 8");
        EntityPlayerMP player = new EntityPlayerMP();

        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, new World(false)));

        assertEquals(1, player.field_71135_a.sentPackets.size());
        Packet250CustomPayload packet = player.field_71135_a.sentPackets.get(0);
        assertEquals("CsStats", packet.field_73630_a);
        DataInputStream in = new DataInputStream(
                new GZIPInputStream(new ByteArrayInputStream(packet.field_73629_c)));
        assertEquals(0, in.readByte());
        assertEquals(2, in.readInt());
        int[] entries = new int[10];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = in.readInt();
        }
        // Sword at 356 has damage 6 and durability 250 as built, with defence and stack unsent;
        // armour at 357 has durability 165 and defence 3, with damage and stack unsent. The
        // configs' 9, 500, 300 and 8 are not used.
        assertArrayEquals(new int[] {356, 6, 250, NONE, NONE, 357, NONE, 165, 3, NONE}, entries);
        // A -1 means the stream ends right after the two entries.
        assertEquals(-1, in.read());
        assertEquals(250, Fixture.item(100).func_77612_l());
        assertEquals(Integer.valueOf(3), Reflect.currentDefence((ItemArmor) Fixture.item(101)));
    }

    @Test
    public void clientWorldsAndOtherEntitiesGetNothing() throws Exception {
        Fixture.registerItems();
        Fixture.write("mods/1.1/items/sword.js", "id = 100;", "maxDamage = 500;");
        EntityPlayerMP player = new EntityPlayerMP();

        // True marks a client world, where the join is ignored.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, new World(true)));
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(new Entity() {
        }, new World(false)));

        assertEquals(0, player.field_71135_a.sentPackets.size());
    }
}
