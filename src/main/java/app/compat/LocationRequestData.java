/*
 * Parcelable request record holding an id, two binders, a pending intent, a tag and a package
 * name. writeToParcel writes them as fields 1 to 6 between beginObject and finishObject.
 */
package app.compat;

import android.app.PendingIntent;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;
import serialization.AppInfoMapper;

public final class LocationRequestData extends ParcelableBase {
    public static final Parcelable.Creator<LocationRequestData> CREATOR = new CreatorFactory(0);
    public final int requestId;
    public final IBinder callbackBinder;
    public final IBinder listenerBinder;
    public final PendingIntent pendingIntent;
    public final String tag;
    public final String packageName;

    public LocationRequestData(int requestId, IBinder callbackBinder, IBinder listenerBinder, PendingIntent pendingIntent, String tag, String packageName) {
        this.requestId = requestId;
        this.callbackBinder = callbackBinder;
        this.listenerBinder = listenerBinder;
        this.pendingIntent = pendingIntent;
        // On API level 30 and above the tag is always stored as null, so field 5 receives null
        // there whatever the caller passed.
        this.tag = Build.VERSION.SDK_INT >= 30 ? null : tag;
        this.packageName = packageName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObject needs the position returned by beginObject, so field writes must stay
        // between them. Only requestId needs a separate writeHeader before its writeInt.
        int start = AppInfoMapper.beginObject(parcel, 20293);
        AppInfoMapper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.requestId);
        AppInfoMapper.writeBinder(parcel, 2, this.callbackBinder);
        AppInfoMapper.writeBinder(parcel, 3, this.listenerBinder);
        AppInfoMapper.writeParcelable(parcel, 4, this.pendingIntent, i);
        AppInfoMapper.writeString(parcel, 5, this.tag);
        AppInfoMapper.writeString(parcel, 6, this.packageName);
        AppInfoMapper.finishObject(parcel, start);
    }
}
