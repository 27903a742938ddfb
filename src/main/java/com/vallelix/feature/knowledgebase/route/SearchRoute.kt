/*
 * Holds the one serializable Search destination that searchGraph registers by type.
 */
package com.vallelix.feature.knowledgebase.route

import kotlinx.serialization.Serializable

sealed class SearchRoute {
    @Serializable
    data object Search : SearchRoute()
}
