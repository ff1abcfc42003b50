/*
 * Builds one gzip-compressed stats payload and sends it on the CsStats channel to one player or to
 * every player. build runs the script scan and then appends the YAML scan, so script entries come
 * first; when apply is true, both scans also change the server's Item objects before the values
 * are read. Every call rescans the files, while sendToAll builds once and sends the same bytes to
 * each player.
 */
package com.github.norlarel.csstats;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side entry point: scans the item configs, optionally applies them to the Item instances (damage /
 * durability / defence / max stack), then sends the resulting stats to clients.
 */
public final class ItemStatsSync {

    private ItemStatsSync() {
    }

    /**
     * Scans + (optionally) applies, then sends the resulting sync payload to the given player.
     * applyToItems=true also mutates the Item instances on this side.
     */
    public static void sendTo(EntityPlayerMP player, boolean applyToItems) {
        byte[] payload = build(applyToItems);
        // When build fails it returns null and nothing is sent; a player whose field_71135_a is
        // null is skipped.
        if (payload == null || player == null || player.field_71135_a == null) {
            return;
        }
        try {
            player.field_71135_a.func_72567_b(
                    new Packet250CustomPayload(NetworkHandler.CHANNEL, payload));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the sync payload to every connected player.
     */
    public static void sendToAll(boolean applyToItems) {
        byte[] payload = build(applyToItems);
        if (payload == null) {
            return;
        }
        try {
            List<EntityPlayerMP> players = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
            // An exception for one player ends the loop, so the players after it receive nothing
            // from this call.
            for (EntityPlayerMP player : players) {
                player.field_71135_a
                        .func_72567_b(new Packet250CustomPayload(NetworkHandler.CHANNEL, payload));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------
    // Payload building
    // ------------------------------------------------------------------

    private static byte[] build(boolean applyToItems) {
        try {
            List<SyncEntry> entries = Cs2ItemScan.scan(applyToItems);
            entries.addAll(CsSystemItemScan.scan(applyToItems));

            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            // The layout is one type byte, an int count, then five ints per entry: id, damage,
            // durability, defence, maxStack. Two entries take 1 + 4 + 2 × 20 = 45 bytes before
            // compression, and NetworkHandler reads them back in the same order.
            out.writeByte(NetworkHandler.PACKET_ITEM_SYNC);
            out.writeInt(entries.size());
            for (SyncEntry e : entries) {
                out.writeInt(e.itemId);
                // A null stat is written as SENTINEL, which tells the receiver to leave that stat
                // unchanged.
                out.writeInt(e.damage != null ? e.damage : NetworkHandler.SENTINEL);
                out.writeInt(e.durability != null ? e.durability : NetworkHandler.SENTINEL);
                out.writeInt(e.defence != null ? e.defence : NetworkHandler.SENTINEL);
                out.writeInt(e.maxStack != null ? e.maxStack : NetworkHandler.SENTINEL);
            }
            return gzip(out.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] gzip(byte[] input) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(baos);
        gz.write(input);
        gz.close();
        return baos.toByteArray();
    }
}
