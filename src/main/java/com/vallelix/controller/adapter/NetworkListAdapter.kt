/*
 * Shows a fixed list of networks, one row each. bind fills a row's name and emblem and remembers
 * its network, so the click listener, set once per holder, can hand that network to the activity.
 */
package com.vallelix.controller.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.extensions.inflater
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.ui.activities.SelectNetworkActivity
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.RowNetworkBinding

/**
 * The networks of SelectNetworkActivity, each with its emblem and name. A tap hands the network to
 * the activity's onNetworkSelected.
 */
class NetworkListAdapter(
    private val activity: SelectNetworkActivity,
    private val networks: List<NetworkResponse>,
) : RecyclerView.Adapter<NetworkListAdapter.ViewHolder>() {

    override fun getItemCount() = networks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowNetworkBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(networks[position])

    /**
     * Inner class, so its click listener can reach the adapter's activity.
     */
    inner class ViewHolder(private val binding: RowNetworkBinding) : RecyclerView.ViewHolder(binding.root) {
        // Set in bind before the row can be clicked.
        private lateinit var network: NetworkResponse

        init {
            // The listener is set once per holder but reads network when tapped, so it follows the
            // holder as it is recycled onto other rows.
            itemView.setOnClickListener { activity.onNetworkSelected(network) }
        }

        fun bind(network: NetworkResponse) {
            this.network = network
            binding.networkNameTextView.text = network.name
            // Glide is tied to the row's view, and a grey circle shows while the emblem loads.
            Glide.with(itemView)
                .load(network.emblemThumbnailUrl)
                .placeholder(R.drawable.grey_circle)
                .into(binding.networkEmblemImageView)
        }
    }
}
