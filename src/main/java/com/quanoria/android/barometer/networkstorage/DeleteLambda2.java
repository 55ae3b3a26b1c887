package com.quanoria.android.barometer.networkstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.StorageRequest;

// Once the delete has finished, hands back the key of the deleted request
final class DeleteLambda2 extends Lambda<Object> implements Function1<Void, Object> {
    public final StorageRequest request;

    public DeleteLambda2(StorageRequest request) {
        super(1);
        this.request = request;
    }

    /**
     * The Void result is ignored.
     */
    @Override
    public final Object invoke(Void unused) {
        // The key is read when invoked, not when the lambda is built.
        return this.request.key;
    }
}
