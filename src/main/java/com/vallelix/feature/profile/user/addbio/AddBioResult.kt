/*
 * Outcomes the view model's state reducer turns into AddBioState: a loaded bio, a save starting or
 * succeeding, or a failure.
 */
package com.vallelix.feature.profile.user.addbio

import com.vallelix.viewmodel.rx.Result

sealed class AddBioResult : Result {
    data class UserBioLoaded(val bio: String) : AddBioResult()
    data object SaveBioStarted : AddBioResult()
    data object SaveBioSuccessful : AddBioResult()
    data class Error(val throwable: Throwable) : AddBioResult()
}
