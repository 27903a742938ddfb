/*
 * Serializable route holding the page eid that customPageNavigationGraph reads back.
 */
package com.vallelix.feature.knowledgebase.route

import kotlinx.serialization.Serializable

sealed class CustomPageRoute {
    @Serializable
    data class CustomPage(val pageEid: String) : CustomPageRoute()
}
