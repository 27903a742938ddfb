package com.vallelix.viewmodel.comments

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RestrictableModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [MessageModel] of the source flow to its optional restriction state;
 * messages that are not [RestrictableModel] give an empty value.
 */
internal class SubscribeToLockedStateMap(
    private val source: Flow<MessageModel>
) : Flow<Optional<RestrictableModel.State>> {

    /**
     * Emits once per source item, in order, so the output ends or fails exactly when the source
     * does.
     */
    override suspend fun collect(collector: FlowCollector<Optional<RestrictableModel.State>>) {
        source.collect {
            // Non-restrictable messages emit an empty Optional rather than being skipped.
            collector.emit(
                (it as? RestrictableModel)?.restrictionState.toOptional()
            )
        }
    }
}
