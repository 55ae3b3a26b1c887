/*
 * Keeps the state of a single-entity ApiStorageDataSource.add call across suspension. Its fields
 * hold the source, entity and id between steps. When the call resumes, invokeSuspend stores the
 * result and calls add again with this object.
 */
package com.quanoria.android.barometer.networkstorage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import model.StorageEntity;

// Suspended state of ApiStorageDataSource.add for a single entity
@DebugMetadata(c = "com.quanoria.android.barometer.networkstorage.ApiStorageDataSource", f = "ApiStorageDataSource.kt", l = {106,
        110, 112}, m = "add")
final class AddContinuation1 extends ContinuationImpl {
    public ApiStorageDataSource savedSource;
    public StorageEntity savedEntity;
    public long savedId;
    public Object result;
    public int label;
    public final ApiStorageDataSource dataSource;

    public AddContinuation1(ApiStorageDataSource apiStorageDataSource, Continuation<Object> continuation) {
        super(continuation);
        this.dataSource = apiStorageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resumption, while the lower bits still hold the step to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.add((StorageEntity) null, this);
    }
}
