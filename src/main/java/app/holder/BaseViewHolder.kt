package app.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row: binds its item and names the views whose clicks the adapter handles. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Set by the adapter; put on each of clickableViews() at bind time. */
    var onClickListener: View.OnClickListener? = null

    abstract fun clickableViews(): Array<View>

    abstract fun bind(item: Any?)
}
