/*
 * Serializable typed route that carries the eid of a category.
 */
package com.vallelix.feature.knowledgebase.route

import kotlinx.serialization.Serializable

sealed class CategoryHomeContentRoute {
    @Serializable
    data class CategoryContent(val eid: String) : CategoryHomeContentRoute()
}
