/*
 * Receives the stats payload and writes each value onto the local Item objects. onPacketData
 * filters by channel and sender, gunzips the data, checks the leading type byte and hands the rest
 * to applyItemSync. applyItemSync reads entries in exactly the order ItemStatsSync.build wrote
 * them.
 */
package com.github.norlarel.csstats;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public class NetworkHandler implements IPacketHandler {

    public static final String CHANNEL = "CsStats";

    public static final byte PACKET_ITEM_SYNC = 0x00;

    /**
     * Marks a stat that was not sent, so a real value equal to Integer.MIN_VALUE cannot be
     * carried.
     */
    static final int SENTINEL = Integer.MIN_VALUE;

    @Override
    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet,
            Player player) {
        if (!CHANNEL.equals(packet.field_73630_a) || packet.field_73629_c == null) {
            return;
        }
        if (player instanceof EntityPlayerMP) {
            // Item sync only travels from server to client; the server applies its own configs.
            return;
        }
        try {
            byte[] raw = gunzip(packet.field_73629_c);
            ByteArrayDataInput in = ByteStreams.newDataInput(raw);
            byte packetId = in.readByte();
            // Unknown type bytes are ignored. A read or decompression error is printed and drops
            // the rest of the payload, but entries already applied stay in place.
            if (packetId == PACKET_ITEM_SYNC) {
                applyItemSync(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyItemSync(ByteArrayDataInput in) {
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            int itemId = in.readInt();
            int damage = in.readInt();
            int durability = in.readInt();
            int defence = in.readInt();
            int maxStack = in.readInt();

            // All five ints are read before the range check, so a skipped entry still leaves the
            // stream aligned for the next one.
            if (itemId < 0 || itemId >= Item.field_77698_e.length) {
                continue;
            }
            Item item = Item.field_77698_e[itemId];
            if (item == null) {
                continue;
            }
            if (durability != SENTINEL) {
                item.func_77656_e(durability);
            }
            if (maxStack != SENTINEL) {
                item.func_77625_d(maxStack);
            }
            if (defence != SENTINEL && item instanceof ItemArmor) {
                Reflect.applyDefence((ItemArmor) item, defence);
            }
            // Entries are applied in payload order, so when an item appears twice, the later
            // entry's values win.
            if (damage != SENTINEL) {
                Reflect.applyDamageSmart(item, damage);
            }
        }
    }

    private static byte[] gunzip(byte[] input) throws IOException {
        GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(input));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            while ((n = gz.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            gz.close();
        }
        return out.toByteArray();
    }
}
