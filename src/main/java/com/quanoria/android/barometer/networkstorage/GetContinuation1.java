/*
 * Keeps the state of ApiStorageDataSource.get across suspension, and get takes only this
 * continuation as its argument. The fields carry a source, an item list, a key, a receiver and a
 * count between steps. When the call resumes, invokeSuspend stores the delivered value and calls
 * get again with this object.
 */
package com.quanoria.android.barometer.networkstorage;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspended state of ApiStorageDataSource.get
@DebugMetadata(c = "com.quanoria.android.barometer.networkstorage.ApiStorageDataSource", f = "ApiStorageDataSource.kt", l = {47,
        55, 55, 55}, m = "get")
final class GetContinuation1 extends ContinuationImpl {
    public ApiStorageDataSource savedSource;
    public List savedItems;
    public String savedKey;
    public ApiStorageDataSource savedReceiver;
    public int savedCount;
    public Object result;
    public int label;
    public final ApiStorageDataSource dataSource;

    public GetContinuation1(ApiStorageDataSource apiStorageDataSource, Continuation<Object> continuation) {
        super(continuation);
        this.dataSource = apiStorageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags a resume, and the lower bits keep the step that was
        // reached.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.get(this);
    }
}
