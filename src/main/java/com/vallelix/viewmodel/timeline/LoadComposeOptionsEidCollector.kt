package com.vallelix.viewmodel.timeline

import com.vallelix.module.data.model.domain.UserModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents a collector that wraps and forwards the emitted values from an upstream flow
 * into a specified [FlowCollector] of type [String].
 *
 * This class is used to extract the "eid" value from an upstream model and emit it further.
 *
 * @param collector The downstream collector that receives the "eid" values of type [String].
 */
internal class LoadComposeOptionsEidCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<UserModel> {
    /**
     * Forwards only the eid of each user model, one emission per upstream value.
     */
    override suspend fun emit(value: UserModel) {
        collector.emit(value.eid)
    }
}
