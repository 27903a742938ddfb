/*
 * Wraps a single id string as a NavigateTo value that compares by value.
 */
package com.vallelix.ui.navigation

data class NavigateToFileDownload(val eid: String) : NavigateTo
