// Replacement for the shrunken name kotlin.jvm.internal.y_2: kotlin.jvm.internal.Ref.ObjectRef; a = element.
package kotlin.jvm.internal;

public final class y_2 {
    public Object a;
}
