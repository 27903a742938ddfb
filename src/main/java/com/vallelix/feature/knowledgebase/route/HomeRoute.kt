/*
 * Holds the one serializable Home destination that homeGraph registers by type.
 */
package com.vallelix.feature.knowledgebase.route

import kotlinx.serialization.Serializable

sealed class HomeRoute {
    @Serializable
    data object Home : HomeRoute()
}
