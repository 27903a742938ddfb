/*
 * A NavigateTo singleton with no fields; data object gives it a readable toString.
 */
package com.vallelix.ui.navigation

data object NavigateToEditProfile : NavigateTo
