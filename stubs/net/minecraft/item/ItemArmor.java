// Stand-in for Minecraft 1.6.4's net.minecraft.item.ItemArmor: armour whose defence is field_77879_b.
package net.minecraft.item;

public class ItemArmor extends Item {

    /** The defence this armour gives. */
    public final int field_77879_b;

    public ItemArmor(int id, int defence) {
        super(id);
        this.field_77879_b = defence;
    }
}
