/*
 * Lists the three outcomes of a roles load that the view model's reducer turns into UI state.
 */
package com.vallelix.feature.integrations.role

import com.vallelix.module.data.model.domain.RolesModel

sealed class RolesResult {
    data object LoadingStarted : RolesResult()
    data class LoadingFinished(val roles: List<RolesModel>) : RolesResult()
    data object LoadingError : RolesResult()
}
