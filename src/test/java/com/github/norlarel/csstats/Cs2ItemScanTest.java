/*
 * Checks the scan of CustomStuff 2 JavaScript item files under mods/1.1: each file's stats are
 * applied to its item, and each file whose id finds an item yields one sync entry holding only the
 * stats that file set. The id comes from the file's own id literal, or else from an id property
 * that mod.js attaches to the file.
 */
package com.github.norlarel.csstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import net.minecraft.item.ItemArmor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Cs2ItemScanTest {

    @Before
    public void registerItems() {
        Fixture.registerItems();
    }

    @After
    public void clear() {
        Fixture.clearConfigs();
    }

    @Test
    public void jsStatsAreAppliedAndReadBack() throws Exception {
        Fixture.write("mods/1.1/items/sword.js", "id = 100;", "maxDamage = 500;", "damage[0] = 9;");
        Fixture.write("mods/1.1/items/plate.js", "id = 101;", "damageReduction = 8;");
        Fixture.write("mods/1.1/items/gem.js", "damage[0] = 11;", "maxStack = 16;");
        // gem.js has no id line, so it gets config id 103 through the gemId property that mod.js
        // attaches to it.
        Fixture.write("mods/1.1/mod.js", "addItemIdProperty(\"gemId\", 103);", "addItem(\"gem.js\");");

        List<SyncEntry> entries = Cs2ItemScan.scan(true);

        assertEquals(3, entries.size());
        assertEquals(500, Fixture.item(100).func_77612_l());
        assertEquals(Integer.valueOf(9), Reflect.currentDamageSmart(Fixture.item(100)));
        assertEquals(Integer.valueOf(8), Reflect.currentDefence((ItemArmor) Fixture.item(101)));
        assertEquals(Integer.valueOf(11), Reflect.currentDamageSmart(Fixture.item(103)));
        assertEquals(16, Fixture.item(103).func_77639_j());
        for (SyncEntry e : entries) {
            // 356 is config id 100 plus 256, the sword; the keys its file left out stay null.
            if (e.itemId == 356) {
                assertEquals(Integer.valueOf(9), e.damage);
                assertEquals(Integer.valueOf(500), e.durability);
                assertNull(e.defence);
                assertNull(e.maxStack);
            }
        }
    }

    @Test
    public void idLiteralWinsOverModJsAndFilesWithoutItemAreSkipped() throws Exception {
        Fixture.write("mods/1.1/items/sword.js", "id = 100;", "maxDamage = 500;");
        // Config id 500 lands at slot 756, where no item is registered, so this file adds no
        // entry.
        Fixture.write("mods/1.1/items/ghost.js", "id = 500;", "maxDamage = 7;");
        Fixture.write("mods/1.1/mod.js", "addItemIdProperty(\"swordId\", 102);", "addItem(\"sword.js\");");

        List<SyncEntry> entries = Cs2ItemScan.scan(true);

        assertEquals(1, entries.size());
        assertEquals(356, entries.get(0).itemId);
        assertEquals(500, Fixture.item(100).func_77612_l());
        // Item 102 keeps its unset durability of 0, since the sword file's literal id 100 wins
        // over mod.js's swordId.
        assertEquals(0, Fixture.item(102).func_77612_l());
    }
}
