// Stand-in for a CustomStuff 2 item's attributes: the damage attribute.
package cubex2.cs2.item;

public class CSItemAttributes {

    public final CSAttribute damage = new CSAttribute();
}
