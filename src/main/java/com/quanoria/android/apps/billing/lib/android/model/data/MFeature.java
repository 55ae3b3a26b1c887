/*
 * Immutable parcelable value describing one feature by title, description and drawable icon id.
 * The constructor checks every instance, including each one CREATOR rebuilds from a Parcel, so
 * writeToParcel and createFromParcel must keep the same field order: title, description, iconId.
 */
package com.quanoria.android.apps.billing.lib.android.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManager;

import kotlinx.parcelize.Parcelize;

import od.e_2;

import vj.j_2;

/**
 * Holds the following values:
 * Icon of the feature {@param iconId} that has to be valid Drawable id.
 * Title of the feature that cannot be blank {@param title}
 * Description of the feature that cannot be blank, {@param description}.
 */
@Parcelize
public final class MFeature implements Parcelable {
    public final String title;
    public final String description;
    public final int iconId; // valid Drawable res id

    public MFeature(String title, String description, int iconId) {
        this.title       = title;
        this.description = description;
        this.iconId      = iconId;

        // Checking the icon's resource type needs the application held by
        // LifecycleManager.instance, so creating an MFeature before that instance is set throws,
        // even with valid arguments.
        LifecycleManager manager = LifecycleManager.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        // Fields are assigned before these checks, but any failing check throws out of the
        // constructor, so no instance breaking these rules is returned.
        if (j_2.Q(title)) {
            throw new IllegalArgumentException("title cannot be blank");
        }
        if (j_2.Q(description)) {
            throw new IllegalArgumentException("description cannot be blank");
        }
        // getResourceTypeName throws Resources.NotFoundException for an id that does not exist, so
        // an unknown id fails there rather than here; an existing non-drawable id, such as a
        // string resource, gets this message.
        if (!e_2.b(manager.application.getResources().getResourceTypeName(iconId), "drawable")) {
            throw new IllegalArgumentException("iconId is not drawable id");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order title, description, iconId, multiplying the running value
        // by 31 before adding each next hash.
        int result = this.title.hashCode();
        result = 31 * result + this.description.hashCode();
        result = 31 * result + Integer.hashCode(this.iconId);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MFeature)) return false;
        MFeature that = (MFeature) other;
        String thatTitle = that.title;
        if (!e_2.b(this.title, thatTitle)) return false;
        if (!e_2.b(this.description, that.description)) return false;
        if (this.iconId != that.iconId) return false;
        return true;
    }

    @Override
    public String toString() {
        return "MFeature(title=" + this.title + ", description=" + this.description + ", iconId=" + this.iconId + ")";
    }

    public static final Creator<MFeature> CREATOR = new Creator<MFeature>() {
        @Override
        public MFeature createFromParcel(Parcel in) {
            // Reads must follow the exact order writeToParcel uses; reading in any other order
            // shifts every later value.
            String title       = in.readString();
            String description = in.readString();
            int iconId         = in.readInt();

            return new MFeature(title, description, iconId);
        }

        @Override
        public MFeature[] newArray(int size) {
            return new MFeature[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeInt(this.iconId);
    }
}
