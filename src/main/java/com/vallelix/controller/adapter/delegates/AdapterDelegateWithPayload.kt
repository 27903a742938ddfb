/*
 * Extends AdapterDelegate with a bind overload that also receives RecyclerView's partial-update
 * payloads for the item.
 */
package com.vallelix.controller.adapter.delegates

import androidx.recyclerview.widget.RecyclerView

interface AdapterDelegateWithPayload<T : Any, VH : RecyclerView.ViewHolder> : AdapterDelegate<T, VH> {
    fun onBindViewHolder(item: T, holder: VH, payloads: List<Any>)
}
