/*
 * Turns screen calls into posted actions and folds each result into MessageRecipientsListState.
 * init posts a subscription and then a first load at offset 0, and returns early once marked
 * initialized, so repeat calls post nothing. loadData reloads from offset 0, and loadMore passes
 * the caller's offset unchanged.
 */
package com.vallelix.viewmodel.recipients

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

internal class MessageRecipientsListViewModel(interactor: MessageRecipientsListInteractor) :
    CoViewModel<MessageRecipientsListAction, MessageRecipientsListResult, MessageRecipientsListState>(interactor) {
    override fun getDefaultState(): MessageRecipientsListState =
        MessageRecipientsListState(
            items = emptyList(),
            isLoading = false,
            isLastPage = false,
            error = OneShot.empty(),
        )

    fun init(networkEid: String, messageEid: String) {
        if (isInitialized()) return
        markAsInitialized()

        postAction(MessageRecipientsListAction.SubscribeToData(networkEid, messageEid))
        postAction(MessageRecipientsListAction.LoadData(networkEid, messageEid, 0))
    }

    fun loadData(networkEid: String, messageEid: String) {
        postAction(MessageRecipientsListAction.LoadData(networkEid, messageEid, 0))
    }

    fun loadMore(networkEid: String, messageEid: String, offset: Int) {
        postAction(MessageRecipientsListAction.LoadData(networkEid, messageEid, offset))
    }

    override fun stateReducer(): (MessageRecipientsListState, MessageRecipientsListResult) -> MessageRecipientsListState = { prevState, result ->
        when (result) {
            is MessageRecipientsListResult.LoadingStarted -> prevState.copy(isLoading = true)
            is MessageRecipientsListResult.LoadingFinished -> prevState.copy(isLoading = false)
            is MessageRecipientsListResult.Error -> prevState.copy(isLoading = false, error = OneShot(result.error))
            is MessageRecipientsListResult.HasMoreChanged -> prevState.copy(isLastPage = !result.hasMore)
            is MessageRecipientsListResult.ItemsLoaded -> prevState.copy(items = result.items.map { it.toUiModel() })
        }
    }
}
