/*
 * Immutable state for the recipients list screen, replaced through copy for each result, with
 * UiStateWithId behaviour supplied by UiStateWithIdDelegate.
 */
package com.vallelix.viewmodel.recipients

import com.vallelix.ui.models.RecipientItemUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

internal data class MessageRecipientsListState(
    val items: List<RecipientItemUiModel>,
    val isLoading: Boolean,
    val isLastPage: Boolean,
    val error: OneShot<Throwable>,
) : UiStateWithId by UiStateWithIdDelegate()
