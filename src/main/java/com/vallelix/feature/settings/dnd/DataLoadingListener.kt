package com.vallelix.feature.settings.dnd

/**
 * Implemented by a host that waits for a settings screen to show its first loaded data.
 */
interface DataLoadingListener {
    fun onDataLoaded()
}
