package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the subscribe flow into an error result
internal suspend fun FlowCollector<GlobalSearchTypeResult>.handleSubscribeError(throwable: Throwable) {
    // The failure becomes an emitted value, so downstream receives an Error item instead of an
    // exception.
    emit(GlobalSearchTypeResult.Error(throwable))
}
