// Replacement for the shrunken name com.google.protobuf.u: GeneratedMessageLite (l = registerDefaultInstance, k = parseFrom, d = dynamicMethod taking R8's unboxed MethodToInvoke, ordinal + 1); hands on to it.
package com.google.protobuf;

import java.io.InputStream;

public abstract class u<M extends u<M, B>, B extends s_2<M, B>> extends GeneratedMessageLite<M, B> {
    public abstract Object d(int method);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return d(method.ordinal() + 1);
    }

    public static <T extends GeneratedMessageLite<T, ?>> void l(Class<T> messageClass, T defaultInstance) {
        registerDefaultInstance(messageClass, defaultInstance);
    }

    /** parseFrom; its InvalidProtocolBufferException passes through unchanged although k declares none. */
    public static <T extends GeneratedMessageLite<T, ?>> T k(T defaultInstance, InputStream input) {
        try {
            return parseFrom(defaultInstance, input);
        } catch (InvalidProtocolBufferException e) {
            throw u.<RuntimeException>passOn(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E passOn(Throwable e) throws E {
        throw (E) e;
    }
}
