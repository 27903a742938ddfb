/*
 * Relays a DateTimeSelected action to the interactor; emitAll suspends until the returned flow
 * completes, passing each result on.
 */
package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class DateTimeSelectedAction(private val interactor: ComposeEventInteractor) {
    suspend fun FlowCollector<ComposeEventResult>.emit(selected: ComposeEventActions.DateTimeSelected) {
        emitAll(interactor.dateTimeSelected(selected))
    }
}
