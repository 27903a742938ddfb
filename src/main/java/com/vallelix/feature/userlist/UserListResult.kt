/*
 * Lists the results a user list can emit as Result values: an error, loaded users with network and
 * pronoun options, the start or end of loading, and a change in whether more users exist.
 */
package com.vallelix.feature.userlist

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.viewmodel.rx.Result

sealed class UserListResult : Result {
    data class Error(val throwable: Throwable) : UserListResult()

    data class UsersLoaded(
        val users: List<UserModel>,
        val network: NetworkResponse,
        val pronounsList: List<PronounsResponse.Options>,
    ) : UserListResult()

    data class LoadingStarted(
        val isRefreshing: Boolean,
    ) : UserListResult()

    data object LoadingFinished : UserListResult()

    /**
     * HasMoreChanged is separate from UsersLoaded, so paging availability can change without
     * emitting users.
     */
    data class HasMoreChanged(
        val hasMore: Boolean,
    ) : UserListResult()
}
