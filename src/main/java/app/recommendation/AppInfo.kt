/*
 * Validated, parcelable form of a recommended app. The constructor rejects blank text fields and
 * out-of-range ratings. The parcel round trip writes and reads the fields in one fixed order, and
 * reading builds the object through the same constructor, so restored data passes the same checks.
 */
package app.recommendation

import android.os.Parcel
import android.os.Parcelable

data class AppInfo(
    val domain: String,
    val imageUrl: String,
    val name: String,
    val description: String,
    val rating: Double?,
) : Parcelable {

    init {
        require(!domain.isBlank()) {
            "Domain cannot be blank"
        }

        require(!imageUrl.isBlank()) {
            "ImageUrl cannot be blank"
        }

        require(!name.isBlank()) {
            "Name cannot be blank"
        }

        require(!description.isBlank()) {
            "Description cannot be blank"
        }

        if (rating != null) {
            // Bounds are inclusive: 1.0 and 5.0 pass, while 0.9 or 5.1 throws
            // IllegalArgumentException.
            require(rating.toDouble() in 1.0..5.0) {
                "Rating has to be between 1 and 5"
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(domain)
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeString(description)
        // A 1 or 0 flag int comes before the optional rating, so the reader knows whether a double
        // follows.
        if (rating != null) {
            dest.writeInt(1)
            dest.writeDouble(rating)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppInfo> = object : Parcelable.Creator<AppInfo> {
            override fun createFromParcel(parcel: Parcel): AppInfo {
                // A null string here throws NullPointerException; the read order must match
                // writeToParcel exactly.
                val domain = parcel.readString()!!
                val imageUrl = parcel.readString()!!
                val name = parcel.readString()!!
                val description = parcel.readString()!!
                // The primary constructor runs init again, so invalid parceled data throws here.
                return AppInfo(
                    domain = domain,
                    imageUrl = imageUrl,
                    name = name,
                    description = description,
                    rating = parcel.let { parcel ->
                        if (parcel.readInt() == 1) {
                            parcel.readDouble()
                        } else {
                            null
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<AppInfo?> = arrayOfNulls(size = size)
        }
    }
}
