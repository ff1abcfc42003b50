/*
 * Gathers stats for items configured as YAML under five config/CustomStuff/items subfolders and,
 * when apply is set, first writes those values onto the matching Item objects. scan calls scanDir
 * once per folder with the keys that folder supports, and all results go into one shared list in
 * the order weapon, bow, shield, armor, item. A null key turns that stat off for the folder, for
 * both applying and reporting. A stat is reported whenever its key is enabled for the folder, even
 * if the file omits it, so the entry then carries the item's current value.
 */
package com.github.norlarel.csstats;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemSword;

/**
 * Scans item YAML files under config/CustomStuff/items/{weapon,bow,shield,armor,item}/ and returns the effective
 * values of the matching items, optionally applying the configured values first.
 */
final class CsSystemItemScan {

    private static final File WEAPON_DIR = new File("config/CustomStuff/items/weapon");
    private static final File BOW_DIR = new File("config/CustomStuff/items/bow");
    private static final File SHIELD_DIR = new File("config/CustomStuff/items/shield");
    private static final File ARMOR_DIR = new File("config/CustomStuff/items/armor");
    private static final File ITEM_DIR = new File("config/CustomStuff/items/item");

    private CsSystemItemScan() {
    }

    static List<SyncEntry> scan(boolean apply) {
        List<SyncEntry> out = new ArrayList<SyncEntry>();
        // Weapons take damage from damage and durability from use; bows and shields take
        // durability from duration; armor reads durability and defence; plain items read only
        // maxstacksize.
        scanDir(WEAPON_DIR, "damage", "use", null, null, apply, out);
        scanDir(BOW_DIR, null, "duration", null, null, apply, out);
        scanDir(SHIELD_DIR, null, "duration", null, null, apply, out);
        scanDir(ARMOR_DIR, null, "durability", "defence", null, apply, out);
        scanDir(ITEM_DIR, null, null, null, "maxstacksize", apply, out);
        return out;
    }

    private static void scanDir(File dir, String damageKey, String durabilityKey, String defenceKey, String maxStackKey,
            boolean apply, List<SyncEntry> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (!f.getName().toLowerCase().endsWith(".yml")) {
                continue;
            }
            try {
                Map<String, String> yaml = MiniYaml.parse(f);
                Integer id = MiniYaml.getInt(yaml, "id");
                if (id == null) {
                    continue;
                }
                // The YAML id is offset by 256 into the item array, so id 500 reads slot 756; ids
                // out of range and empty slots are skipped.
                int itemId = id + 256;
                if (itemId < 0 || itemId >= Item.field_77698_e.length) {
                    continue;
                }
                Item item = Item.field_77698_e[itemId];
                if (item == null) {
                    continue;
                }

                if (apply) {
                    if (durabilityKey != null) {
                        Integer v = MiniYaml.getInt(yaml, durabilityKey);
                        if (v != null) {
                            item.func_77656_e(v);
                        }
                    }
                    if (maxStackKey != null) {
                        Integer v = MiniYaml.getInt(yaml, maxStackKey);
                        if (v != null) {
                            item.func_77625_d(v);
                        }
                    }
                    // Damage is applied only to ItemSword items, so a weapon file pointing at any
                    // other item type leaves its damage unchanged.
                    if (damageKey != null && item instanceof ItemSword) {
                        Integer v = MiniYaml.getInt(yaml, damageKey);
                        if (v != null) {
                            Reflect.applyDamageSmart(item, v);
                        }
                    }
                    if (defenceKey != null && item instanceof ItemArmor) {
                        Integer v = MiniYaml.getInt(yaml, defenceKey);
                        if (v != null) {
                            Reflect.applyDefence((ItemArmor) item, v);
                        }
                    }
                }

                SyncEntry entry = new SyncEntry(itemId);
                if (durabilityKey != null) {
                    entry.durability = item.func_77612_l();
                }
                if (maxStackKey != null) {
                    entry.maxStack = item.func_77639_j();
                }
                if (damageKey != null && item instanceof ItemSword) {
                    entry.damage = Reflect.currentDamageSmart(item);
                }
                if (defenceKey != null && item instanceof ItemArmor) {
                    entry.defence = Reflect.currentDefence((ItemArmor) item);
                }
                out.add(entry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
