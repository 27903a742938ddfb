/*
 * Turns a flow of string, user and option triples into a flow of LoadingFinished results by
 * wrapping the downstream collector in SortedOptionsCollector on each collect.
 */
package com.vallelix.feature.profile.user

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.usecase.ComposeOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedOptionsFlow(private val source: Flow<Triple<String, UserModel?, List<ComposeOption>>>) :
    Flow<UserProfileResult> {
    override suspend fun collect(collector: FlowCollector<UserProfileResult>) {
        source.collect(SortedOptionsCollector(collector))
    }
}
