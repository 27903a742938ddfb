/*
 * Defines two serializable destinations, Category and SubCategory, each a data object with no
 * arguments.
 */
package com.vallelix.feature.knowledgebase.route

import kotlinx.serialization.Serializable

@Serializable
sealed class NavigationRoute {
    @Serializable
    data object Category : NavigationRoute()

    @Serializable
    data object SubCategory : NavigationRoute()
}
