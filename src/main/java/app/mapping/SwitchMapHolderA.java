/*
 * Holds a lookup table from ItemType ordinal to a small case number, built once at class
 * initialization.
 */
package app.mapping;

import types.ItemType;

public abstract class SwitchMapHolderA {
    public static final int[] $SwitchMap$types$ItemType;

    // Maps enum ordinals to the case numbers used by switch statements
    static {
        // Ordinals not listed stay 0, e.g. ordinal 28 gives 2 and ordinal 0 gives 0; index 52 is
        // written, so ItemType needs at least 53 constants.
        int[] ordinals = new int[ItemType.values().length];
        try {
            ordinals[10] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[28] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[52] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[45] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[18] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[24] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$ItemType = ordinals;
    }
}
