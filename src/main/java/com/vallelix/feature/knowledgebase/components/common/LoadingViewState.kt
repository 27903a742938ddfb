/*
 * Closed set of two states: still loading, or content ready.
 */
package com.vallelix.feature.knowledgebase.components.common

sealed class LoadingViewState {
    data object Loading : LoadingViewState()

    data object Content : LoadingViewState()
}
