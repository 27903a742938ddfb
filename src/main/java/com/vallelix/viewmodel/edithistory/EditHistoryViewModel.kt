/*
 * Maps edit-history results into screen state. loadData posts a LoadData action through the base
 * CoViewModel, which is built with the interactor. stateReducer then folds each incoming Result
 * into EditHistoryState, starting from getDefaultState.
 */
package com.vallelix.viewmodel.edithistory

import com.vallelix.ui.models.mappers.EditHistoryUiMappers
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class EditHistoryViewModel(
    interactor: EditHistoryInteractor,
    private val editHistoryUiMappers: EditHistoryUiMappers
) : CoViewModel<EditHistoryAction, Result, EditHistoryState>(interactor) {

    override fun getDefaultState(): EditHistoryState = EditHistoryState(
        isLoading = false,
        isError = false,
        error = OneShot.empty(),
        items = emptyList()
    )

    override fun stateReducer(): Function2<EditHistoryState, Result, EditHistoryState> = { prevState, result ->
        when (result) {
            is MessageDetailResult.Error -> {
                // Only the error changes here: isLoading and isError keep their previous values,
                // so this result alone does not end loading.
                prevState.copy(error = OneShot(result.error))
            }
            is EditHistoryResult.LoadingStarted -> {
                // A new load clears any earlier failure flag.
                prevState.copy(isLoading = true, isError = false)
            }
            is EditHistoryResult.LoadingFinished -> {
                prevState.copy(isLoading = false)
            }
            is EditHistoryResult.LoadingFailed -> {
                prevState.copy(isLoading = false, isError = true)
            }
            is EditHistoryResult.DataLoaded -> {
                // Each message is mapped with its index and the list size, so for three messages
                // the mapper sees indices 0 to 2 with total 3. Null mappings are dropped, and the
                // new list replaces the old items.
                val items = result.messages.mapIndexedNotNull { index, message ->
                    editHistoryUiMappers.mapToUiModel(
                        model = message,
                        index = index,
                        total = result.messages.size,
                        pronounsList = result.pronounsList,
                        networkResponse = result.networkResponse
                    )
                }

                prevState.copy(
                    items = items
                )
            }
            else -> {
                // Any other Result leaves the state unchanged.
                prevState
            }
        }
    }

    fun loadData(networkEid: String, messageEid: String) {
        postAction(EditHistoryAction.LoadData(networkEid, messageEid))
    }
}
