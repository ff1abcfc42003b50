/*
 * Collects stats for items defined by the scripts in config/CustomStuff/mods/1.1/items and, when
 * asked, first writes the scripted values onto the live Item objects. scan lists the .js files and
 * resolves each file's numeric id from its own text, or else from a name-to-id map built once from
 * mod.js. It then looks up the item at id + 256 and reports one SyncEntry per resolved item. A
 * stat is reported only when its key appears in the script, and it is read back from the item
 * after any apply. Values come from regular expressions, not from running the script, and the
 * first match of each pattern wins.
 */
package com.github.norlarel.csstats;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

/**
 * Scans config/CustomStuff/mods/1.1/items/*.js. Reads a minimal subset of attribute assignments and optionally
 * applies them to the matching {@link Item} instance.
 * <p>
 * Item IDs are resolved from an {@code id = N;} line inside the .js file, falling back to the
 * {@code addItemIdProperty(obj, N) / addItem("name")} pairs in {@code mod.js}.
 */
final class Cs2ItemScan {

    private static final File MOD_DIR = new File("config/CustomStuff/mods/1.1");
    private static final File JS_DIR = new File(MOD_DIR, "items");
    private static final File MOD_SCRIPT = new File(MOD_DIR, "mod.js");

    /**
     * The word boundary keeps names such as maxid from matching, while item.id = 12 still captures
     * 12.
     */
    private static final Pattern ID_LITERAL = Pattern.compile("\\bid\\s*=\\s*(\\d+)\\s*;?");
    /**
     * Captures N from addItemIdProperty("...", N); and the name from the first addItem("...") that
     * starts within 120 characters after it. For example, addItemIdProperty("sword", 4000);
     * addItem("sword.js") maps sword.js to 4000.
     */
    private static final Pattern MOD_SCRIPT_PAIR = Pattern.compile(
            "addItemIdProperty\\(\\s*\"[^\"]+\"\\s*,\\s*(\\d+)\\s*\\)\\s*;[\\s\\S]{0,120}?addItem\\(\\s*\"([^\"]+)\"");
    private static final Pattern JS_MAXDAMAGE = Pattern.compile("maxDamage\\s*=\\s*(\\d+)\\s*;?");
    private static final Pattern JS_DAMAGE0 = Pattern.compile("damage\\[0\\]\\s*=\\s*(\\d+)\\s*;?");
    private static final Pattern JS_DAMAGE_REDUCTION = Pattern.compile("damageReduction\\s*=\\s*(\\d+)\\s*;?");
    private static final Pattern JS_MAXSTACK = Pattern.compile("\\bmaxStack\\s*=\\s*(\\d+)\\s*;?");

    private Cs2ItemScan() {
    }

    static List<SyncEntry> scan(boolean apply) {
        List<SyncEntry> out = new ArrayList<SyncEntry>();
        File[] files = JS_DIR.listFiles();
        // listFiles returns null when the folder is missing or is not a directory; the scan then
        // returns empty without reading mod.js.
        if (files == null) {
            return out;
        }
        // Shared by every file and keyed by the full file name, extension included, so the addItem
        // name must match it exactly.
        Map<String, Integer> idsFromModScript = parseModScriptPairs();
        for (File f : files) {
            if (!f.getName().toLowerCase().endsWith(".js")) {
                continue;
            }
            try {
                String text = readText(f);
                if (text == null) {
                    continue;
                }
                Integer id = readInt(text, ID_LITERAL);
                if (id == null) {
                    id = idsFromModScript.get(f.getName());
                }
                if (id == null) {
                    continue;
                }
                // Script ids are offset by 256 into the item array, so id 4000 reads slot 4256; an
                // id of -300 gives -44 and is skipped.
                int itemId = id + 256;
                if (itemId < 0 || itemId >= Item.field_77698_e.length) {
                    continue;
                }
                Item item = Item.field_77698_e[itemId];
                if (item == null) {
                    continue;
                }

                // Each stat is written only when its pattern matches; defence reaches only
                // ItemArmor items, while damage is passed to applyDamageSmart for any item type.
                if (apply) {
                    Integer durability = readInt(text, JS_MAXDAMAGE);
                    if (durability != null) {
                        item.func_77656_e(durability);
                    }
                    Integer maxStack = readInt(text, JS_MAXSTACK);
                    if (maxStack != null) {
                        item.func_77625_d(maxStack);
                    }
                    Integer damage = readInt(text, JS_DAMAGE0);
                    if (damage != null) {
                        Reflect.applyDamageSmart(item, damage);
                    }
                    Integer defence = readInt(text, JS_DAMAGE_REDUCTION);
                    if (defence != null && item instanceof ItemArmor) {
                        Reflect.applyDefence((ItemArmor) item, defence);
                    }
                }

                // Reporting depends on which keys appear in the script, not on apply, so with
                // apply false the entry carries the item's current values.
                SyncEntry entry = new SyncEntry(itemId);
                if (JS_MAXDAMAGE.matcher(text).find()) {
                    entry.durability = item.func_77612_l();
                }
                if (JS_MAXSTACK.matcher(text).find()) {
                    entry.maxStack = item.func_77639_j();
                }
                if (JS_DAMAGE0.matcher(text).find()) {
                    entry.damage = Reflect.currentDamageSmart(item);
                }
                if (JS_DAMAGE_REDUCTION.matcher(text).find() && item instanceof ItemArmor) {
                    entry.defence = Reflect.currentDefence((ItemArmor) item);
                }
                out.add(entry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * Later pairs for the same name replace earlier ones, and a pair whose number overflows int is
     * dropped.
     */
    private static Map<String, Integer> parseModScriptPairs() {
        Map<String, Integer> out = new HashMap<String, Integer>();
        String text = readText(MOD_SCRIPT);
        if (text == null) {
            return out;
        }
        Matcher m = MOD_SCRIPT_PAIR.matcher(text);
        while (m.find()) {
            try {
                out.put(m.group(2), Integer.parseInt(m.group(1)));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    private static Integer readInt(String text, Pattern pattern) {
        Matcher m = pattern.matcher(text);
        return m.find() ? Integer.parseInt(m.group(1)) : null;
    }

    /**
     * The buffer is sized from file.length(), and the loop stops when the buffer is full or the
     * stream ends early. Only the off bytes actually read are decoded as UTF-8, and any failure
     * returns null, so the caller skips the file.
     */
    private static String readText(File file) {
        if (!file.isFile()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[(int) file.length()];
                int off = 0;
                int read;
                while (off < buf.length && (read = in.read(buf, off, buf.length - off)) >= 0) {
                    off += read;
                }
                return new String(buf, 0, off, java.nio.charset.StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
