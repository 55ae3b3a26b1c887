/*
 * Holds one registered banner slot: a generated id, the layout that hosts the ad and the owning
 * activity, with equality and hashing over every field.
 */
package app.ads

import R4.BannerPosition
import androidx.fragment.app.FragmentActivity
import android.widget.RelativeLayout

class AdContainer(
    val id: String,
    val container: RelativeLayout,
    val activity: FragmentActivity,
) {
    /**
     * Both fixed values take part in equality and hashing, so two containers differ only by id,
     * layout or activity.
     */
    val staticSize = true
    val bannerMode = BannerPosition.Bottom

    override fun equals(other: Any?) = this === other || other is AdContainer
            && id == other.id
            && container == other.container
            && activity == other.activity
            && staticSize == other.staticSize
            && bannerMode == other.bannerMode

    override fun hashCode() =
        31 * (31 * (31 * (31 * id.hashCode() + container.hashCode()) + activity.hashCode()) + staticSize.hashCode()) + bannerMode.hashCode()

    override fun toString() =
        "AdContainer(id=$id, container=$container, activity=$activity, staticSize=$staticSize, bannerMode=$bannerMode)"
}
