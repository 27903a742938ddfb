/*
 * Holds the group details state. loadGroupDetails posts a LoadGroupDetails action to the
 * CoViewModel base, which is built with the given interactor. Each result is folded into
 * GroupDetailsState by stateReducer, starting from getDefaultState. Separately,
 * configureGroupNotifications runs the notification use case in its own coroutine and reports the
 * outcome through a callback, not through the state.
 */
package com.vallelix.ui.activities

import androidx.lifecycle.viewModelScope
import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.groups.GroupDetailsAction
import com.vallelix.feature.groups.GroupDetailsInteractor
import com.vallelix.feature.groups.GroupDetailsResult
import com.vallelix.feature.groups.GroupDetailsState
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class GroupActivityViewModel @Inject constructor(
    private val configureGroupNotificationsUseCase: ConfigureGroupNotificationsUseCase,
    @param:IoDispatcher val dispatcher: CoroutineDispatcher,
    interactor: GroupDetailsInteractor,
    private val logger: Logger
) : CoViewModel<Action, Result, GroupDetailsState>(interactor) {

    override fun getDefaultState() = GroupDetailsState(
        groupAboutUiModel = null,
        isLoading = false,
        error = OneShot.empty()
    )

    fun configureGroupNotifications(
        networkEid: String,
        groupEid: String,
        enable: Boolean,
        callBack: (Boolean, Throwable?) -> Unit
    ) {
        // The callback is invoked on the injected IO dispatcher rather than the main thread. The
        // coroutine is cancelled along with viewModelScope.
        viewModelScope.launch(dispatcher) {
            // Exactly one callback call happens: (false, error) for any thrown exception, (true,
            // null) otherwise.
            runCatching {
                configureGroupNotificationsUseCase.execute(
                    networkEid = networkEid,
                    groupEid = groupEid,
                    enable = enable
                )
            }.onFailure {
                callBack.invoke(false, it)
            }.onSuccess {
                callBack.invoke(true, null)
            }
        }
    }

    /**
     * Loading and Error keep the previous groupAboutUiModel, so data already shown stays during a
     * reload or after a failure. Only a loaded result replaces the model.
     */
    override fun stateReducer(): (previousState: GroupDetailsState, result: Result) -> GroupDetailsState =
        { previousState, result ->
            when (result) {
                is GroupDetailsResult.GroupDetailsLoaded -> {
                    previousState.copy(
                        isLoading = false,
                        groupAboutUiModel = result.groupAboutUiModel,
                        error = OneShot.empty()
                    )
                }

                GroupDetailsResult.Loading -> {
                    previousState.copy(
                        isLoading = true,
                        error = OneShot.empty()
                    )
                }

                is GroupDetailsResult.Error -> {
                    previousState.copy(
                        isLoading = false,
                        error = OneShot(result.throwable)
                    )
                }

                else -> {
                    // Unexpected result types are reported by class name and only end loading,
                    // leaving the data and the error as they were.
                    logger.report("Unhandled result: ${result::class.java.simpleName}")
                    previousState.copy(isLoading = false)
                }
            }
        }

    fun loadGroupDetails(networkEid: String, groupEid: String) {
        postAction(
            GroupDetailsAction.LoadGroupDetails(
                networkEid = networkEid,
                groupEid = groupEid
            )
        )
    }
}
