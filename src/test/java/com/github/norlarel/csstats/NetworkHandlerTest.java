/*
 * Checks the client side of the stats packet, a gzipped 0 byte, an entry count and five ints per
 * entry (item slot, damage, durability, defence, max stack). Every value but the sentinel is
 * applied and slots with no item are skipped; a server player or another channel changes nothing.
 */
package com.github.norlarel.csstats;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemArmor;
import net.minecraft.network.packet.Packet250CustomPayload;

import org.junit.Before;
import org.junit.Test;

public class NetworkHandlerTest {

    /**
     * Integer.MIN_VALUE marks a stat the entry leaves unchanged.
     */
    private static final int NONE = Integer.MIN_VALUE;

    private final Player client = new Player() {
    };

    @Before
    public void registerItems() {
        Fixture.registerItems();
    }

    @Test
    public void clientAppliesEveryStatButTheSentinelAndSkipsUnknownIds() throws Exception {
        // Slot 40000 lies past the 32000-slot item array and is skipped; 356 sets the sword's
        // damage and durability, 357 the armour's defence and max stack.
        Packet250CustomPayload packet = packet("CsStats", 3,
                40000, 1, 2, 3, 4,
                356, 9, 500, NONE, NONE,
                357, NONE, NONE, 8, 16);

        new NetworkHandler().onPacketData(null, packet, client);

        assertEquals(Integer.valueOf(9), Reflect.currentDamageSmart(Fixture.item(100)));
        assertEquals(500, Fixture.item(100).func_77612_l());
        // Its max stack was sent as the sentinel, so it keeps the default 64.
        assertEquals(64, Fixture.item(100).func_77639_j());
        assertEquals(165, Fixture.item(101).func_77612_l());
        assertEquals(Integer.valueOf(8), Reflect.currentDefence((ItemArmor) Fixture.item(101)));
        assertEquals(16, Fixture.item(101).func_77639_j());
    }

    @Test
    public void serverPlayersAndOtherChannelsChangeNothing() throws Exception {
        // An EntityPlayerMP is a server player, so this packet is ignored even though its channel
        // matches.
        new NetworkHandler().onPacketData(null, packet("CsStats", 1, 356, 9, 500, NONE, NONE), new EntityPlayerMP());
        new NetworkHandler().onPacketData(null, packet("Other", 1, 356, 9, 500, NONE, NONE), client);

        assertEquals(250, Fixture.item(100).func_77612_l());
        assertEquals(Integer.valueOf(6), Reflect.currentDamageSmart(Fixture.item(100)));
    }

    /** Gzips id byte 0 and the ints, as the server sends them. */
    private static Packet250CustomPayload packet(String channel, int... ints) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes));
        out.writeByte(0);
        for (int i : ints) {
            out.writeInt(i);
        }
        // Closing finishes the gzip stream and writes its trailer; taking the bytes before this
        // would give an incomplete stream.
        out.close();
        return new Packet250CustomPayload(channel, bytes.toByteArray());
    }
}
