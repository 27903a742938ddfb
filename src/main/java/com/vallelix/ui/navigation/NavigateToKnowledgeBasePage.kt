/*
 * Carries a single page id string as an immutable NavigateTo value.
 */
package com.vallelix.ui.navigation

data class NavigateToKnowledgeBasePage(val pageEid: String) : NavigateTo
