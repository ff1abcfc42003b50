package com.github.norlarel.csstats;

/**
 * One item's worth of effective stats, collected on the server. A null stat is not synced.
 */
final class SyncEntry {
    /**
     * Item array index, already offset by 256.
     */
    final int itemId;
    Integer damage;
    Integer durability;
    Integer defence;
    Integer maxStack;

    SyncEntry(int itemId) {
        this.itemId = itemId;
    }
}
