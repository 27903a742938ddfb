/*
 * Reports a subscription failure as a lone Error result, with no LoadingFailed before it.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupSelectionResult>.emitSubscriptionFailure(e: Throwable) {
    emit(GroupSelectionResult.Error(e))
}
