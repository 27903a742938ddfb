/*
 * Turns a tapped search item into navigation results. Each item type chooses one flow. Most types
 * wrap a SearchNavigation directly with toFlow. Documents, images and videos are first looked up
 * by eid, and the model found then feeds a second navigation step. Any failure in the chosen flow
 * is emitted as an Error result instead of being thrown.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.feature.search.global.SearchItemUiModel
import com.vallelix.feature.search.global.SearchItemUiModel.SearchItemType
import com.vallelix.feature.search.global.SearchNavigation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

internal suspend fun FlowCollector<GlobalSearchTypeResult>.navigateToDetail(
    delegate: GlobalSearchTypeInteractorDelegate,
    action: GlobalSearchTypeAction.NavigateToDetail
) {
    // Inside this block, type, targetEid and parentType come from the tapped item.
    with(action.searchItemUiModel) {
        // The catch follows the when, so it covers whichever branch is chosen, including the
        // lookup and transform steps. It only catches upstream errors.
        emitAll(
            when (type) {
                SearchItemType.USER -> {
                    delegate.toFlow(SearchNavigation.User(userEid = targetEid))
                }

                SearchItemType.UPDATE -> delegate.toFlow(SearchNavigation.Update(messageEid = targetEid))
                // Comments need the parent entity type, because mapCommentNavigation picks the
                // destination from it and not from targetEid alone.
                SearchItemType.COMMENT -> {
                    delegate.toFlow(
                        delegate.mapCommentNavigation(
                            commentEid = targetEid,
                            parentEntity = parentType
                        )
                    )
                }

                SearchItemType.PRIVATE_MESSAGE -> delegate.toFlow(
                    SearchNavigation.Conversation(conversationEid = targetEid)
                )

                SearchItemType.NEWS -> delegate.toFlow(SearchNavigation.News(messageEid = targetEid))
                // transformLatest cancels any navigation still in progress when the lookup emits a
                // newer model, so only the latest model navigates.
                SearchItemType.DOCUMENT -> {
                    delegate.findFileByEidCo(action.searchItemUiModel.targetEid)
                        .transformLatest { searchDocumentModel ->
                            navigateToDocumentDetail(delegate, searchDocumentModel)
                        }
                }

                SearchItemType.EVENT -> delegate.toFlow(SearchNavigation.Event(messageEid = targetEid))
                SearchItemType.IMAGE -> {
                    delegate.findImageByEidCo(targetEid)
                        .transformLatest { imageModel ->
                            navigateToImageDetail(delegate, imageModel)
                        }
                }

                SearchItemType.VIDEO -> {
                    delegate.findVideoByEidCo(targetEid).transformLatest { videoModel ->
                        navigateToVideoDetail(delegate, videoModel)
                    }
                }

                // All three organisational types open the same group screen, keyed by targetEid.
                SearchItemType.GROUP,
                SearchItemType.BUSINESS_UNIT,
                SearchItemType.DEPARTMENT -> {
                    delegate.toFlow(SearchNavigation.Group(eid = targetEid))
                }

                SearchItemType.POLL -> delegate.toFlow(SearchNavigation.Poll(messageEid = targetEid))
                SearchItemType.KNOWLEDGE_BASE_ARTICLE -> {
                    delegate.toFlow(SearchNavigation.Page(eid = targetEid))
                }

                // An unknown type emits nothing at all: no navigation and no error.
                SearchItemType.UNKNOWN -> emptyFlow()
            }.catch { e -> emitNavigationError(e) }
        )
    }
}
