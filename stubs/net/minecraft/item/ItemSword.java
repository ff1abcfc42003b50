// Stand-in for Minecraft 1.6.4's net.minecraft.item.ItemSword: a sword whose attack damage is its one float field.
package net.minecraft.item;

public class ItemSword extends Item {

    private float weaponDamage;

    public ItemSword(int id, float weaponDamage) {
        super(id);
        this.weaponDamage = weaponDamage;
    }
}
