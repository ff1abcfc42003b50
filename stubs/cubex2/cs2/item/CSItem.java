// Stand-in for a CustomStuff 2 item: an Item whose damage lives in its attributes.
package cubex2.cs2.item;

import net.minecraft.item.Item;

public class CSItem extends Item implements ICSItem {

    private final CSItemAttributes attributes = new CSItemAttributes();

    public CSItem(int id, int damage) {
        super(id);
        attributes.damage.value = new Integer[] {damage};
    }

    @Override
    public CSItemAttributes getAttributes() {
        return attributes;
    }
}
