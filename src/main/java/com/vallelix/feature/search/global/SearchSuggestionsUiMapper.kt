/*
 * Converts domain suggestion models into list rows for the search suggestions, and builds the
 * section title and query header shown above them. Every suggestion gets a bundled icon for its
 * kind and a primary text that falls back to an empty string. The secondary line depends on the
 * kind: relative time for news and events, job title for users, a group-kind label for groups, and
 * nothing for polls. All strings are resolved through the injected Context.
 */
package com.vallelix.feature.search.global

import android.content.Context
import com.vallelix.module.data.model.domain.LocalizedGroupType
import com.vallelix.usecase.model.GenericGroup
import com.vallelix.usecase.model.SuggestionModel
import com.vallelix.util.DateUtil
import java.util.Locale
import nl.vallelix.libema.R

/**
 * dateUtil turns suggestion dates into relative-time text, and context resolves every label and
 * header string.
 */
class SearchSuggestionsUiMapper(
    private val dateUtil: DateUtil,
    private val context: Context,
) {
    /**
     * The when has no else branch, so a new SuggestionModel subtype fails to compile until it is
     * mapped here. Missing text or dates become empty strings, never null; for example, a news
     * suggestion without a date shows an empty secondary line.
     */
    fun mapSuggestion(
        suggestionModel: SuggestionModel,
    ): SuggestionUiModel = when (suggestionModel) {
        is SuggestionModel.NewsSuggestionModel -> SuggestionUiModel(
            eid = suggestionModel.eid,
            image = SearchItemUiModel.ImageSource.Local(R.drawable.ic_news_rounded),
            primaryText = suggestionModel.text ?: "",
            secondaryText = suggestionModel.date?.let { date -> dateUtil.timeSince(date.toInstant().toEpochMilli()) } ?: "",
            searchItemType = SearchItemUiModel.SearchItemType.NEWS
        )

        is SuggestionModel.GroupSuggestionModel -> SuggestionUiModel(
            eid = suggestionModel.eid,
            image = SearchItemUiModel.ImageSource.Local(R.drawable.ic_users_rounded),
            primaryText = suggestionModel.text ?: "",
            secondaryText = toSecondaryText(suggestionModel.group),
            searchItemType = SearchItemUiModel.SearchItemType.GROUP
        )

        is SuggestionModel.UserSuggestionModel -> SuggestionUiModel(
            eid = suggestionModel.eid,
            image = SearchItemUiModel.ImageSource.Local(R.drawable.ic_user_rounded),
            primaryText = suggestionModel.text ?: "",
            secondaryText = suggestionModel.jobTitle ?: "",
            searchItemType = SearchItemUiModel.SearchItemType.USER
        )

        is SuggestionModel.EventSuggestionModel -> SuggestionUiModel(
            eid = suggestionModel.eid,
            image = SearchItemUiModel.ImageSource.Local(R.drawable.event_reminder_icon),
            primaryText = suggestionModel.text ?: "",
            secondaryText = suggestionModel.date?.let { date -> dateUtil.timeSince(date.toInstant().toEpochMilli()) } ?: "",
            searchItemType = SearchItemUiModel.SearchItemType.EVENT
        )

        is SuggestionModel.PollSuggestionModel -> SuggestionUiModel(
            eid = suggestionModel.eid,
            image = SearchItemUiModel.ImageSource.Local(R.drawable.ic_polls_rounded),
            primaryText = suggestionModel.text ?: "",
            secondaryText = "",
            searchItemType = SearchItemUiModel.SearchItemType.POLL
        )
    }

    /**
     * Upper-cases with the device's default locale and carries the UNKNOWN type instead of a
     * result category.
     */
    fun getSuggestionSection() = SearchTitleSectionUiModel(
        text = context.getString(R.string.SEARCH_SUGGESTION_SECTION).uppercase(Locale.getDefault()),
        type = SearchItemUiModel.SearchItemType.UNKNOWN
    )

    /**
     * Keeps the raw query next to the header text built by substituting that query into the
     * SEARCH_SUGGESTION_HEADER format string.
     */
    fun getSuggestionQueryHeader(query: String) = SuggestionQueryUiModel(
        query = query,
        suggestionHeaderText = context.getString(R.string.SEARCH_SUGGESTION_HEADER, query)
    )

    /**
     * Basic groups get one generic group label, organizational groups get a label per localized
     * type, and a null group gives an empty string.
     */
    private fun toSecondaryText(
        group: GenericGroup?
    ) = when (group) {
        is GenericGroup.Basic -> context.getString(R.string.RECIPIENTPICKER_HEADER_group)
        is GenericGroup.Organizational -> when (group.localizedGroupType) {
            LocalizedGroupType.BUSINESS_UNIT -> context.getString(R.string.RECIPIENTPICKER_HEADER_business_unit)
            LocalizedGroupType.DEPARTMENT -> context.getString(R.string.RECIPIENTPICKER_HEADER_department)
            // LOCAL_DEPARTMENT reuses the department label, so it reads the same as DEPARTMENT in
            // the list.
            LocalizedGroupType.LOCAL_DEPARTMENT -> context.getString(R.string.RECIPIENTPICKER_HEADER_department)
            LocalizedGroupType.DIVISION -> context.getString(R.string.RECIPIENTPICKER_HEADER_division)
            LocalizedGroupType.LOCATION -> context.getString(R.string.RECIPIENTPICKER_HEADER_location)
            LocalizedGroupType.STORE -> context.getString(R.string.RECIPIENTPICKER_HEADER_store)
            LocalizedGroupType.TEAM -> context.getString(R.string.RECIPIENTPICKER_HEADER_team)
            LocalizedGroupType.REGION -> context.getString(R.string.RECIPIENTPICKER_HEADER_region)
        }

        null -> ""
    }

}
