/*
 * Keeps the state of ApiStorageDataSource.performGet across suspension, saving a key and an item
 * list between steps. When the call resumes, invokeSuspend records the delivered value and calls
 * performGet again with this object.
 */
package com.quanoria.android.barometer.networkstorage;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspended state of ApiStorageDataSource.performGet
@DebugMetadata(c = "com.quanoria.android.barometer.networkstorage.ApiStorageDataSource", f = "ApiStorageDataSource.kt", l = 75, m = "performGet")
final class PerformGetContinuation1 extends ContinuationImpl {
    public String savedKey;
    public List savedItems;
    public Object result;
    public int label;
    public final ApiStorageDataSource dataSource;

    public PerformGetContinuation1(ApiStorageDataSource apiStorageDataSource, Continuation<Object> continuation) {
        super(continuation);
        this.dataSource = apiStorageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags the resume, while its lower bits keep the step to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.performGet(null, this);
    }
}
