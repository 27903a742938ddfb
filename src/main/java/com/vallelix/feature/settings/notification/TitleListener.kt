/*
 * Callback that hands a new screen title string to a listener.
 */
package com.vallelix.feature.settings.notification

interface TitleListener {
    fun updateTitle(title: String)
}
