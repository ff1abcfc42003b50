// Stand-in for CustomStuff 2's cubex2.cs2.item.ICSItem: an item made from a CustomStuff 2 config.
package cubex2.cs2.item;

public interface ICSItem {

    /** Returns the item's attributes. */
    CSItemAttributes getAttributes();
}
