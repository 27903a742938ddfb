/*
 * Outcomes the view model's reducer folds into screen state: loading start and finish, an error,
 * whether more pages exist, or a new item list.
 */
package com.vallelix.viewmodel.recipients

import com.vallelix.module.data.model.domain.RecipientModel

sealed class MessageRecipientsListResult {
    data object LoadingStarted : MessageRecipientsListResult()

    data object LoadingFinished : MessageRecipientsListResult()

    data class Error(val error: Throwable) : MessageRecipientsListResult()

    data class HasMoreChanged(val hasMore: Boolean) : MessageRecipientsListResult()

    data class ItemsLoaded(val items: List<RecipientModel>) : MessageRecipientsListResult()
}
