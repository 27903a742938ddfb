/*
 * Expands one OnViewCoverImageClick action into every value of the delegate's viewCoverImage flow,
 * emitted in order into the given collector.
 */
package com.vallelix.feature.coverimage

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ViewCoverImageClickFlatMap(private val delegate: CoverImageOptionsInteractorDelegate) {
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Any other value, including null, throws ClassCastException here.
        val click = value as CoverImageOptionsAction.OnViewCoverImageClick
        val flow = delegate.viewCoverImage(click)
        collector.emitAll(flow)
    }
}
