/*
 * Publishes timeline messages and the chosen feed sorting as coroutine flows. Timeline lists are
 * re-read on every emission of the global database update trigger. Sorting is loaded from shared
 * preferences when the repository is built and republished each time it is saved.
 */
package com.vallelix.storage.repository

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.module.data.model.domain.fromLegacy
import com.vallelix.storage.IDBHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class TimelineRepository(
    internal val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val sharedPreferenceRepository: SharedPreferenceRepository
) {

    fun getTimelineFlow(eid: String, isUserTimeline: Boolean): Flow<List<MessageModel>> {
        // Each trigger emission re-runs the query and converts the rows; rows whose conversion
        // returns null are dropped.
        return dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.Global).map {
            dbHandler.getAllMessagesByContainer(eid, !isUserTimeline)
                .mapNotNull { it.fromLegacy() }
        }
            .distinctUntilChanged()
    }

    /**
     * The single replay slot gives late collectors the current sorting.
     */
    internal val feedSortingFlow = MutableSharedFlow<FeedSorting>(replay = 1, extraBufferCapacity = 1).apply {
        val typeString = sharedPreferenceRepository.sharedPreferences.getString(
            FEED_SORTING_UD_KEY,
            "ACTIVITY"
        ) ?: "ACTIVITY"
        // Falls back to ACTIVITY when nothing is stored; valueOf throws if the stored text is not
        // a FeedSorting name.
        tryEmit(FeedSorting.valueOf(typeString))
    }

    fun getFeedSortingFlow(): Flow<FeedSorting> = feedSortingFlow
        .asSharedFlow()
        .distinctUntilChanged()

    fun saveFeedSorting(feedSorting: FeedSorting) {
        val editor = sharedPreferenceRepository.sharedPreferences.edit()
        editor.putString(FEED_SORTING_UD_KEY, feedSorting.name)
        editor.apply()
        // The preference write from apply runs asynchronously, so collectors can receive the new
        // value before it reaches disk.
        feedSortingFlow.tryEmit(feedSorting)
    }

    internal companion object {
        const val FEED_SORTING_UD_KEY = "feed_sorting_key"
    }
}
