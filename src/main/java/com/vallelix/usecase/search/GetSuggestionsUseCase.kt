/*
 * Fetches search suggestions for a query from the search service, converts each supported kind
 * into a typed suggestion model and saves the list in the suggestions repository under that query.
 * execute drives the flow: one network call, then mapping through toModel, then one save. Group
 * suggestions also pass through getLocalizedGroupType, which may ask the group-types use case for
 * a name specific to the network. Suggestions of any other type are dropped, not saved.
 */
package com.vallelix.usecase.search

import com.vallelix.api.webservice.SearchService
import com.vallelix.module.data.model.api.response.SuggestionsResponse.Suggestion
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import com.vallelix.storage.repository.search.SearchSuggestionsRepository
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.model.GenericGroup
import com.vallelix.usecase.model.SuggestionModel
import java.time.ZonedDateTime

class GetSuggestionsUseCase(
    private val searchService: SearchService,
    private val searchSuggestionsRepository: SearchSuggestionsRepository,
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
) {
    /**
     * Runs the network call and then the save in order. If the request or any conversion throws,
     * nothing is saved for this query.
     */
    suspend fun execute(networkEid: String, query: String) {
        // The include list asks for the same five kinds that toModel converts.
        val suggestionResponse = searchService.getSuggestions(
            networkEid = networkEid,
            query = query,
            include = "news_item,group,user,event,poll",
        )

        searchSuggestionsRepository.saveSuggestionModels(
            query = query,
            suggestions = suggestionResponse.suggestions.mapNotNull { it.toModel(networkEid) },
        )
    }

    /**
     * The description field means something different for each type: a date-time text for news
     * items and events, a group type code for groups, a job title for users, and nothing for
     * polls. Any other type maps to null, which mapNotNull removes.
     */
    private fun Suggestion.toModel(networkEid: String): SuggestionModel? {
        return when (type) {
            // ZonedDateTime.parse throws DateTimeParseException when the description does not
            // parse, and that aborts the whole execute call.
            Suggestion.SuggestionType.NEWS_ITEM ->
                SuggestionModel.NewsSuggestionModel(
                    eid = eid,
                    text = text,
                    date = ZonedDateTime.parse(description),
                )

            // A missing description becomes an empty string before parsing, and the resulting
            // group may be null.
            Suggestion.SuggestionType.GROUP ->
                SuggestionModel.GroupSuggestionModel(
                    eid = eid,
                    text = text,
                    group = getLocalizedGroupType(description ?: "", networkEid),
                )

            Suggestion.SuggestionType.USER ->
                SuggestionModel.UserSuggestionModel(
                    eid = eid,
                    text = text,
                    jobTitle = description,
                )

            Suggestion.SuggestionType.EVENT ->
                SuggestionModel.EventSuggestionModel(
                    eid = eid,
                    text = text,
                    date = ZonedDateTime.parse(description),
                )

            Suggestion.SuggestionType.POLL ->
                SuggestionModel.PollSuggestionModel(
                    eid = eid,
                    text = text,
                )

            else -> null
        }
    }

    /**
     * Access-level types become Basic groups. Organizational types also need a localized name from
     * the network's group types. Every other type yields null.
     */
    private fun getLocalizedGroupType(
        description: String,
        networkEid: String,
    ): GenericGroup? {
        val groupType = GroupType.parse(description)
        return when (groupType) {
            GroupType.PUBLIC, GroupType.RESTRICTED, GroupType.PRIVATE, GroupType.SECRET -> GenericGroup.Basic(groupType)
            GroupType.BUSINESS_UNIT, GroupType.LOCAL_DEPARTMENT, GroupType.DEPARTMENT -> {
                val localizedDescription =
                    getGroupTypesUseCase
                        .getGroupTypeName(networkEid, groupType.type)
                // If the localized name does not parse, the whole group becomes null rather than
                // an Organizational group without a localized type.
                val localizedGroupType = LocalizedGroupType.parse(localizedDescription) ?: return null
                GenericGroup.Organizational(groupType, localizedGroupType)
            }
            else -> null
        }
    }
}
