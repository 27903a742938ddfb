/*
 * Sends a cover image click to the user or group handler, chosen by the action's parent type,
 * passing the collector, parentEid and coverImageUrl.
 */
package com.vallelix.feature.coverimage

import kotlinx.coroutines.flow.FlowCollector

private suspend fun CoverImageOptionsInteractorDelegate.coverImageClickEmit(
    collector: FlowCollector<Any>,
    action: CoverImageOptionsAction.OnCoverImageClick,
) {
    when (action.parentType) {
        CoverImageParentType.USER -> userCoverImageClick(collector, action.parentEid, action.coverImageUrl)
        CoverImageParentType.GROUP -> groupCoverImageClick(collector, action.parentEid, action.coverImageUrl)
    }
}
