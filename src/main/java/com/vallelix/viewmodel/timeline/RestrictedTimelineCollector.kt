/*
 * Turns each (network response, user) pair into an optional timeline restriction and passes it on
 * to the wrapped collector, with one output for each input. A missing access_network_users
 * permission takes precedence over an anonymized user.
 */
package com.vallelix.viewmodel.timeline

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

// Maps the network permissions and the current user to the timeline restriction, if any.
class RestrictedTimelineCollector(private val collector: FlowCollector<Optional<TimelineRestriction>>) : FlowCollector<Pair<NetworkResponse, UserModel>> {
  override suspend fun emit(value: Pair<NetworkResponse, UserModel>) {
    val networkResponse: NetworkResponse = value.first
    val user: UserModel = value.second
    val restriction: Optional<TimelineRestriction> = if (!networkResponse.hasPermission("access_network_users")) {
      TimelineRestriction.BlockedForExternalUser.toOptional()
    } else if (user.userState == UserModel.UserState.ANONYMIZED) {
      TimelineRestriction.AnonymizedProfile.toOptional()
    } else {
      // Emitting None instead of skipping the pair lets downstream clear a restriction that an
      // earlier pair produced.
      None
    }
    collector.emit(restriction)
  }
}
