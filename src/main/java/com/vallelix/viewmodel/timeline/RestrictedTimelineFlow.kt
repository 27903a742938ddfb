/*
 * Each collect call collects the upstream pair flow again and maps every pair into the caller's
 * collector through RestrictedTimelineCollector, so nothing is cached between collections.
 */
package com.vallelix.viewmodel.timeline

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RestrictedTimelineFlow(private val upstream: Flow<Pair<NetworkResponse, UserModel>>) : Flow<Optional<TimelineRestriction>> {
  override suspend fun collect(collector: FlowCollector<Optional<TimelineRestriction>>) {
    upstream.collect(RestrictedTimelineCollector(collector))
  }
}
