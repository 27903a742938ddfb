/*
 * Serializable typed route carrying the poll id to the details destination.
 */
package com.vallelix.feature.poll.details

import kotlinx.serialization.Serializable

sealed class PollDetailsRoute {

    @Serializable
    data class PollDetails(val pollEid: String) : PollDetailsRoute()
}
