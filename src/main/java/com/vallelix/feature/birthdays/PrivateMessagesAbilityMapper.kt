/*
 * Turns a network response into a result carrying the private-messages flag, or null when the
 * response has no features.
 */
package com.vallelix.feature.birthdays

import com.vallelix.module.data.model.api.response.NetworkResponse

internal object PrivateMessagesAbilityMapper {

    fun map(response: NetworkResponse): BirthdaysResult.LoadPrivateMessagesAbility =
        BirthdaysResult.LoadPrivateMessagesAbility(
            response.features?.privateMessagesEnabled
        )
}
