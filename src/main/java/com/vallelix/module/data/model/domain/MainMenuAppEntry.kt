/*
 * Pairs a name, an optional icon and a UI id with an AppEntry.
 */
package com.vallelix.module.data.model.domain

@Deprecated("")
data class MainMenuAppEntry(val name: String, val icon: String? = null, val uiId: Int, val appEntry: AppEntry)
