// Replacement for the shrunken name kotlin.jvm.internal.p_2: kotlin.jvm.internal.PropertyReference0; hands on.
package kotlin.jvm.internal;

public abstract class p_2 extends PropertyReference0 {
    public p_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
