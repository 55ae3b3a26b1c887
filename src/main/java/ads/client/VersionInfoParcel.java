/*
 * Holds a three-part version number that can be sent in a parcel, compared by value and printed as
 * text. fromVersionInfo copies a VersionInfo into it, and equals, hashCode and toString all use
 * the same three fields.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.VersionInfo;

import java.util.Arrays;

import parcelwriter.AppInfoMapper;
import safeparcel.SafeParcelableBase;

public final class VersionInfoParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new ParcelableCreatorFactory(4);
    public final int major;
    public final int minor;
    public final int micro;

    public VersionInfoParcel(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    public static VersionInfoParcel fromVersionInfo(VersionInfo info) {
        return new VersionInfoParcel(info.getMajorVersion(), info.getMinorVersion(), info.getMicroVersion());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Null and objects of other types are unequal; a match needs major, minor and micro all
        // equal.
        if (obj instanceof VersionInfoParcel) {
            VersionInfoParcel versionInfoParcel = (VersionInfoParcel) obj;
            if (versionInfoParcel.micro == this.micro && versionInfoParcel.minor == this.minor && versionInfoParcel.major == this.major) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields used by equals, so equal instances hash alike.
        return Arrays.hashCode(new int[]{this.major, this.minor, this.micro});
    }

    @Override
    public final String toString() {
        int major = this.major;
        int minor = this.minor;
        // For example, major 12, minor 4 and micro 0 give "12.4.0".
        return major + "." + minor + "." + this.micro;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1, 2 and 3 each get a header written just before their int, all inside the object
        // header begun here.
        int beginObjectHeader = AppInfoMapper.beginObjectHeader(parcel, 20293);
        AppInfoMapper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.major);
        AppInfoMapper.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.minor);
        AppInfoMapper.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.micro);
        AppInfoMapper.finishObjectHeader(parcel, beginObjectHeader);
    }
}
