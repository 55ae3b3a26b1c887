// Replacement for the shrunken name kotlin.jvm.internal.n_2: kotlin.jvm.internal.Lambda; hands its arity on.
package kotlin.jvm.internal;

public abstract class n_2 extends Lambda<Object> {
    public n_2(int arity) {
        super(arity);
    }
}
