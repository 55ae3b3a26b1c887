/*
 * Base RecyclerView adapter that shows an untyped items list and routes clicks from each holder's
 * clickable views to one optional callback. Subclasses supply holders through createViewHolder.
 * Binding tags every clickable view with its adapter position. The adapter, acting as the shared
 * click listener, turns that tag back into an item before invoking onItemClickListener.
 */
package app.recommendation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.holder.BaseViewHolder

abstract class BaseRecommendationAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener {

    /**
     * The property has no custom setter, so replacing this list does not notify the adapter;
     * callers must call a notify method afterwards.
     */
    var items: List<Any?> = emptyList()

    var onItemClickListener: ((View?, Any) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(viewType, inflater, parent).apply {
            // Gives the holder this adapter as its click listener, which onBindViewHolder then
            // attaches to each clickable view.
            onClickListener = this@BaseRecommendationAdapter
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast throws ClassCastException for any holder that is not a BaseViewHolder.
        with(holder as BaseViewHolder) {
            clickableViews().forEach {
                it.setOnClickListener(onClickListener)
                // The tag holds the position at bind time; if items shift without a rebind, a
                // click resolves to whatever item now sits at that index.
                it.tag = position
            }
            bind(item)
        }
    }

    abstract fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): BaseViewHolder

    // The clicked view carries its item position as tag.
    override fun onClick(view: View?) {
        val position = view?.tag as? Int ?: return
        // A tag past the end of the list, or a null item at that position, drops the click without
        // calling the callback.
        val item = items.getOrNull(position) ?: return
        onItemClickListener?.invoke(view, item)
    }
}
