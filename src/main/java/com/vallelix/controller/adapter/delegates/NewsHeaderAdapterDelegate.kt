/*
 * Renders a published, draft or duplicated news message as the header tile at the top of a list
 * and reports taps to an OnNewsClicked listener. The delegate accepts an item only at position 0.
 * NewsViewHolder then binds the cover image, title, unread badge, processing label and
 * acknowledgement label. The holder keeps the last bound NewsModel for its click handler, which
 * ignores taps on duplicated items; duplicated is the same status that shows the processing label.
 */
package com.vallelix.controller.adapter.delegates

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelix.controller.adapter.delegates.renderers.AckNewsLabelRenderer
import com.vallelix.extensions.setVisible
import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.ui.models.Acknowledgeable
import com.vallelix.ui.models.mappers.toAcknowledgeableUiModel
import com.vallelix.util.NetworkColors
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ViewNewsListHeaderTileBinding

class NewsHeaderAdapterDelegate(private val listener: OnNewsClicked) :
    AdapterDelegate<NewsModel, NewsHeaderAdapterDelegate.NewsViewHolder> {
    override fun getViewType(): Int {
        // The view type is keyed on this delegate class rather than on NewsModel, so the header
        // tile gets its own view type even though its items are NewsModel.
        return NewsHeaderAdapterDelegate::class.java.hashCode()
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        // Only the first position qualifies, and only for NEWS messages in one of three statuses;
        // for example, a published news item at position 1 is not matched here.
        return position == 0 && item is NewsModel &&
            item.type == MessageModel.Type.NEWS &&
            (item.status == HasStatusModel.Status.PUBLISHED || item.status == HasStatusModel.Status.DRAFT ||
                item.status == HasStatusModel.Status.DUPLICATED)
    }

    override fun onCreateViewHolder(parent: ViewGroup): NewsViewHolder {
        val itemViewBinding = ViewNewsListHeaderTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(itemViewBinding, listener)
    }

    override fun onBindViewHolder(item: NewsModel, holder: NewsViewHolder) = holder.bind(item)

    class NewsViewHolder(
        itemViewBinding: ViewNewsListHeaderTileBinding,
        private val listener: OnNewsClicked
    ) : RecyclerView.ViewHolder(itemViewBinding.root), View.OnClickListener {
        // Created once per holder from the binding's acknowledgement views and reused on every
        // bind.
        private val ackNewsLabelRenderer = AckNewsLabelRenderer(
            itemViewBinding.ackNewsLabelLayout,
            itemViewBinding.newsAckInclude.ackNewsTextView
        )
        private val newsCoverImageView: ImageView
        private val newsTitleTextView: TextView
        private val unreadIndicatorTextView: TextView
        private val processingTextView: TextView
        private var item: NewsModel? = null

        init {
            itemView.setOnClickListener(this)

            // These views are looked up by id on the item view instead of through the binding,
            // using ids from the libema R class.
            newsCoverImageView = itemView.findViewById(R.id.newsCoverImageView)
            newsTitleTextView = itemView.findViewById(R.id.newsTitleTextView)
            unreadIndicatorTextView = itemView.findViewById(R.id.unreadIndicatorTextView)
            processingTextView = itemView.findViewById(R.id.processingTextView)
        }

        fun bind(item: NewsModel) {
            this.item = item
            renderAckNews(item.toAcknowledgeableUiModel())
            // Glide shows the placeholder while the header image loads and the broken-image
            // drawable if loading fails, center-cropped into the cover view.
            Glide.with(itemView).load(item.headerImage).placeholder(R.drawable.image_placeholder)
                .error(R.drawable.broken_image).centerCrop().into(newsCoverImageView)
            newsTitleTextView.text = item.title
            // The badge is hidden for read items, and on every bind its background and text are
            // tinted with the network toolbar colors.
            unreadIndicatorTextView.visibility = if (item.isRead) View.GONE else View.VISIBLE
            unreadIndicatorTextView.background.setColorFilter(
                NetworkColors.getInstance().toolbarBgColor, PorterDuff.Mode.SRC_ATOP)
            unreadIndicatorTextView.setTextColor(NetworkColors.getInstance().toolbarFgColor)
            processingTextView.setVisible(item.status == HasStatusModel.Status.DUPLICATED)
        }

        private fun renderAckNews(item: Acknowledgeable) {
            ackNewsLabelRenderer.render(item)
        }

        override fun onClick(v: View) {
            // Copied into a local so the null check holds for the mutable property; before the
            // first bind the item is null and a tap does nothing.
            val item = item
            if (item != null) {
                if (item.status != HasStatusModel.Status.DUPLICATED) {
                    listener.onNewsItemClicked(item)
                }
            }
        }
    }

    /**
     * Receives taps on header items whose status is not DUPLICATED.
     */
    interface OnNewsClicked {
        fun onNewsItemClicked(news: NewsModel)
    }
}
