package com.vallelix.controller.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of a DelegatableAdapter: it claims the items it shows (isForViewType), makes
 * their view holder and binds an item to it. getViewType must differ between the delegates of an
 * adapter.
 */
interface AdapterDelegate<T : Any, VH : RecyclerView.ViewHolder> {
    fun getViewType(): Int

    fun isForViewType(item: Any, position: Int): Boolean

    fun onCreateViewHolder(parent: ViewGroup): VH

    fun onBindViewHolder(item: T, holder: VH)
}
