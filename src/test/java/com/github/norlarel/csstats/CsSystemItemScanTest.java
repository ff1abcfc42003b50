/*
 * Checks the scan of YAML item files under items/, whose folder decides how keys map: weapon reads
 * damage and use, armor reads durability and defence, bow reads duration and item reads
 * maxstacksize. With true the stats are applied; with false the entries report the items' current
 * values for the folder's keys. Files without an id yield no entry.
 */
package com.github.norlarel.csstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CsSystemItemScanTest {

    @Before
    public void registerItems() {
        Fixture.registerItems();
    }

    @After
    public void clear() {
        Fixture.clearConfigs();
    }

    @Test
    public void yamlStatsOfEachFolderAreApplied() throws Exception {
        // Fixture registers ids 100 to 103 only, so a plain item is added at 104 for the item
        // folder.
        new Item(104);
        Fixture.write("items/weapon/sword.yml", "id: 100", "damage: 9", "use: 500");
        // The comment line holds a colon but starts with #, so it and the blank line are skipped.
        Fixture.write("items/armor/plate.yml", "# plate armour: iron", "", "id: 101", "durability: 300", "defence: 8");
        Fixture.write("items/bow/bow.yml", "id: 102", "duration: 40");
        Fixture.write("items/item/stone.yml", "id: 104", "maxstacksize: 16");

        List<SyncEntry> entries = CsSystemItemScan.scan(true);

        assertEquals(4, entries.size());
        assertEquals(Integer.valueOf(9), Reflect.currentDamageSmart(Fixture.item(100)));
        assertEquals(500, Fixture.item(100).func_77612_l());
        assertEquals(300, Fixture.item(101).func_77612_l());
        assertEquals(Integer.valueOf(8), Reflect.currentDefence((ItemArmor) Fixture.item(101)));
        assertEquals(40, Fixture.item(102).func_77612_l());
        assertEquals(16, Fixture.item(104).func_77639_j());
    }

    @Test
    public void damageGoesOnlyToSwordsAndDefenceOnlyToArmour() throws Exception {
        Fixture.write("items/weapon/gem.yml", "id: 103", "damage: 20");
        Fixture.write("items/armor/sword.yml", "id: 100", "defence: 8");

        List<SyncEntry> entries = CsSystemItemScan.scan(true);

        // Item 103 is a CustomStuff 2 item, not a sword, so its damage stays at the 4 it was built
        // with.
        assertEquals(Integer.valueOf(4), Reflect.currentDamageSmart(Fixture.item(103)));
        assertEquals(2, entries.size());
        // Weapon entries are expected before armor ones: entry 0 is the gem, with no damage, and
        // entry 1 the sword, with no defence.
        assertNull(entries.get(0).damage);
        assertNull(entries.get(1).defence);
    }

    @Test
    public void folderKeysAreSyncedUnappliedAndFilesWithoutIdAreSkipped() throws Exception {
        Fixture.write("items/armor/plate.yml", "id: 101");
        Fixture.write("items/weapon/sword.yml", "id: 100", "use: 500");
        Fixture.write("items/item/noid.yml", "maxstacksize: 16");

        List<SyncEntry> entries = CsSystemItemScan.scan(false);

        assertEquals(2, entries.size());
        // With false nothing is applied, so the sword keeps durability 250 despite use: 500.
        assertEquals(250, Fixture.item(100).func_77612_l());
        SyncEntry sword = entries.get(0);
        assertEquals(Integer.valueOf(6), sword.damage);
        assertEquals(Integer.valueOf(250), sword.durability);
        SyncEntry plate = entries.get(1);
        assertEquals(Integer.valueOf(165), plate.durability);
        assertEquals(Integer.valueOf(3), plate.defence);
    }
}
