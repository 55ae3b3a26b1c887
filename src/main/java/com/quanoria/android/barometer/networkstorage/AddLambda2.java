package com.quanoria.android.barometer.networkstorage;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import mapper.StorageMapper;

// Maps the entry with the given id out of the loaded list
final class AddLambda2 extends Lambda<Object> implements Function1<List, Object> {
    public final long id;

    @Override
    public final Object invoke(List list) {
        // A null list is rejected with IllegalArgumentException instead of being searched.
        if (list == null) {
            throw new IllegalArgumentException();
        }
        // The id is fixed when the lambda is built.
        return StorageMapper.convert(StorageMapper.findById(this.id, list));
    }

    public AddLambda2(long id) {
        super(1);
        this.id = id;
    }
}
