// Replacement for the shrunken name kotlin.jvm.internal.j_2: kotlin.jvm.internal.FunctionReferenceImpl, with the shrunken argument order.
package kotlin.jvm.internal;

public abstract class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
