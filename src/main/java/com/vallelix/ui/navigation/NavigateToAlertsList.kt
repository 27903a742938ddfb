/*
 * Single parameterless navigation target that opens the alerts list.
 */
package com.vallelix.ui.navigation

data object NavigateToAlertsList : NavigateTo
