/*
 * Turns a request to open an app by eid into a navigation event. openApp posts a NavigateToApp
 * action to the interactor, and the reducer folds each result into state. A loaded app becomes a
 * NavigateToExternalApp carrying its name, parsed entry and network eid, while a failure sets the
 * error event. Each result replaces only its own field with a fresh OneShot and leaves the other
 * field as it was.
 */
package com.vallelix.feature.moremenu.navigation.apps

import com.vallelix.api.ApiJsonResponseParsers
import com.vallelix.module.data.model.domain.AppEntry
import com.vallelix.module.data.model.domain.ApplicationModel
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

internal class ExternalAppRouterViewModel(
    interactor: ExternalAppRouterInteractor
) : CoViewModel<ExternalAppRouterAction, ExternalAppRouterResult, ExternalAppRouterState>(interactor) {

    /**
     * Both events start empty, so nothing is waiting before the first result arrives.
     */
    override fun getDefaultState(): ExternalAppRouterState =
        ExternalAppRouterState(
            navigateTo = OneShot.empty(),
            error = OneShot.empty(),
        )

    override fun stateReducer(): (ExternalAppRouterState, ExternalAppRouterResult) -> ExternalAppRouterState = { prevState, result ->
        when (result) {
            is ExternalAppRouterResult.AppLoaded -> {
                prevState.copy(
                    navigateTo = OneShot(
                        NavigateToExternalApp(
                            name = result.app.name,
                            entry = toNavigationEntryModel(result.app),
                            networkEid = result.networkEid
                        )
                    )
                )
            }

            is ExternalAppRouterResult.Error -> {
                prevState.copy(
                    error = OneShot(result.error),
                )
            }
        }
    }

    fun openApp(appEid: String) {
        postAction(ExternalAppRouterAction.NavigateToApp(appEid))
    }

    /**
     * Builds the AppEntry from the app's raw entry together with its eid.
     */
    private fun toNavigationEntryModel(applicationModel: ApplicationModel): AppEntry {
        return ApiJsonResponseParsers.getAppEntry(applicationModel.entry, applicationModel.eid)
    }
}
