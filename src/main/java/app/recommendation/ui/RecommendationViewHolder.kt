/*
 * Row holder for one AppInfo that finds its views once, at construction, and fills text and image
 * in bind. It exposes only the open button as clickable, so the adapter's click routing fires from
 * that button alone.
 */
package app.recommendation.ui

import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.holder.BaseViewHolder
import app.recommendation.AppInfo
import com.quanoria.android.apps.recommendation.lib.android.R
import com.squareup.picasso.Picasso

class RecommendationViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Each lookup uses !!, so an item layout missing any of these ids fails as soon as the holder
     * is created.
     */
    val image: ImageView = itemView.findViewById<ImageView>(R.id.image)!!
    val name: TextView = itemView.findViewById<TextView>(R.id.name)!!
    val description: TextView = itemView.findViewById<TextView>(R.id.description)!!
    val openButton: Button = itemView.findViewById<Button>(R.id.openButton)!!
    val rating: TextView = itemView.findViewById<TextView>(R.id.rating)!!

    override fun clickableViews(): Array<View> = arrayOf<View>(openButton)

    override fun bind(item: Any?) {
        val data = item as AppInfo
        description.text = data.description
        name.text = data.name
        // A null rating shows the mNew string instead of a number.
        rating.text = data.rating?.toString() ?: (itemView.context.getString(R.string.mNew))
        Picasso.get()
            .load("https://" + Uri.parse(data.imageUrl))
            .error(R.drawable.image_24px)
            .fit()
            .into(image)
    }
}
