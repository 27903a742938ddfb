package com.vallelix.feature.news.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.storage.repository.message.MessageRepository.MessageEmbedFlag
import com.vallelix.storage.repository.message.MessageRepository.ResultOrigin
import com.vallelix.usecase.MarkMessageReadUseCase

class GetNewsDetailUseCase(
    private val repository: MessageRepository,
    private val markMessageReadUseCase: MarkMessageReadUseCase
) {

    /**
     * Loads the details for a news item and passes them to the listener.
     *
     * @param networkEid The eid of the network to which the news belongs.
     * @param newsEid The eid of the news for which to load the details.
     * @param cacheOptions Defines how the caches are used for the lookup.
     * @param listener The callback for returning the news details when they are available.
     * @param containerEids The group/channel eids to which the news belongs (optional, empty by default).
     */
    fun getNewsDetails(
        networkEid: String,
        newsEid: String,
        cacheOptions: CacheOptions,
        listener: Listener,
        containerEids: Set<String> = setOf()
    ) {
        // Plain lookup never marks the news as read, whatever the result origin.
        getNewsDetails(networkEid, newsEid, cacheOptions, markRead = false, listener, containerEids)
    }

    /**
     * Loads the details for a news item, passes them to the listener and marks the news as read
     * once it was loaded from the final cache or the service.
     *
     * @param networkEid The eid of the network to which the news belongs.
     * @param newsEid The eid of the news for which to load the details.
     * @param cacheOptions Defines how the caches are used for the lookup.
     * @param listener The callback for returning the news details when they are available.
     */
    fun getNewsDetailsAndRead(
        networkEid: String,
        newsEid: String,
        cacheOptions: CacheOptions,
        listener: Listener
    ) {
        // Container eids are always empty here, so read-marking lookups cannot be scoped to a
        // group or channel.
        getNewsDetails(networkEid, newsEid, cacheOptions, markRead = true, listener, setOf())
    }

    private fun getNewsDetails(
        networkEid: String,
        newsEid: String,
        cacheOptions: CacheOptions,
        markRead: Boolean,
        listener: Listener,
        containerEids: Set<String>
    ) {
        repository.getMessageDetails(
            networkEid,
            newsEid,
            containerEids,
            0,
            MessageEmbedFlag.NEWS,
            cacheOptions,
            { news: MessageResponse, resultOrigin: ResultOrigin ->
                val newsModel = NewsModel.fromLegacyMessage(news)
                // The listener is notified before marking read, so the model it receives still
                // carries the read state as loaded.
                listener.onSuccess(newsModel, resultOrigin)
                if (markRead) {
                    when (resultOrigin) {
                        // Only final cache or service results mark the item read, so a provisional
                        // cache hit never triggers a second mark when the fresh result arrives.
                        ResultOrigin.FROM_CACHE_FINAL, ResultOrigin.FROM_SERVICE -> markMessageRead(newsModel, newsEid, networkEid)
                        else -> {
                            // no-op
                        }
                    }
                }
            },
            { throwable: Throwable ->
                listener.onFailure(throwable)
            }
        )
    }

    private fun markMessageRead(newsItem: NewsModel, newsEid: String, networkEid: String) {
        // Skips the service call when the loaded item already reports being read.
        if (!newsItem.isRead) {
            markMessageReadUseCase.markRead(networkEid, newsEid)
        }
    }

    /**
     * Overload without container eids; delegates with an empty set, same as the default argument.
     */
    fun getNewsDetails(networkEid: String, newsEid: String, cacheOptions: CacheOptions, listener: Listener) {
        getNewsDetails(networkEid, newsEid, cacheOptions, listener, setOf())
    }

    /**
     * Callbacks may fire more than once per lookup, once per result origin the repository reports.
     */
    interface Listener {
        fun onSuccess(newsItem: NewsModel, resultOrigin: ResultOrigin)
        fun onFailure(throwable: Throwable)
    }
}
