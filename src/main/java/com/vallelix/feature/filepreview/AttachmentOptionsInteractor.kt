/*
 * Narrows the incoming action flow to AttachmentsAction values and returns the attachments
 * delegate's result flow for them unchanged.
 */
package com.vallelix.feature.filepreview

import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The attachment options sheet only downloads files, so every action goes to the attachments
 * delegate.
 */
class AttachmentOptionsInteractor(
    private val attachmentsInteractorDelegate: AttachmentsInteractorDelegate
) : CoInteractor<Action, Result> {

    /**
     * filterIsInstance drops every other Action without a trace, so such actions produce no Result
     * from this interactor.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        attachmentsInteractorDelegate.actionProcessor(action.filterIsInstance<AttachmentsAction>())
}
