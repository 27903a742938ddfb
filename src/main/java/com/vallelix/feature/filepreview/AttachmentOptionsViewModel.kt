/*
 * Builds AttachmentOptionsState from attachment results: the delegate's actions go into
 * postAction, and stateReducer records download starts and errors as new OneShot values.
 */
package com.vallelix.feature.filepreview

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.attachments.AttachmentsResult
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class AttachmentOptionsViewModel(
    interactor: AttachmentOptionsInteractor,
    private val attachmentsViewModelDelegate: AttachmentsViewModelDelegate.Impl
) : CoViewModel<Action, Result, AttachmentOptionsState>(interactor), AttachmentsViewModelDelegate by attachmentsViewModelDelegate {

    init {
        // Set in init so that actions posted by the delegate enter this view model's postAction.
        attachmentsViewModelDelegate.postAction = { postAction(it) }
    }

    override fun getDefaultState() = AttachmentOptionsState(OneShot.empty<Unit>(), OneShot.empty<Throwable>())

    /**
     * Each DownloadStarted or Error result replaces only its own field and keeps the other; any
     * other result leaves the state unchanged.
     */
    override fun stateReducer(): (AttachmentOptionsState, Result) -> AttachmentOptionsState = { prevState, action ->
        when (action) {
            is AttachmentsResult.DownloadStarted -> prevState.copy(downloadStarted = OneShot(Unit))
            is AttachmentsResult.Error -> prevState.copy(error = OneShot(action.throwable))
            else -> prevState
        }
    }
}
