/*
 * Converts the UI-layer search item type into the use-case layer's type of the same name, mapping
 * each case to its like-named counterpart.
 */
package com.vallelix.feature.search.global

import com.vallelix.usecase.model.SearchItemType

/**
 * The when has no else branch, so as an expression it compiles only while every case of the UI
 * type is listed; a newly added case must be mapped here.
 */
fun SearchItemUiModel.SearchItemType.toDomainModel() = when (this) {
    SearchItemUiModel.SearchItemType.USER               -> SearchItemType.USER
    SearchItemUiModel.SearchItemType.UPDATE             -> SearchItemType.UPDATE
    SearchItemUiModel.SearchItemType.COMMENT            -> SearchItemType.COMMENT
    SearchItemUiModel.SearchItemType.NEWS               -> SearchItemType.NEWS
    SearchItemUiModel.SearchItemType.PRIVATE_MESSAGE    -> SearchItemType.PRIVATE_MESSAGE
    SearchItemUiModel.SearchItemType.DOCUMENT           -> SearchItemType.DOCUMENT
    SearchItemUiModel.SearchItemType.EVENT              -> SearchItemType.EVENT
    SearchItemUiModel.SearchItemType.IMAGE              -> SearchItemType.IMAGE
    SearchItemUiModel.SearchItemType.VIDEO              -> SearchItemType.VIDEO
    SearchItemUiModel.SearchItemType.GROUP              -> SearchItemType.GROUP
    SearchItemUiModel.SearchItemType.POLL               -> SearchItemType.POLL
    // UNKNOWN is mapped like any other case rather than serving as a catch-all.
    SearchItemUiModel.SearchItemType.UNKNOWN            -> SearchItemType.UNKNOWN
    SearchItemUiModel.SearchItemType.BUSINESS_UNIT      -> SearchItemType.BUSINESS_UNIT
    SearchItemUiModel.SearchItemType.DEPARTMENT         -> SearchItemType.DEPARTMENT
    SearchItemUiModel.SearchItemType.KNOWLEDGE_BASE_ARTICLE -> SearchItemType.KNOWLEDGE_BASE_ARTICLE
}
