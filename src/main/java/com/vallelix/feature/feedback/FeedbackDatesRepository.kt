package com.vallelix.feature.feedback

import android.content.Context
import androidx.core.content.edit

/**
 * Remembers when the feedback check first ran and when each form was offered, so a form is
 * offered once and not before the user has used the app for a while.
 */
class FeedbackDatesRepository(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getFirstCheckMillis(): Long? =
        preferences.getLong(KEY_FIRST_CHECK, -1L).takeIf { it >= 0 }

    fun saveFirstCheckMillis(millis: Long) = preferences.edit { putLong(KEY_FIRST_CHECK, millis) }

    fun getShownMillis(type: FeedbackType): Long? =
        preferences.getLong(KEY_SHOWN_PREFIX + type.name, -1L).takeIf { it >= 0 }

    fun saveShownMillis(type: FeedbackType, millis: Long) =
        preferences.edit { putLong(KEY_SHOWN_PREFIX + type.name, millis) }

    private companion object {
        const val PREFERENCES_NAME = "feedback_dates"
        const val KEY_FIRST_CHECK = "first_check"
        const val KEY_SHOWN_PREFIX = "shown_"
    }
}
