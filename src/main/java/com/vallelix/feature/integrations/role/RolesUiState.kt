/*
 * Holds the state of the roles screen: roles stay null until a load finishes, and each load
 * failure carries a one-shot error.
 */
package com.vallelix.feature.integrations.role

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class RolesUiState(
    val roles: List<RolesUiModel>?,
    val isLoading: Boolean,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
