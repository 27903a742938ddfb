/*
 * Keeps a state flow in step with one shared-preference key. When that key changes, the listener
 * rereads it from the repository's preferences as a String and publishes the value, or publishes
 * null if the read fails.
 */
package com.vallelix.feature.moremenu

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass

class MoreMenuInteractorPreferenceListener(
    private val key: String,
    private val flow: MutableStateFlow<Any?>,
    private val repository: SharedPreferenceRepository,
    private val defaultValue: Any?
): SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, keyToChange: String?) {
        // Changes to other keys are ignored, and so is a null key, because key is a non-null
        // String.
        if (key != keyToChange) return

        try {
            val preferences = repository.sharedPreferences
            // The stored value is read according to the requested value type (String here)
            val type: KClass<*> = String::class
            flow.value = when (type) {
                // A default that isn't a String becomes a null fallback.
                String::class -> preferences.getString(key, defaultValue as? String)
                Int::class -> preferences.getInt(key, (defaultValue ?: 0) as Int)
                Long::class -> preferences.getLong(key, (defaultValue ?: 0L) as Long)
                Boolean::class -> preferences.getBoolean(key, (defaultValue ?: false) as Boolean)
                Float::class -> preferences.getFloat(key, (defaultValue ?: 0f) as Float)
                Set::class -> preferences.getStringSet(key, defaultValue as? Set<String>)
                else -> throw IllegalArgumentException("generic type not handled ${String::class.java.name}")
            }
        } catch (e: Exception) {
            // Any exception during the read, such as a stored value of another type, sets the flow
            // to null instead of leaving the callback.
            flow.value = null
        }
    }
}
