/*
 * Lists the results the group profile screen's reactive logic can emit: loading start and finish,
 * a loaded group with its group types, errors, snackbar requests and the outcome of leaving a
 * group.
 */
package com.vallelix.feature.profile.group

import com.vallelix.feature.profile.composables.topbar.ProfileOptionType
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.usecase.ComposeOption
import com.vallelix.viewmodel.rx.Result

sealed class GroupProfileResult : Result {
    data class Error(val throwable: Throwable) : GroupProfileResult()

    data class GroupLoaded(
        val group: GroupModel,
        val groupTypes: List<GroupTypeResponse>,
    ) : GroupProfileResult()

    /**
     * Loading ends with the compose options to offer.
     */
    data class LoadingFinished(val composeOptions: List<ComposeOption>) : GroupProfileResult()
    data class LoadingStarted(val isRefreshing: Boolean) : GroupProfileResult()
    data class ShowSnackbar(val profileOptionType: ProfileOptionType) : GroupProfileResult()
    /**
     * Says whether the screen should close after the user leaves the group.
     */
    data class LeaveGroupSuccessful(val shouldCloseScreen: Boolean) : GroupProfileResult()
}
