/*
 * Maps each upstream value into a result that asks to open an external calendar for the user's
 * birthdate. The value is expected to be a Pair holding a feature toggle model and a user model.
 */
package com.vallelix.feature.profile.user

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnBirthdayClickFlow(private val flow: Flow<Any?>) : Flow<UserProfileResult> {
    override suspend fun collect(collector: FlowCollector<UserProfileResult>) {
        flow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Order matters: first must be a FeatureToggleModel and second a UserModel. A
                // swapped, null or non-Pair value fails a cast and throws instead of emitting.
                val pair = value as Pair<*, *>
                val featureToggleModel = pair.first as FeatureToggleModel
                val userModel = pair.second as UserModel
                collector.emit(
                    UserProfileResult.OpenExternalCalendarForBirthdate(
                        userModel,
                        featureToggleModel
                    )
                )
            }
        })
    }
}
