/*
 * Drives the group options screen state: loadData posts a LoadData action through the CoViewModel
 * base, and the reducer folds each GroupOptionsResult into the previous state, either mapping
 * loaded options for display or wrapping an error in a OneShot.
 */
package com.vallelix.feature.options.group

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class GroupOptionsViewModel(
    interactor: GroupOptionsInteractor,
    private val groupOptionsMapper: GroupOptionsMapper
) : CoViewModel<GroupOptionsAction, GroupOptionsResult, GroupOptionsState>(interactor) {

    override fun getDefaultState() = GroupOptionsState()

    override fun stateReducer(): (GroupOptionsState, GroupOptionsResult) -> GroupOptionsState = { prevState, result ->
        when (result) {
            is GroupOptionsResult.LoadSucceed -> {
                prevState.copy(
                    options = result.groupOptions.map(groupOptionsMapper::mapGroupOption)
                )
            }

            is GroupOptionsResult.Error -> {
                // Only error changes, so options already shown stay in place after a failure.
                prevState.copy(
                    error = OneShot(result.throwable)
                )
            }
        }
    }

    fun loadData(groupEid: String, networkEid: String) {
        postAction(GroupOptionsAction.LoadData(groupEid, networkEid))
    }
}
