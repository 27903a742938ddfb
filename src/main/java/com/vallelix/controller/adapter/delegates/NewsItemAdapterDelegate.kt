package com.vallelix.controller.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.NewsModel
import nl.vallelix.vallelix.databinding.ViewNewsListHeaderTileBinding

/**
 * The news rows of the news list below its header tile. Each row shows cover, title, unread and
 * acknowledgement state like the header tile; NewsHeaderAdapterDelegate, added first, keeps the
 * first position.
 */
class NewsItemAdapterDelegate(private val listener: OnNewsClicked) :
    AdapterDelegate<NewsModel, NewsHeaderAdapterDelegate.NewsViewHolder> {

    override fun getViewType(): Int = NewsItemAdapterDelegate::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int): Boolean =
        item is NewsModel && item.type == MessageModel.Type.NEWS

    override fun onCreateViewHolder(parent: ViewGroup): NewsHeaderAdapterDelegate.NewsViewHolder {
        val itemViewBinding = ViewNewsListHeaderTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val rowListener = object : NewsHeaderAdapterDelegate.OnNewsClicked {
            override fun onNewsItemClicked(news: NewsModel) = listener.onNewsItemClicked(news)
        }
        return NewsHeaderAdapterDelegate.NewsViewHolder(itemViewBinding, rowListener)
    }

    override fun onBindViewHolder(item: NewsModel, holder: NewsHeaderAdapterDelegate.NewsViewHolder) = holder.bind(item)

    interface OnNewsClicked {
        fun onNewsItemClicked(news: NewsModel)
    }
}
