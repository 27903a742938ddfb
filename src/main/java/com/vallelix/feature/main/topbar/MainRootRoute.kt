package com.vallelix.feature.main.topbar

import kotlinx.serialization.Serializable

/**
 * Root route for the Main navigation graph.
 */
@Serializable
internal data object MainRootRoute
