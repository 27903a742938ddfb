/*
 * Declares the serializable destinations of the main navigation graph as one sealed hierarchy.
 */
package com.vallelix.feature.main.topbar

import kotlinx.serialization.Serializable

/**
 * Typesafe route definitions for the Main navigation graph
 */
sealed class MainRoute {

    @Serializable
    data object Feed : MainRoute()

    /**
     * filterType defaults to null, so News can be built without a filter.
     */
    @Serializable
    data class News(val filterType: String? = null) : MainRoute()

    @Serializable
    data object Chat : MainRoute()

    @Serializable
    data object Notifications : MainRoute()

    @Serializable
    data object Menu : MainRoute()
}
