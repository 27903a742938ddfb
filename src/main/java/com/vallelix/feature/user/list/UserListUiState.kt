/*
 * Models each state of a paged user list: loading, users shown with their total count, fully
 * loaded, empty with optional replacement text, a general failure, or a terms prompt holding the
 * API error.
 */
package com.vallelix.feature.user.list

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.ui.state.UiState

sealed class UserListUiState : UiState {
    data object Loading : UserListUiState()

    data class Success(
        val users: List<UserResponse>,
        val total: Int,
    ) : UserListUiState()

    data object AllUsersLoaded : UserListUiState()

    data class Empty(
        val descriptionOverride: String? = null,
    ) : UserListUiState()

    data class Error(
        val throwable: Throwable,
    ) : UserListUiState()

    data class DisplayTerms(
        val apiError: ApiError,
    ) : UserListUiState()
}
