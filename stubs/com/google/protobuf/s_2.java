// Replacement for the shrunken name com.google.protobuf.s_2: GeneratedMessageLite.Builder (c = copyOnWrite); hands on to it.
package com.google.protobuf;

public abstract class s_2<M extends u<M, B>, B extends s_2<M, B>> extends GeneratedMessageLite.Builder<M, B> {
    @SuppressWarnings("unchecked")
    protected s_2(u defaultInstance) {
        super((M) defaultInstance);
    }

    protected final void c() {
        copyOnWrite();
    }
}
