// Stand-in for a CustomStuff 2 attribute: one value a metadata.
package cubex2.cs2.item;

public class CSAttribute {

    public Integer[] value;
}
