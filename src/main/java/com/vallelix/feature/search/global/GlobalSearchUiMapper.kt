/*
 * Turns search results and search counts into display models for a global search screen: result
 * rows, section headers, "show all" footers and filter pills. mapToSearchItemUiModel picks, for
 * each result subtype, a navigation id, a UI type tag, two text lines, an image source and, for
 * message-like results, a shortened body. Headers and filter pills share mapTitleText and
 * mapSearchItemType, so a section and its pill for the same type get the same label and tag.
 * Group-like types are worded by mapGroupTitleSection or mapGroupShowAllSection, driven by the
 * GenericGroup the caller passes for business units and departments. All text comes from the
 * injected Context's resources at call time.
 */
package com.vallelix.feature.search.global

import android.content.Context

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.usecase.model.FilterModel
import com.vallelix.usecase.model.GenericGroup
import com.vallelix.usecase.model.SearchArticleModel
import com.vallelix.usecase.model.SearchBusinessUnitModel
import com.vallelix.usecase.model.SearchCommentModel
import com.vallelix.usecase.model.SearchConversationModel
import com.vallelix.usecase.model.SearchDepartmentModel
import com.vallelix.usecase.model.SearchDocumentModel
import com.vallelix.usecase.model.SearchEventModel
import com.vallelix.usecase.model.SearchGroupModel
import com.vallelix.usecase.model.SearchImageModel
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.usecase.model.SearchModelData
import com.vallelix.usecase.model.SearchNewsModel
import com.vallelix.usecase.model.SearchPollModel
import com.vallelix.usecase.model.SearchUpdateModel
import com.vallelix.usecase.model.SearchUserModel
import com.vallelix.usecase.model.SearchVideoModel
import com.vallelix.util.DateUtil

import java.util.Date

import nl.vallelix.libema.R

/**
 * Holds no mutable state. Every method reads only its arguments and the three constructor
 * dependencies, so one instance can serve any number of results and calls in any order.
 */
class GlobalSearchUiMapper(
    private val context: Context,
    private val commonMappers: CommonMappers,
    private val dateUtil: DateUtil,
) {
    /**
     * The when is used as the return value and has no else branch, so adding a SearchModelData
     * subtype without a branch here stops compilation instead of silently producing nothing.
     */
    fun mapToSearchItemUiModel(searchModelData: SearchModelData): SearchItemUiModel {
        return when (searchModelData) {
            is SearchUserModel -> {
                // Missing name or job title become empty strings rather than null. The avatar
                // falls back to the local placeholder drawable when the URL is null or empty.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.USER,
                    primaryText = searchModelData.fullName.orEmpty(),
                    secondaryText = searchModelData.jobTitle.orEmpty(),
                    image = searchModelData.avatarUrl.replaceWithPlaceHolderIfEmpty(),
                )
            }
            is SearchUpdateModel -> {
                // Updates, polls, comments and conversations share one shape: author name first,
                // then a relative time taken from commonMappers.timestamp, then body text from
                // commonMappers.body with maximumLength 200.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.UPDATE,
                    primaryText = searchModelData.authorName?.fullName.orEmpty(),
                    secondaryText = dateUtil.timeSince(commonMappers.timestamp(searchModelData)),
                    image = searchModelData.authorAvatar.replaceWithPlaceHolderIfEmpty(),
                    body = commonMappers.body(searchModelData, maximumLength = 200).displayText,
                )
            }
            is SearchNewsModel -> {
                // News rows show a fixed local news icon instead of an author avatar, and the
                // title is used as is, with no orEmpty fallback.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.NEWS,
                    primaryText = searchModelData.title,
                    secondaryText = dateUtil.timeSince(commonMappers.timestamp(searchModelData)),
                    image = SearchItemUiModel.ImageSource.Local(R.drawable.ic_news_rounded),
                    body = commonMappers.body(searchModelData, maximumLength = 200).displayText,
                )
            }
            is SearchPollModel -> {
                // Same shape as updates; only the type tag differs, so a poll row differs from an
                // update row only in how the tag is handled downstream.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.POLL,
                    primaryText = searchModelData.authorName?.fullName.orEmpty(),
                    secondaryText = dateUtil.timeSince(commonMappers.timestamp(searchModelData)),
                    image = searchModelData.authorAvatar.replaceWithPlaceHolderIfEmpty(),
                    body = commonMappers.body(searchModelData, maximumLength = 200).displayText,
                )
            }
            is SearchCommentModel -> {
                // Comment rows target their parent item, not the comment itself: targetEid is
                // parentEid, or an empty string when it is absent. This is the only branch that
                // sets parentType, copied from parentMessageType.
                SearchItemUiModel(
                    targetEid = searchModelData.parentEid.orEmpty(),
                    type = SearchItemUiModel.SearchItemType.COMMENT,
                    parentType = searchModelData.parentMessageType,
                    primaryText = searchModelData.authorName?.fullName.orEmpty(),
                    secondaryText = dateUtil.timeSince(commonMappers.timestamp(searchModelData)),
                    image = searchModelData.authorAvatar.replaceWithPlaceHolderIfEmpty(),
                    body = commonMappers.body(searchModelData, maximumLength = 200).displayText,
                )
            }
            is SearchConversationModel -> {
                // The row targets the conversation through conversationEid, so tapping any
                // matching message leads to its whole conversation rather than to a single message
                // id.
                SearchItemUiModel(
                    targetEid = searchModelData.conversationEid,
                    type = SearchItemUiModel.SearchItemType.PRIVATE_MESSAGE,
                    primaryText = searchModelData.authorName?.fullName.orEmpty(),
                    secondaryText = dateUtil.timeSince(commonMappers.timestamp(searchModelData)),
                    image = searchModelData.authorAvatar.replaceWithPlaceHolderIfEmpty(),
                    body = commonMappers.body(searchModelData, maximumLength = 200).displayText,
                )
            }
            is SearchDocumentModel -> {
                // File, event, image and video rows take their relative time from
                // createdDate.time, which is epoch milliseconds, instead of
                // commonMappers.timestamp. They carry no body and use a fixed local icon per type.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.DOCUMENT,
                    primaryText = searchModelData.filename,
                    secondaryText = dateUtil.timeSince(searchModelData.createdDate.time),
                    image = SearchItemUiModel.ImageSource.Local(R.drawable.ic_files_rounded),
                )
            }
            is SearchEventModel -> {
                // Events follow the document pattern; only the title field, type tag and icon
                // differ.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.EVENT,
                    primaryText = searchModelData.title,
                    secondaryText = dateUtil.timeSince(searchModelData.createdDate.time),
                    image = SearchItemUiModel.ImageSource.Local(R.drawable.event_reminder_icon),
                )
            }
            is SearchImageModel -> {
                // Images use their name as the first line and the collections icon.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.IMAGE,
                    primaryText = searchModelData.name,
                    secondaryText = dateUtil.timeSince(searchModelData.createdDate.time),
                    image = SearchItemUiModel.ImageSource.Local(R.drawable.ic_collections_rounded),
                )
            }
            is SearchVideoModel -> {
                // Videos mirror images apart from the type tag and the video icon.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.VIDEO,
                    primaryText = searchModelData.name,
                    secondaryText = dateUtil.timeSince(searchModelData.createdDate.time),
                    image = SearchItemUiModel.ImageSource.Local(R.drawable.ic_video_rounded),
                )
            }
            is SearchGroupModel -> {
                // numberOfMembers is passed twice: first to pick the plural form, then as the
                // format argument. In English, 1 selects the "one" form and 5 selects the "other"
                // form, each with the count filled in.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.GROUP,
                    primaryText = searchModelData.name,
                    secondaryText = context.resources.getQuantityString(
                        R.plurals.GROUP_SEARCH_CELL_SUBTITLE_TEXT,
                        searchModelData.numberOfMembers,
                        searchModelData.numberOfMembers,
                    ),
                    image = SearchItemUiModel.ImageSource.Api(searchModelData.imageUrl),
                )
            }
            is SearchBusinessUnitModel -> {
                // Business units reuse the group member-count plural. The image is always an Api
                // source, with no placeholder fallback for an empty URL.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.BUSINESS_UNIT,
                    primaryText = searchModelData.name,
                    secondaryText = context.resources.getQuantityString(
                        R.plurals.GROUP_SEARCH_CELL_SUBTITLE_TEXT,
                        searchModelData.numberOfMembers,
                        searchModelData.numberOfMembers,
                    ),
                    image = SearchItemUiModel.ImageSource.Api(searchModelData.imageUrl),
                )
            }
            is SearchDepartmentModel -> {
                // Departments follow the same layout as groups and business units; only the type
                // tag differs.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.DEPARTMENT,
                    primaryText = searchModelData.name,
                    secondaryText = context.resources.getQuantityString(
                        R.plurals.GROUP_SEARCH_CELL_SUBTITLE_TEXT,
                        searchModelData.numberOfMembers,
                        searchModelData.numberOfMembers,
                    ),
                    image = SearchItemUiModel.ImageSource.Api(searchModelData.imageUrl),
                )
            }
            is SearchArticleModel -> {
                // Knowledge base articles use the page icon and a body capped at 200 like message
                // results.
                SearchItemUiModel(
                    targetEid = searchModelData.eid,
                    type = SearchItemUiModel.SearchItemType.KNOWLEDGE_BASE_ARTICLE,
                    primaryText = searchModelData.title,
                    secondaryText = Date().time.toString(),
                    image = SearchItemUiModel.ImageSource.Local(R.drawable.ic_page),
                    body = commonMappers.body(searchModelData, maximumLength = 200).displayText,
                )
            }
        }
    }

    /**
     * The label comes from mapTitleText, so for UNKNOWN and KNOWLEDGE_BASE_ARTICLE the header text
     * is an empty string, while the type tag is still mapped.
     */
    fun mapToTitleSectionUiModel(
        searchItemType: SearchItemType,
        numberOfHits: Int,
        localizedBusinessUnit: GenericGroup,
        localizedDepartment: GenericGroup,
    ) = SearchTitleSectionUiModel(
        text = mapTitleText(searchItemType, numberOfHits, localizedBusinessUnit, localizedDepartment),
        type = mapSearchItemType(searchItemType),
    )

    /**
     * Returns null for KNOWLEDGE_BASE_ARTICLE and UNKNOWN, so the result type is nullable and a
     * caller gets no footer model for those sections. Every other branch formats numberOfHits into
     * its own load-more string.
     */
    fun mapToShowAllSectionUiModel(
        searchItemType: SearchItemType,
        numberOfHits: Int,
        localizedBusinessUnit: GenericGroup,
        localizedDepartment: GenericGroup,
    ) = when (searchItemType) {
        SearchItemType.UPDATE -> SearchShowAllSectionUiModel(
            text = context.getString(R.string.SEARCH_UPDATE_LOAD_MORE, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        SearchItemType.COMMENT -> SearchShowAllSectionUiModel(
            text = context.getString(R.string.SEARCH_COMMENT_LOAD_MORE, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        SearchItemType.USER -> SearchShowAllSectionUiModel(
            text = context.getString(R.string.SEARCH_USER_LOAD_MORE, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        SearchItemType.NEWS -> SearchShowAllSectionUiModel(
            text = context.getString(R.string.SEARCH_NEWS_LOAD_MORE, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        SearchItemType.PRIVATE_MESSAGE -> SearchShowAllSectionUiModel(
            text = context.getString(R.string.SEARCH_PRIVATE_MESSAGE_LOAD_MORE, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        SearchItemType.DOCUMENT -> SearchShowAllSectionUiModel(
            text = context.getString(R.string.SEARCH_FILE_LOAD_MORE, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        SearchItemType.EVENT -> SearchShowAllSectionUiModel(
            text = context.getString(R.string.SEARCH_EVENT_LOAD_MORE, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        SearchItemType.IMAGE -> SearchShowAllSectionUiModel(
            text = context.getString(R.string.SEARCH_IMAGE_LOAD_MORE, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        SearchItemType.VIDEO -> SearchShowAllSectionUiModel(
            text = context.getString(R.string.SEARCH_VIDEO_LOAD_MORE, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        // GROUP ignores both localized arguments and builds a Basic group itself, so plain groups
        // always get the generic group wording.
        SearchItemType.GROUP -> SearchShowAllSectionUiModel(
            text = mapGroupShowAllSection(GenericGroup.Basic(GroupType.BASIC), numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        // The wording follows the caller's localizedBusinessUnit. An Organizational group with
        // LocalizedGroupType.TEAM yields the team load-more string, while a Basic group yields the
        // generic group string.
        SearchItemType.BUSINESS_UNIT -> SearchShowAllSectionUiModel(
            text = mapGroupShowAllSection(localizedBusinessUnit, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        // Departments are worded by localizedDepartment in the same way, so the two sections can
        // carry different organizational names.
        SearchItemType.DEPARTMENT -> SearchShowAllSectionUiModel(
            text = mapGroupShowAllSection(localizedDepartment, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        SearchItemType.POLL -> SearchShowAllSectionUiModel(
            text = context.getString(R.string.SEARCH_POLL_LOAD_MORE, numberOfHits),
            type = mapSearchItemType(searchItemType),
        )
        // These two types produce no footer at all, unlike the header path, which returns empty
        // text for them.
        SearchItemType.KNOWLEDGE_BASE_ARTICLE -> null
        SearchItemType.UNKNOWN -> null
    }

    /**
     * Plain resource lookup, exposed here so callers can get the text without holding a Context.
     */
    fun getDownloadStartedString() = context.getString(R.string.DOWNLOAD_STARTED)

    /**
     * The "all" pill has a null type, which sets it apart from every per-type pill, and shows the
     * total from AllFilterModel. Per-type pills reuse mapTitleText, so a pill's label matches its
     * section header for the same counts.
     */
    fun mapToFilterPill(
        filterModel: FilterModel,
        localizedBusinessUnit: GenericGroup,
        localizedDepartment: GenericGroup,
    ) = when (filterModel) {
        is FilterModel.AllFilterModel -> FilterPillUiModel(
            text = context.getString(R.string.SEARCH_FILTER_ALL, filterModel.numberOfHits),
            type = null,
        )
        is FilterModel.SearchFilterModel -> FilterPillUiModel(
            text = mapTitleText(filterModel.type, filterModel.numberOfHits, localizedBusinessUnit, localizedDepartment),
            type = mapSearchItemType(filterModel.type),
        )
    }

    /**
     * One-to-one translation from the domain enum to the UI enum. The exhaustive when means a new
     * domain constant must be mapped here before the code compiles.
     */
    fun mapSearchItemType(searchItemType: SearchItemType) = when (searchItemType) {
        SearchItemType.UPDATE -> SearchItemUiModel.SearchItemType.UPDATE
        SearchItemType.COMMENT -> SearchItemUiModel.SearchItemType.COMMENT
        SearchItemType.USER -> SearchItemUiModel.SearchItemType.USER
        SearchItemType.NEWS -> SearchItemUiModel.SearchItemType.NEWS
        SearchItemType.PRIVATE_MESSAGE -> SearchItemUiModel.SearchItemType.PRIVATE_MESSAGE
        SearchItemType.DOCUMENT -> SearchItemUiModel.SearchItemType.DOCUMENT
        SearchItemType.EVENT -> SearchItemUiModel.SearchItemType.EVENT
        SearchItemType.IMAGE -> SearchItemUiModel.SearchItemType.IMAGE
        SearchItemType.VIDEO -> SearchItemUiModel.SearchItemType.VIDEO
        SearchItemType.GROUP -> SearchItemUiModel.SearchItemType.GROUP
        SearchItemType.BUSINESS_UNIT -> SearchItemUiModel.SearchItemType.BUSINESS_UNIT
        SearchItemType.DEPARTMENT -> SearchItemUiModel.SearchItemType.DEPARTMENT
        SearchItemType.POLL -> SearchItemUiModel.SearchItemType.POLL
        SearchItemType.KNOWLEDGE_BASE_ARTICLE -> SearchItemUiModel.SearchItemType.KNOWLEDGE_BASE_ARTICLE
        SearchItemType.UNKNOWN -> SearchItemUiModel.SearchItemType.UNKNOWN
    }

    /**
     * Basic groups get the generic group header. Organizational groups switch on
     * localizedGroupType, with one string per kind, and the inner when has no else, so a new
     * LocalizedGroupType must be given a string here.
     */
    private fun mapGroupTitleSection(genericGroup: GenericGroup, numberOfHits: Int) = when (genericGroup) {
        is GenericGroup.Basic -> context.getString(R.string.SEARCH_GROUP_SECTION, numberOfHits)
        is GenericGroup.Organizational -> when (genericGroup.localizedGroupType) {
            LocalizedGroupType.BUSINESS_UNIT -> context.getString(R.string.SEARCH_business_unit_SECTION, numberOfHits)
            LocalizedGroupType.DEPARTMENT -> context.getString(R.string.SEARCH_department_SECTION, numberOfHits)
            LocalizedGroupType.LOCAL_DEPARTMENT -> context.getString(R.string.SEARCH_local_department_SECTION, numberOfHits)
            LocalizedGroupType.DIVISION -> context.getString(R.string.SEARCH_division_SECTION, numberOfHits)
            LocalizedGroupType.LOCATION -> context.getString(R.string.SEARCH_location_SECTION, numberOfHits)
            LocalizedGroupType.STORE -> context.getString(R.string.SEARCH_store_SECTION, numberOfHits)
            LocalizedGroupType.TEAM -> context.getString(R.string.SEARCH_team_SECTION, numberOfHits)
            LocalizedGroupType.REGION -> context.getString(R.string.SEARCH_region_SECTION, numberOfHits)
        }
    }

    /**
     * Kept parallel to mapGroupTitleSection with load-more strings instead of header strings. A
     * new LocalizedGroupType needs an entry in both places.
     */
    private fun mapGroupShowAllSection(genericGroup: GenericGroup, numberOfHits: Int) = when (genericGroup) {
        is GenericGroup.Basic -> context.getString(R.string.SEARCH_GROUP_LOAD_MORE, numberOfHits)
        is GenericGroup.Organizational -> when (genericGroup.localizedGroupType) {
            LocalizedGroupType.BUSINESS_UNIT -> context.getString(R.string.SEARCH_business_unit_LOAD_MORE, numberOfHits)
            LocalizedGroupType.DEPARTMENT -> context.getString(R.string.SEARCH_department_LOAD_MORE, numberOfHits)
            LocalizedGroupType.LOCAL_DEPARTMENT -> context.getString(R.string.SEARCH_local_department_LOAD_MORE, numberOfHits)
            LocalizedGroupType.DIVISION -> context.getString(R.string.SEARCH_division_LOAD_MORE, numberOfHits)
            LocalizedGroupType.LOCATION -> context.getString(R.string.SEARCH_location_LOAD_MORE, numberOfHits)
            LocalizedGroupType.STORE -> context.getString(R.string.SEARCH_store_LOAD_MORE, numberOfHits)
            LocalizedGroupType.TEAM -> context.getString(R.string.SEARCH_team_LOAD_MORE, numberOfHits)
            LocalizedGroupType.REGION -> context.getString(R.string.SEARCH_region_LOAD_MORE, numberOfHits)
        }
    }

    /**
     * Both null and "" map to the avatar placeholder. A whitespace-only string such as " " is not
     * empty, so it is passed on as an Api source.
     */
    private fun String?.replaceWithPlaceHolderIfEmpty(): SearchItemUiModel.ImageSource {
        return if (this.isNullOrEmpty()) {
            SearchItemUiModel.ImageSource.Local(R.drawable.icons_user_avatar_placeholder)
        } else {
            SearchItemUiModel.ImageSource.Api(this)
        }
    }

    /**
     * Header text for each domain type. Counts are formatted into string resources, and the
     * group-like types go through mapGroupTitleSection.
     */
    private fun mapTitleText(
        searchItemType: SearchItemType,
        numberOfHits: Int,
        localizedBusinessUnit: GenericGroup,
        localizedDepartment: GenericGroup,
    ): String {
        return when (searchItemType) {
            SearchItemType.UPDATE -> context.getString(R.string.SEARCH_UPDATE_SECTION, numberOfHits)
            SearchItemType.NEWS -> context.getString(R.string.SEARCH_NEWS_SECTION, numberOfHits)
            SearchItemType.POLL -> context.getString(R.string.SEARCH_POLL_SECTION, numberOfHits)

            SearchItemType.COMMENT -> context.getString(R.string.SEARCH_COMMENT_SECTION, numberOfHits)
            SearchItemType.DOCUMENT -> context.getString(R.string.SEARCH_FILE_SECTION, numberOfHits)
            SearchItemType.EVENT -> context.getString(R.string.SEARCH_EVENT_SECTION, numberOfHits)
            SearchItemType.IMAGE -> context.getString(R.string.SEARCH_IMAGE_SECTION, numberOfHits)
            SearchItemType.VIDEO -> context.getString(R.string.SEARCH_VIDEO_SECTION, numberOfHits)

            SearchItemType.USER -> context.getString(R.string.SEARCH_USER_SECTION, numberOfHits)
            // Private-message sections use the SEARCH_USER_PRIVATE_MESSAGE resource rather than a
            // key following the SECTION pattern.
            SearchItemType.PRIVATE_MESSAGE -> context.getString(R.string.SEARCH_USER_PRIVATE_MESSAGE, numberOfHits)

            // As in the show-all mapping, GROUP always uses a freshly built Basic group, so the
            // caller's localized groups affect only business units and departments.
            SearchItemType.GROUP -> mapGroupTitleSection(GenericGroup.Basic(GroupType.BASIC), numberOfHits)
            SearchItemType.BUSINESS_UNIT -> mapGroupTitleSection(localizedBusinessUnit, numberOfHits)
            SearchItemType.DEPARTMENT -> mapGroupTitleSection(localizedDepartment, numberOfHits)

            // UNKNOWN and KNOWLEDGE_BASE_ARTICLE have no header wording. They return an empty
            // string, not null, so headers and pills for them still exist, with blank text.
            SearchItemType.UNKNOWN -> ""
            SearchItemType.KNOWLEDGE_BASE_ARTICLE -> ""
        }
    }
}
