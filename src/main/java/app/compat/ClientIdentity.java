/*
 * Immutable parcelable identity of a caller: uid, pid, package name, optional attribution tag and
 * session id, a priority, a FrozenList of tags and an optional parent identity. The constructor
 * turns whatever list it receives into a FrozenList before storing it. equals compares every
 * field, while hashCode mixes only uid, package, attribution tag and session id, so equal
 * identities still share a hash. toString builds a compact log form, and writeToParcel emits the
 * fields under ids 1 to 8.
 */
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import safeparcel.ParcelableBase;
import serialization.AppInfoMapper;
import text.TextUtil;

public final class ClientIdentity extends ParcelableBase {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new CreatorFactory(3);
    public final int uid;
    public final int pid;
    public final String packageName;
    public final String attributionTag;
    public final String sessionId;
    public final int priority;
    public final FrozenList tags;
    public final ClientIdentity parent;

    static {
        android.os.Process.myUid();
        android.os.Process.myPid();
    }

    public ClientIdentity(int uid, int pid, String packageName, String attributionTag, String sessionId, int priority, List list, ClientIdentity clientIdentity) {
        this.uid = uid;
        this.pid = pid;
        this.packageName = packageName;
        this.attributionTag = attributionTag;
        this.sessionId = sessionId;
        this.priority = priority;
        FrozenListMarker emptyMarker = FrozenList.EMPTY_MARKER;
        FrozenList copy;
        // A BarometerFlowBlock is taken as a FrozenList. If isView() is true, its elements are
        // copied into an ArrayFrozenList; otherwise the same list object is kept.
        if (list instanceof BarometerFlowBlock) {
            copy = (FrozenList) (BarometerFlowBlock) list;
            copy.getClass();
            if (copy.isView()) {
                Object[] items = copy.toArray(BarometerFlowBlock.EMPTY_ARRAY);
                int length = items.length;
                // An empty view maps to the shared ArrayFrozenList.EMPTY rather than to a new
                // zero-length list.
                if (length == 0) {
                    copy = ArrayFrozenList.EMPTY;
                } else {
                    copy = new ArrayFrozenList(length, items);
                }
            }
        } else {
            // Any other list is snapshotted with toArray. A null list throws NullPointerException
            // here, because instanceof is false for null.
            Object[] items = list.toArray();
            int length = items.length;
            // Null elements are rejected before anything is stored; for example ["a", null] fails
            // at index 1 with a message built by TextUtil.withIndex.
            for (int index = 0; index < length; index++) {
                if (items[index] == null) {
                    throw new NullPointerException(TextUtil.withIndex(index, "at index "));
                }
            }
            if (length == 0) {
                copy = ArrayFrozenList.EMPTY;
            } else {
                copy = new ArrayFrozenList(length, items);
            }
        }
        this.tags = copy;
        this.parent = clientIdentity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClientIdentity) {
            ClientIdentity clientIdentity = (ClientIdentity) obj;
            // packageName is dereferenced directly, so a null package name makes equals throw
            // NullPointerException. Attribution tag, session id and parent go through
            // LocationApiHelper.equal.
            if (this.uid == clientIdentity.uid && this.pid == clientIdentity.pid && this.priority == clientIdentity.priority && this.packageName.equals(clientIdentity.packageName) && LocationApiHelper.equal(this.attributionTag, clientIdentity.attributionTag) && LocationApiHelper.equal(this.sessionId, clientIdentity.sessionId) && LocationApiHelper.equal(this.parent, clientIdentity.parent) && this.tags.equals(clientIdentity.tags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // pid, priority, parent and tags are left out of the hash. This is allowed because equals
        // checks them too, so identities that differ only in those fields simply collide.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.uid), this.packageName, this.attributionTag, this.sessionId});
    }

    @Override
    public final String toString() {
        String obj;
        int length = this.packageName.length();
        String str = this.attributionTag;
        // length2 only sizes the builder: the package length plus a fixed slack, plus the bracket
        // part when a tag is present.
        int length2 = length + 18;
        if (str == null) {
            obj = "";
        } else {
            int length3 = str.length();
            StringBuilder sb = new StringBuilder(length3 + 2);
            sb.append("[");
            // The tag is shown relative to the package. With package "pkg.demo" and tag
            // "pkg.demo.sync" the text "[.sync]" is appended, while a tag "ads" gives "[ads]".
            if (str.startsWith(this.packageName)) {
                sb.append((CharSequence) str, this.packageName.length(), str.length());
            } else {
                sb.append(str);
            }
            sb.append("]");
            obj = sb.toString();
            length2 += obj.length();
        }
        StringBuilder sb2 = new StringBuilder(obj.length() + length2);
        sb2.append(this.uid);
        sb2.append("/");
        sb2.append(this.packageName);
        sb2.append(obj);
        // The session id appears only as the hex of its String hash. For example, uid 10001,
        // package "pkg.demo", no tag and session "a" yield "10001/pkg.demo/61".
        if (this.sessionId != null) {
            sb2.append("/");
            sb2.append(Integer.toHexString(this.sessionId.hashCode()));
        }
        return sb2.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObject needs the start position returned by beginObject, so every field write must
        // sit between the two calls.
        int start = AppInfoMapper.beginObject(parcel, 20293);
        // Int fields get an explicit writeHeader with their id before writeInt, while the string,
        // parcelable and list helpers take the id directly. Priority is id 5 and sessionId is id
        // 6.
        AppInfoMapper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.uid);
        AppInfoMapper.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.pid);
        AppInfoMapper.writeString(parcel, 3, this.packageName);
        AppInfoMapper.writeString(parcel, 4, this.attributionTag);
        AppInfoMapper.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.priority);
        AppInfoMapper.writeString(parcel, 6, this.sessionId);
        AppInfoMapper.writeParcelable(parcel, 7, this.parent, i);
        AppInfoMapper.writeList(parcel, 8, this.tags);
        AppInfoMapper.finishObject(parcel, start);
    }
}
