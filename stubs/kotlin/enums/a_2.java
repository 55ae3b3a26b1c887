// Replacement for the shrunken name kotlin.enums.a_2: kotlin.enums.EnumEntriesKt; a = enumEntries(array).
package kotlin.enums;

public final class a_2 {
    private a_2() {}

    public static <E extends Enum<E>> EnumEntries<E> a(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
