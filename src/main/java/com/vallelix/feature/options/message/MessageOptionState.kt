/*
 * Holds the option list plus one-shot events for plain confirmations, dated confirmations, applied
 * actions and errors, with identity handling delegated to UiStateWithIdDelegate.
 */
package com.vallelix.feature.options.message

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class MessageOptionState(
    val options: List<MessageOption>,
    val showConfirmation: OneShot<Confirmation>,
    val showConfirmationWithDate: OneShot<Confirmation>,
    val applyAction: OneShot<MessageOption>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
