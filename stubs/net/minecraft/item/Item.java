// Stand-in for Minecraft 1.6.4's net.minecraft.item.Item: the game's item array and the stats csstats sets.
package net.minecraft.item;

public class Item {

    /** The game's items, by config id + 256. */
    public static Item[] field_77698_e = new Item[32000];

    private int maxStackSize = 64;
    private int maxDamage;

    /** Puts the item at slot {@code id + 256}, as the game does. */
    public Item(int id) {
        field_77698_e[256 + id] = this;
    }

    /** Sets the max damage (durability). */
    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    /** Returns the max damage (durability). */
    public int func_77612_l() {
        return maxDamage;
    }

    /** Sets the max stack size. */
    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    /** Returns the max stack size. */
    public int func_77639_j() {
        return maxStackSize;
    }
}
