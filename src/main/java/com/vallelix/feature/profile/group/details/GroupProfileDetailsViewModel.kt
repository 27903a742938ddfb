/*
 * Feeds the group details screen through a reducer. init posts actions to the interactor, and the
 * interactor's results are folded into GroupProfileDetailsState by stateReducer.
 */
package com.vallelix.feature.profile.group.details

import com.vallelix.feature.profile.group.details.GroupProfileDetailsAction.LoadGroup
import com.vallelix.feature.profile.group.details.GroupProfileDetailsAction.SubscribeToData
import com.vallelix.feature.profile.group.details.GroupProfileDetailsResult.Error
import com.vallelix.feature.profile.group.details.GroupProfileDetailsResult.GroupLoaded
import com.vallelix.feature.profile.group.details.GroupProfileDetailsResult.LoadingFinished
import com.vallelix.feature.profile.group.details.GroupProfileDetailsResult.LoadingStarted
import com.vallelix.util.Logger
import com.vallelix.util.mapper.GroupUiMappers
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Result

class GroupProfileDetailsViewModel(
    interactor: GroupProfileDetailsInteractor,
    private val groupUiMappers: GroupUiMappers,
    private val logger: Logger
) : CoViewModel<Action, Result, GroupProfileDetailsState>(interactor) {

    init {
        logger.setTag(GroupProfileDetailsViewModel::class.java.simpleName)
    }

    /**
     * It starts as loading with no group.
     */
    override fun getDefaultState(): GroupProfileDetailsState =
        GroupProfileDetailsState(isLoading = true, group = null)

    override fun stateReducer(): (GroupProfileDetailsState, Result) -> GroupProfileDetailsState =
        { prevState, result ->
            when (result) {
                LoadingStarted -> prevState.copy(isLoading = true)
                LoadingFinished -> prevState.copy(isLoading = false)
                is GroupLoaded ->
                    prevState.copy(
                        group = groupUiMappers.mapToGroupProfileUiModel(result.groupModel, result.groupTypes),
                        isLoading = false
                    )
                is Error -> {
                    // Errors are reported. Any group already loaded is kept, and only the loading
                    // flag is cleared.
                    logger.report(throwable = result.throwable)
                    prevState.copy(isLoading = false)
                }
                else -> prevState
            }
        }

    fun init(groupEid: String) {
        // The flag is set before the actions are posted, so later calls post nothing.
        if (isInitialized()) {
            return
        }
        markAsInitialized()

        // Both actions carry the same id; the subscription is posted before the load.
        postAction(SubscribeToData(groupEid))
        postAction(LoadGroup(groupEid))
    }
}
