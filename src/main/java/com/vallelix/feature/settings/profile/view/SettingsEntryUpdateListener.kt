package com.vallelix.feature.settings.profile.view

/**
 * Told by a [SettingsInputView] row when editing of its entry [T] starts, ends, or the entry is
 * cleared.
 */
interface SettingsEntryUpdateListener<T, V : SettingsInputView> {
    fun onEntryEditStart(view: V, entry: T)

    fun onEntryCleared(view: V, entry: T)

    fun onEntryEditEnd(view: V)
}
