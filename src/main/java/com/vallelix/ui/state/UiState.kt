package com.vallelix.ui.state

/**
 * Marker of the states a view model publishes to its screen.
 */
interface UiState
