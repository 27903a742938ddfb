package com.vallelix.controller.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.controller.adapter.delegates.AdapterDelegateWithPayload

/**
 * A RecyclerView adapter of mixed rows: each item is shown by the first added delegate that
 * claims it.
 */
open class DelegatableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Told the position of each row as it is bound, such as to load the next page near the end. */
    fun interface ItemBoundListener {
        fun onPositionBound(position: Int)
    }

    private val delegates = mutableListOf<AdapterDelegate<Any, RecyclerView.ViewHolder>>()
    private var itemBoundListener: ItemBoundListener? = null

    var items: List<Any> = emptyList()
        private set

    /** Returns this adapter, so that several delegates can be added in one chain. */
    @Suppress("UNCHECKED_CAST")
    fun addDelegate(delegate: AdapterDelegate<*, *>): DelegatableAdapter {
        delegates.add(delegate as AdapterDelegate<Any, RecyclerView.ViewHolder>)
        return this
    }

    fun setItemBoundListener(listener: ItemBoundListener?) {
        itemBoundListener = listener
    }

    /** Replaces all items and redraws the whole list. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    /** Replaces all items and redraws only what [diffCallback] finds changed. */
    fun setItemsWithDiffs(items: List<Any>, diffCallback: DiffUtil.Callback) {
        val result = DiffUtil.calculateDiff(diffCallback)
        this.items = items
        result.dispatchUpdatesTo(this)
    }

    /**
     * Replaces the item at [position]; a position outside the list is ignored. With [animate], the
     * new item goes along as payload, so a delegate that takes payloads can animate the change.
     */
    fun updateItem(item: Any, position: Int, animate: Boolean) {
        if (position !in items.indices) return
        items = items.toMutableList().also { it[position] = item }
        if (animate) notifyItemChanged(position, item) else notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegateFor(position).getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.first { it.getViewType() == viewType }.onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateFor(position).onBindViewHolder(items[position], holder)
        itemBoundListener?.onPositionBound(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val delegate = delegateFor(position)
        if (payloads.isNotEmpty() && delegate is AdapterDelegateWithPayload<Any, RecyclerView.ViewHolder>) {
            delegate.onBindViewHolder(items[position], holder, payloads)
            itemBoundListener?.onPositionBound(position)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    private fun delegateFor(position: Int): AdapterDelegate<Any, RecyclerView.ViewHolder> {
        val item = items[position]
        return delegates.firstOrNull { it.isForViewType(item, position) }
            ?: throw IllegalStateException("No delegate for item $item at position $position")
    }
}
