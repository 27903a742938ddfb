/*
 * Drives the roles screen: loadRoles posts a Load action to the base view model built on the
 * interactor, and each RolesResult that comes back is folded into RolesUiState by the reducer. The
 * reducer sets isLoading on start, clears it on finish or error, and maps finished roles to
 * display models through the string provider.
 */
package com.vallelix.feature.integrations.role

import com.vallelix.module.data.model.domain.RolesModel
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class RolesViewModel(
    interactor: RolesInteractor,
    val stringProvider: StringProvider
) : CoViewModel<RolesAction, RolesResult, RolesUiState>(interactor) {

    /**
     * Null roles mean no load has finished yet, while an empty list means a load finished with no
     * roles.
     */
    override fun getDefaultState() =
        RolesUiState(roles = null, isLoading = false, error = OneShot.empty())

    fun loadRoles() {
        postAction(RolesAction.Load)
    }

    /**
     * An error keeps the previous roles list and creates a new Throwable, because LoadingError
     * carries no cause.
     */
    override fun stateReducer():
        (RolesUiState, RolesResult) -> RolesUiState = { prevState, result ->
        when (result) {
            is RolesResult.LoadingStarted ->
                prevState.copy(isLoading = true)

            is RolesResult.LoadingFinished ->
                prevState.copy(
                    isLoading = false,
                    roles = result.roles.toUiModel()
                )

            is RolesResult.LoadingError ->
                prevState.copy(isLoading = false, error = OneShot(Throwable()))
        }
    }

    private fun List<RolesModel>.toUiModel(): List<RolesUiModel> =
        map { roleModel ->
            RolesUiModel(
                key = roleModel.key,
                name = roleModel.name,
                displayName = roleModel.getLocalizedRoleName(),
                displayNumUsers = stringProvider.getNumberOfUsersString(roleModel.numUsers),
            )
        }

    // Built-in roles get translated names; custom roles keep their own name.
    private fun RolesModel.getLocalizedRoleName(): String {
        return if (roleType == "built_in") {
            when (name) {
                "Administrator" -> stringProvider.administratorString
                "Member" -> stringProvider.memberString
                else -> name
            }
        } else {
            name
        }
    }
}
