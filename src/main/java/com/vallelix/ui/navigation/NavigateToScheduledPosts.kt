/*
 * Navigation target with no fields; as a data object it is one shared instance, and its toString
 * gives its name.
 */
package com.vallelix.ui.navigation

data object NavigateToScheduledPosts : NavigateTo
