/*
 * Turns a news-list deep-link action into a navigation result that carries the action's filter
 * type.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<MainResult>.deepLinkToNewsListScreen(action: MainAction.DeepLinkToNewsListScreen) {
    this.emit(MainResult.NavigateToNewsListScreen(action.filterType))
}
