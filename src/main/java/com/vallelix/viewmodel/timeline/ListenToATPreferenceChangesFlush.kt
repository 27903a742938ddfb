/*
 * Calls FlushFeedUseCase.execute for one network EID and suspends until it returns.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.usecase.feed.FlushFeedUseCase

private suspend fun listenToATPreferenceChangesFlush(flushFeedUseCase: FlushFeedUseCase, networkEid: String) {
    flushFeedUseCase.execute(networkEid)
}
