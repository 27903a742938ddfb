/*
 * Turns a news list filter state into text from Android string resources and into API status
 * values. Each `when` names the three filter states with no else branch, so adding a state fails
 * to compile until every method handles it.
 */
package com.vallelix.feature.news.list

import android.content.Context
import com.vallelix.extensions.empty
import com.vallelix.module.data.model.domain.HasStatusModel
import nl.vallelix.libema.R

class NewsListMapper(
    private val context: Context,
) {
    fun getFilterName(filterState: NewsListFilterState): String = with(context) {
        return when (filterState) {
            NewsListFilterState.PUBLISHED -> getString(R.string.NEWS_FILTER_PUBLISHED)
            NewsListFilterState.SCHEDULED -> getString(R.string.NEWS_FILTER_SCHEDULED)
            NewsListFilterState.DRAFT -> getString(R.string.NEWS_FILTER_DRAFT)
        }
    }

    /**
     * Published and draft share the generic no-data title; only scheduled has its own.
     */
    fun getEmptyStateTitle(filterState: NewsListFilterState): String = with(context) {
        return when (filterState) {
            NewsListFilterState.PUBLISHED,
            NewsListFilterState.DRAFT -> getString(R.string.NO_DATA_TITLE)
            NewsListFilterState.SCHEDULED -> getString(R.string.NEWS_SCHEDULED_LIST_EMPTY_TITLE)
        }
    }

    fun getEmptyStateDescription(filterState: NewsListFilterState): String = with(context) {
        return when (filterState) {
            NewsListFilterState.PUBLISHED -> getString(R.string.NEWS_LIST_EMPTY_SUBTITLE)
            NewsListFilterState.SCHEDULED -> getString(R.string.NEWS_SCHEDULED_EMPTY_DESCRIPTION)
            // Drafts get an empty string rather than null, so callers always receive a non-null
            // String.
            NewsListFilterState.DRAFT -> String.empty()
        }
    }

    /**
     * A one-to-one mapping, so DUPLICATED is never produced here and only appears through
     * mapToListOfStatuses.
     */
    fun mapNewsFilterStateToApiStatus(filterState: NewsListFilterState): HasStatusModel.Status {
        return when (filterState) {
            NewsListFilterState.PUBLISHED -> HasStatusModel.Status.PUBLISHED
            NewsListFilterState.SCHEDULED -> HasStatusModel.Status.SCHEDULED
            NewsListFilterState.DRAFT -> HasStatusModel.Status.DRAFT
        }
    }

    // Drafts also cover duplicated items
    fun mapToListOfStatuses(status: HasStatusModel.Status): List<HasStatusModel.Status> {
        // For example, DRAFT gives [DRAFT, DUPLICATED] and PUBLISHED gives [PUBLISHED]; any other
        // status, including DUPLICATED itself, gives a one-item list.
        return if (status == HasStatusModel.Status.DRAFT) listOf(
            HasStatusModel.Status.DRAFT,
            HasStatusModel.Status.DUPLICATED,
        ) else listOf(status)
    }
}
