/*
 * Defines the serializable navigation route that carries a news item's newsEid.
 */
package com.vallelix.feature.news.details

import kotlinx.serialization.Serializable

sealed class NewsDetailsRoute {
    @Serializable
    data class NewsDetails(val newsEid: String) : NewsDetailsRoute()
}
