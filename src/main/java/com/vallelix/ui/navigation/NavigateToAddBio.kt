/*
 * Single parameterless navigation target for adding a bio.
 */
package com.vallelix.ui.navigation

data object NavigateToAddBio : NavigateTo
