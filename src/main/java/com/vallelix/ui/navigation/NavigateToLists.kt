package com.vallelix.ui.navigation

/**
 * List screens that take no arguments; NavigationMappers maps each to its intent.
 */
data object NavigateToConversationsList : NavigateTo

data object NavigateToEventList : NavigateTo

data object NavigateToGroupList : NavigateTo

data object NavigateToOrganization : NavigateTo

data object NavigateToPeople : NavigateTo

data object NavigateToKnowledgebase : NavigateTo
