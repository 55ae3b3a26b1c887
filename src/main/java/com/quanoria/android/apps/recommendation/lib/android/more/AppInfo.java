/*
 * Immutable parcelable description of another app, holding a required domain, image URL, name and
 * description plus an optional rating and firebaseUrl. The constructor enforces its rules on every
 * build, including when CREATOR rebuilds an instance from a Parcel, so malformed parcel data
 * throws rather than yielding an object that breaks them.
 */
package com.quanoria.android.apps.recommendation.lib.android.more;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import od.e_2;

import vj.j_2;

/**
 * Provides additional information about other application {@param domain}, {@param imageUrl}, {@param name} , {@param description},
 * {@param rating} optional value(if exist has to be within [1-5]) and optional {@param firebaseUrl}.
*/
@Parcelize
public final class AppInfo implements Parcelable {
    public final String domain;
    public final String imageUrl;
    public final String name;
    public final String description;
    /**
     * Null means no rating; otherwise the value must lie in the closed range 1 to 5.
     */
    public final Double rating;
    public final String firebaseUrl;

    public AppInfo(final String domain,
                   final String imageUrl,
                   final String name,
                   final String description,
                   final Double rating,
                   final String firebaseUrl) {
        this.domain         = domain;
        this.imageUrl       = imageUrl;
        this.name           = name;
        this.description    = description;
        this.rating         = rating;
        this.firebaseUrl    = firebaseUrl;

        if (j_2.Q(domain)) {
            throw new IllegalArgumentException("Domain cannot be blank");
        }
        if (j_2.Q(imageUrl)) {
            throw new IllegalArgumentException("ImageUrl cannot be blank");
        }
        if (j_2.Q(name)) {
            throw new IllegalArgumentException("Name cannot be blank");
        }
        if (j_2.Q(description)) {
            throw new IllegalArgumentException("Description cannot be blank");
        }
        // Both bounds are inclusive: 1.0 and 5.0 pass, while 0.5 or 5.1 throw; a NaN rating also
        // throws, since every comparison with NaN is false.
        if (!(rating == null || rating >= 1 && rating <= 5)) {
            throw new IllegalArgumentException("Rating has to be between 1 and 5");
        }
        // A null firebaseUrl is allowed; only a non-null value is passed to j_2.Q, and the
        // constructor throws when that returns true.
        if (!(firebaseUrl == null || !j_2.Q(firebaseUrl))) {
            throw new IllegalArgumentException("FirebaseUrl cannot be blank");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int result = this.domain.hashCode();
        result = 31 * result + this.imageUrl.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.description.hashCode();
        // Null optional fields add 0, so two instances that both lack rating and firebaseUrl hash
        // alike when their other fields match.
        result = 31 * result + (this.rating == null ? 0 : this.rating.hashCode());
        result = 31 * result + (this.firebaseUrl == null ? 0 : this.firebaseUrl.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof AppInfo)) return false;
        AppInfo that = (AppInfo) other;
        if (!e_2.b(this.domain, that.domain)) return false;
        if (!e_2.b(this.imageUrl, that.imageUrl)) return false;
        if (!e_2.b(this.name, that.name)) return false;
        if (!e_2.b(this.description, that.description)) return false;
        if (!e_2.b(this.rating, that.rating)) return false;
        if (!e_2.b(this.firebaseUrl, that.firebaseUrl)) return false;

        return true;
    }

    @Override
    public String toString() {
        return "AppInfo(domain=" + this.domain + ", imageUrl=" + this.imageUrl + ", name=" + this.name + ", description=" + this.description + ", rating=" + this.rating + ", firebaseUrl=" + this.firebaseUrl + ")";
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(final Parcel in) {
            String domain       = in.readString();
            String imageUrl     = in.readString();
            String name         = in.readString();
            String description  = in.readString();
            // The int written before the rating tells whether a double follows: 0 means null and
            // no double is read, while any other value reads the next double.
            Double rating       = in.readInt() == 0 ? null : in.readDouble();
            String firebaseUrl  = in.readString();

            return new AppInfo(domain, imageUrl, name, description, rating, firebaseUrl);
        }

        @Override
        public AppInfo[] newArray(final int size) {
            return new AppInfo[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Write order must match createFromParcel exactly: four strings, then the rating flag with
        // its optional double, then firebaseUrl.
        out.writeString(this.domain);
        out.writeString(this.imageUrl);
        out.writeString(this.name);
        out.writeString(this.description);
        Double rating = this.rating;
        // Writes 0 for a missing rating, or 1 followed by the value, so the reader knows whether
        // to consume a double before firebaseUrl.
        if (rating == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(rating);
        }
        out.writeString(this.firebaseUrl);
    }
}
