/*
 * Reaches item stats that have no public setter: the armor defence field and the sword's float
 * damage field through reflection, and CustomStuff 2 attributes by matching an interface name.
 * Both fields are looked up once when the class loads. If a lookup finds nothing, the matching
 * apply method does nothing and the read method returns null. Damage reads and writes branch on
 * the same csAttributes check, so both go through the attributes when an item exposes them and
 * through the sword field otherwise.
 */
package com.github.norlarel.csstats;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemSword;

final class Reflect {

    /**
     * Tried as damageReduceAmount first, then field_77879_b; only fields declared directly on
     * ItemArmor are found.
     */
    private static final Field ARMOR_DEFENCE = field(ItemArmor.class, "damageReduceAmount",
            "field_77879_b");

    /**
     * Takes the first float field found while walking up from ItemSword; getDeclaredFields has no
     * fixed order, so a class with several float fields may yield any of them.
     */
    private static final Field SWORD_DAMAGE =
            fieldOfType(ItemSword.class, float.class);

    private Reflect() {
    }

    // ---- armor ---------------------------------------------------------

    static void applyDefence(ItemArmor item, int defence) {
        if (ARMOR_DEFENCE == null) {
            return;
        }
        try {
            ARMOR_DEFENCE.setInt(item, defence);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Integer currentDefence(ItemArmor item) {
        if (ARMOR_DEFENCE == null) {
            return null;
        }
        try {
            return ARMOR_DEFENCE.getInt(item);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- shared reflection helpers -------------------------------------

    static Field field(Class<?> owner, String... nameCandidates) {
        for (String name : nameCandidates) {
            try {
                Field f = owner.getDeclaredField(name);
                open(f);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /**
     * First field (declared or inherited) of the given type.
     */
    static Field fieldOfType(Class<?> start, Class<?> type) {
        for (Class<?> c = start; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // With a primitive type this matches only that exact primitive, so Float fields
                // are never picked.
                if (type.isAssignableFrom(f.getType())) {
                    open(f);
                    return f;
                }
            }
        }
        return null;
    }

    private static void open(Field f) {
        try {
            // Access is granted first, so the field stays usable even if clearing FINAL through
            // Field.modifiers fails, which is only printed. Clearing FINAL lets setInt and
            // setFloat write fields declared final.
            f.setAccessible(true);
            Field mods = Field.class.getDeclaredField("modifiers");
            mods.setAccessible(true);
            mods.setInt(f, f.getModifiers() & ~Modifier.FINAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- CustomStuff 2 attribute helpers (ICSItem items) ---------------

    static Object csAttributes(Object item) {
        try {
            Method m = null;
            // Checks only the interfaces each class lists directly, climbing superclasses until
            // one named ICSItem is found; matching by name means no CustomStuff class is
            // referenced here.
            for (Class<?> c = item.getClass(); c != null && m == null; c = c.getSuperclass()) {
                for (Class<?> itf : c.getInterfaces()) {
                    if (itf.getName().equals("cubex2.cs2.item.ICSItem")) {
                        m = itf.getMethod("getAttributes");
                        break;
                    }
                }
            }
            if (m == null) {
                return null;
            }
            m.setAccessible(true);
            return m.invoke(item);
        } catch (Exception e) {
            return null;
        }
    }

    static Object csField(Object attributesObj, String fieldName) {
        if (attributesObj == null) {
            return null;
        }
        try {
            // getField finds only public fields, inherited ones included; any failure returns
            // null.
            Field f = attributesObj.getClass().getField(fieldName);
            return f.get(attributesObj);
        } catch (Exception e) {
            return null;
        }
    }

    static Object csValue(Object attributeObj) {
        if (attributeObj == null) {
            return null;
        }
        try {
            Field f = attributeObj.getClass().getField("value");
            return f.get(attributeObj);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes a damage value onto {@code item}, using the CustomStuff attributes if present,
     * otherwise falling back to {@link ItemSword}'s vanilla damage field.
     */
    static void applyDamageSmart(Item item, int dmg) {
        Object attributes = csAttributes(item);
        if (attributes != null) {
            Object value = csValue(csField(attributes, "damage"));
            // The element is written in place, so the item's own attribute array changes. When
            // attributes exist but damage is not a non-empty Integer[], nothing is written and the
            // sword field is left alone.
            if (value instanceof Integer[] && ((Integer[]) value).length > 0) {
                ((Integer[]) value)[0] = dmg;
            }
            return;
        }
        if (item instanceof ItemSword && SWORD_DAMAGE != null) {
            try {
                SWORD_DAMAGE.setFloat(item, dmg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the current damage value back from the item: CustomStuff
     * {@code attributes.damage.value[0]} first, otherwise {@link ItemSword}'s vanilla damage field.
     */
    static Integer currentDamageSmart(Item item) {
        Object attributes = csAttributes(item);
        if (attributes != null) {
            Object value = csValue(csField(attributes, "damage"));
            if (value instanceof Integer[] && ((Integer[]) value).length > 0) {
                return ((Integer[]) value)[0];
            }
            return null;
        }
        if (item instanceof ItemSword && SWORD_DAMAGE != null) {
            try {
                // Rounds to the nearest int, so 6.5 reads back as 7 and 6.4 as 6.
                return Math.round(SWORD_DAMAGE.getFloat(item));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
