/*
 * Maps each loaded recipient group into compose results by delegating to emitRecipientLoadedByEid,
 * which saves it under the action's news eid.
 */
package com.vallelix.feature.compose.news

import com.vallelix.module.data.model.domain.RecipientGroupModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Each group yields one result, once its save completes.
 */
internal fun Flow<RecipientGroupModel>.loadRecipientResults(
    interactor: ComposeNewsInteractor,
    action: ComposeNewsAction.LoadRecipient
): Flow<ComposeNewsResult> =
    transform { recipientGroupModel: RecipientGroupModel ->
        emitRecipientLoadedByEid(
            recipientGroupModel = recipientGroupModel,
            interactor = interactor,
            action = action
        )
    }
