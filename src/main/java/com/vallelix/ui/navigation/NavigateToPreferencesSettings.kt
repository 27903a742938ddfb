package com.vallelix.ui.navigation

/**
 * Navigate to preferences/settings page
 */
data object NavigateToPreferencesSettings : NavigateTo
