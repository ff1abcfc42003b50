package com.github.norlarel.csstats;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cubex2.cs2.item.CSItem;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemSword;

/**
 * The game's items and config files for the tests, which run in a folder under target/.
 */
final class Fixture {

    private Fixture() {
    }

    /** Registers a sword, an armour, a plain item and a CustomStuff 2 item at config ids 100 to 103. */
    static void registerItems() {
        Item.field_77698_e = new Item[32000];
        new ItemSword(100, 6f).func_77656_e(250);
        new ItemArmor(101, 3).func_77656_e(165);
        new Item(102);
        new CSItem(103, 4);
    }

    /** Returns the item at a config id. */
    static Item item(int id) {
        return Item.field_77698_e[id + 256];
    }

    /** Writes a config file under config/CustomStuff, one line a string. */
    static void write(String path, String... lines) throws IOException {
        File file = new File("config/CustomStuff/" + path);
        file.getParentFile().mkdirs();
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            text.append(line).append('\n');
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /** Removes the config files. */
    static void clearConfigs() {
        delete(new File("config"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
