package com.vallelix.feature.birthdays

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class BirthdaysViewModel(interactor: BirthdaysInteractor) : CoViewModel<BirthdaysAction, BirthdaysResult, BirthdaysState>(interactor) {

    init {
        // Posted once per view model, so the chat check runs on creation rather than per screen
        // redraw.
        postAction(BirthdaysAction.CheckPrivateMessagesAbility)
    }

    /**
     * Chat starts as null, not false, so it reads as unknown until the ability check returns.
     */
    override fun getDefaultState() = BirthdaysState(OneShot.empty(), null)

    /**
     * Each result replaces only its own field, so a new error keeps the known chat flag and a chat
     * result keeps any pending error.
     */
    override fun stateReducer() = { prevState: BirthdaysState, result: BirthdaysResult ->
        when (result) {
            is BirthdaysResult.Error -> prevState.copy(error = OneShot(result.throwable))
            is BirthdaysResult.LoadPrivateMessagesAbility -> prevState.copy(isChatEnabled = result.isChatEnabled)
        }
    }
}
