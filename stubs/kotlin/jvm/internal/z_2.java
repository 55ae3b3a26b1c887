// Replacement for the shrunken name kotlin.jvm.internal.z_2: kotlin.jvm.internal.Reflection; a = getOrCreateKotlinClass.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public final class z_2 {
    private z_2() {}

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
