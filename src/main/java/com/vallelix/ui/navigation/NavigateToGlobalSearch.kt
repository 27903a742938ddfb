/*
 * A field-less singleton NavigateTo value, so every reference is the same instance.
 */
package com.vallelix.ui.navigation

data object NavigateToGlobalSearch : NavigateTo
