/*
 * Sets coverImageEid as the cover through the user or group use case, chosen by parent type; the
 * user case calls executeCo and leaves out parentEid.
 */
package com.vallelix.feature.coverimage

private suspend fun CoverImageOptionsInteractorDelegate.updateCoverImageFor(s: String, action: CoverImageOptionsAction.UpdateCoverImage) {
    when (action.parentType) {
        CoverImageParentType.USER -> updateUserCoverUseCase.executeCo(s, action.coverImageEid)
        CoverImageParentType.GROUP -> updateGroupCoverUseCase.execute(s, action.parentEid, action.coverImageEid)
    }
}
