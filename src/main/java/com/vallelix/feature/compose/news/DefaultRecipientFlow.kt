/*
 * Turns each pair of an optional default recipient group and a flag into compose results by
 * handing it to emitDefaultRecipientLoaded.
 */
package com.vallelix.feature.compose.news

import com.vallelix.module.data.model.domain.RecipientGroupModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Each upstream pair yields exactly one DefaultRecipientLoaded result, emitted after any recipient
 * save finishes.
 */
internal fun Flow<Pair<RecipientGroupModel?, Boolean>>.loadDefaultRecipientResults(
    interactor: ComposeNewsInteractor,
    action: ComposeNewsAction.LoadDefaultRecipient
): Flow<ComposeNewsResult> =
    transform { pair: Pair<RecipientGroupModel?, Boolean> ->
        emitDefaultRecipientLoaded(
            pair = pair,
            interactor = interactor,
            action = action
        )
    }
