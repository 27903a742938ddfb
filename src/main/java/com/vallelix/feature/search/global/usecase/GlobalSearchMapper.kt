/*
 * Converts a SearchService response into a SearchModel for one requested result type.
 * mapToSearchModelByType picks the hit-count field and the embedded list that belong to the type
 * and converts each item. It wraps the items with that count and the type, so the list holds only
 * the returned page while the count comes from the response meta. Users and group-like results go
 * through the private toSearchModelData extensions, while message-like results and conversations
 * use factory functions on their model classes.
 */
package com.vallelix.feature.search.global.usecase

import com.vallelix.module.data.model.api.response.SearchBusinessUnitResponse
import com.vallelix.module.data.model.api.response.SearchDepartmentResponse
import com.vallelix.module.data.model.api.response.SearchGroupResponse
import com.vallelix.module.data.model.api.response.SearchResponse
import com.vallelix.module.data.model.api.response.SearchUserResponse
import com.vallelix.usecase.model.SearchBusinessUnitModel
import com.vallelix.usecase.model.SearchCommentModel
import com.vallelix.usecase.model.SearchConversationModel
import com.vallelix.usecase.model.SearchDepartmentModel
import com.vallelix.usecase.model.SearchDocumentModel
import com.vallelix.usecase.model.SearchEventModel
import com.vallelix.usecase.model.SearchGroupModel
import com.vallelix.usecase.model.SearchImageModel
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.usecase.model.SearchModel
import com.vallelix.usecase.model.SearchNewsModel
import com.vallelix.usecase.model.SearchPollModel
import com.vallelix.usecase.model.SearchUpdateModel
import com.vallelix.usecase.model.SearchUserModel
import com.vallelix.usecase.model.SearchVideoModel

class GlobalSearchMapper {
    /**
     * The inferred return type is a nullable SearchModel: every branch builds one except UNKNOWN.
     * Because the when is used as an expression it must be exhaustive, so adding a SearchItemType
     * value requires a new branch here.
     */
    fun mapToSearchModelByType(
        type: SearchItemType,
        numberOfHits: SearchResponse.Meta.NumberOfHits,
        embedded: SearchResponse.Embedded
    ) = when (type) {
        SearchItemType.USER -> {
            val numberOfResults = numberOfHits.users
            val results = embedded.users.map { it.toSearchModelData() }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.USER
            )
        }
        SearchItemType.UPDATE -> {
            val numberOfResults = numberOfHits.updates
            val results = embedded.updates.map { SearchUpdateModel.fromLegacyMessage(it) }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.UPDATE
            )
        }
        SearchItemType.POLL -> {
            val numberOfResults = numberOfHits.polls
            val results = embedded.polls.map { SearchPollModel.fromLegacyMessage(it) }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.POLL
            )
        }
        SearchItemType.COMMENT -> {
            val numberOfResults = numberOfHits.comments
            val results = embedded.comments.map { SearchCommentModel.fromLegacyMessage(it) }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.COMMENT
            )
        }
        SearchItemType.NEWS -> {
            val numberOfResults = numberOfHits.news
            val results = embedded.news.map { SearchNewsModel.fromLegacyMessage(it) }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.NEWS
            )
        }
        // Private messages are the one type whose count field and list differ in name: the count
        // comes from privateMessages, while the items come from the conversations list through
        // fromConversationResponse.
        SearchItemType.PRIVATE_MESSAGE -> {
            val numberOfResults = numberOfHits.privateMessages
            val results = embedded.conversations.map {
                SearchConversationModel.fromConversationResponse(it)
            }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.PRIVATE_MESSAGE
            )
        }
        SearchItemType.DOCUMENT -> {
            val numberOfResults = numberOfHits.documents
            val results = embedded.documents.map { SearchDocumentModel.fromLegacyMessage(it) }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.DOCUMENT
            )
        }
        SearchItemType.EVENT -> {
            val numberOfResults = numberOfHits.events
            val results = embedded.events.map { SearchEventModel.fromLegacyMessage(it) }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.EVENT
            )
        }
        SearchItemType.IMAGE -> {
            val numberOfResults = numberOfHits.images
            val results = embedded.images.map { SearchImageModel.fromLegacyMessage(it) }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.IMAGE
            )
        }
        SearchItemType.VIDEO -> {
            val numberOfResults = numberOfHits.videos
            val results = embedded.videos.map { SearchVideoModel.fromLegacyMessage(it) }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.VIDEO
            )
        }
        SearchItemType.GROUP -> {
            val numberOfResults = numberOfHits.groups
            val results = embedded.groups.map { it.toSearchModelData() }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.GROUP
            )
        }
        SearchItemType.BUSINESS_UNIT -> {
            val numberOfResults = numberOfHits.businessUnits
            val results = embedded.businessUnits.map { it.toSearchModelData() }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.BUSINESS_UNIT
            )
        }
        SearchItemType.DEPARTMENT -> {
            val numberOfResults = numberOfHits.departments
            val results = embedded.departments.map { it.toSearchModelData() }
            SearchModel(
                results,
                numberOfResults,
                SearchItemType.DEPARTMENT
            )
        }
        // Knowledge base articles always map to an empty list with zero hits, whatever the
        // response holds, even though GlobalSearchQueryProvider supplies embed, type and
        // allow-list values for them.
        SearchItemType.KNOWLEDGE_BASE_ARTICLE -> SearchModel(
            emptyList(),
            0,
            SearchItemType.KNOWLEDGE_BASE_ARTICLE
        )
        // This null is what triggers the logged report and the empty fallback in
        // GlobalSearchForAllResultsUseCase.
        SearchItemType.UNKNOWN -> null
    }

    /**
     * Passes eid, full name, job title and avatar thumbnail URL positionally, so the argument
     * order must follow SearchUserModel's parameter order. These are the fields USER_ALLOW_LIST
     * requests, plus eid.
     */
    private fun SearchUserResponse.toSearchModelData() = SearchUserModel(
        eid,
        fullName,
        jobTitle,
        avatarThumbnailUrl
    )

    /**
     * Groups, business units and departments share one shape: eid, name, member count and emblem
     * thumbnail URL. These match GROUP_ALLOW_LIST plus eid, and each is passed positionally to its
     * own model type.
     */
    private fun SearchGroupResponse.toSearchModelData() =
        SearchGroupModel(
            eid,
            name,
            numMembers,
            emblemThumbnailUrl
        )

    /**
     * Same field mapping as for groups, producing a SearchBusinessUnitModel for results embedded
     * under groups:business_unit.
     */
    private fun SearchBusinessUnitResponse.toSearchModelData() =
        SearchBusinessUnitModel(
            eid,
            name,
            numMembers,
            emblemThumbnailUrl
        )

    /**
     * Same field mapping as for groups, producing a SearchDepartmentModel for results embedded
     * under groups:any_department.
     */
    private fun SearchDepartmentResponse.toSearchModelData() =
        SearchDepartmentModel(
            eid,
            name,
            numMembers,
            emblemThumbnailUrl
        )
}
