/*
 * Resets the cover image through the user or group use case, chosen by parent type; only the group
 * call also takes parentEid.
 */
package com.vallelix.feature.coverimage

private suspend fun CoverImageOptionsInteractorDelegate.resetCoverImageFor(s: String, action: CoverImageOptionsAction.OnResetCoverImage) {
    when (action.parentType) {
        CoverImageParentType.USER -> resetUserCoverImageUseCase.execute(s)
        CoverImageParentType.GROUP -> resetGroupCoverImageUseCase.execute(s, action.parentEid)
    }
}
