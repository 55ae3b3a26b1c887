/*
 * Carries a user id and a custom data string as a safe-parcelable object, built directly or from
 * ServerSideVerificationOptions.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import parcelwriter.AppInfoMapper;
import safeparcel.SafeParcelableBase;

public final class ServerSideVerificationParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<ServerSideVerificationParcel> CREATOR = new ParcelableCreatorFactory(6);
    public final String userId;
    public final String customData;

    public ServerSideVerificationParcel(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field write must sit between beginObjectHeader and finishObjectHeader, since finish
        // needs the position that begin returned; field numbers 1 and 2 must match what the reader
        // expects.
        int beginObjectHeader = AppInfoMapper.beginObjectHeader(parcel, 20293);
        AppInfoMapper.writeString(parcel, 1, this.userId);
        AppInfoMapper.writeString(parcel, 2, this.customData);
        AppInfoMapper.finishObjectHeader(parcel, beginObjectHeader);
    }

    public ServerSideVerificationParcel(ServerSideVerificationOptions options) {
        // A null options argument throws NullPointerException here.
        this(options.getUserId(), options.getCustomData());
    }
}
