package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.flowOf

private fun previewFileFlow(
    interactor: MoreMenuInteractor,
    action: MoreMenuAction.PreviewFile,
    hasPermission: Boolean
) = if (hasPermission) {

    // Only reached with permission; otherwise no file is fetched.
    interactor.getFileUseCase.execute(action.networkEid, action.fileEid)
        .previewFileMappedFlow(action)
} else {

    // Single-item flow that asks for permission, then completes.
    flowOf(MoreMenuResult.PermissionNeeded)
}
