/*
 * Replaces each upstream value with one ShowSnackbar result for UNPIN carrying
 * UnpinOptimisticSuccess. The value itself is never read, so there are as many snackbars as
 * upstream emissions.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.module.data.model.domain.OptionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns every upstream emission into an optimistic unpin success snackbar result.
 */
class UnpinMessageMapCollector<T>(private val collector: FlowCollector<MessageDetailResult>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) =
        collector.emit(
            MessageDetailResult.ShowSnackbar(
                optionType = OptionType.UNPIN,
                pinResult = PinResult.UnpinOptimisticSuccess
            )
        )
}
