/*
 * Wraps a root folder id as a NavigateTo value that compares by value.
 */
package com.vallelix.ui.navigation

data class NavigateToFileList(val rootFolderEid: String) : NavigateTo
