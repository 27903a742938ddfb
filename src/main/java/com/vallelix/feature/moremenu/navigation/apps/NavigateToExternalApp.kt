/*
 * Bundles an app's name, parsed entry and network eid for navigation.
 */
package com.vallelix.feature.moremenu.navigation.apps

import com.vallelix.module.data.model.domain.AppEntry

data class NavigateToExternalApp(
    val name: String,
    val entry: AppEntry,
    val networkEid: String,
)
