/*
 * Mirrors one SharedPreferences key into a MutableStateFlow. When a change callback names its key,
 * it rereads that value as a String through the repository and publishes it, or publishes null if
 * the read throws. The flow keeps its earlier value until the first matching change.
 */
package com.vallelix.feature.groupselection.recipients

import android.content.SharedPreferences

import com.vallelix.storage.repository.SharedPreferenceRepository

import kotlinx.coroutines.flow.MutableStateFlow

class SubscribeToGroupsPreferenceListener(
    private val key: String,
    private val flow: MutableStateFlow<String?>,
    private val repository: SharedPreferenceRepository,
    private val defaultValue: Any? = null
) : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Picks the typed getter from the reified class. A null default becomes 0, 0L, false or 0f for
     * the primitive types, and any other type throws IllegalArgumentException.
     */
    inline private fun <reified V> SharedPreferences.get(key: String, defValue: Any?): V? {
        return when (V::class) {
            String::class -> this.getString(key, defValue as? String) as? V?
            Int::class -> this.getInt(key, (defValue ?: 0) as Int) as? V?
            Long::class -> this.getLong(key, (defValue ?: 0L) as Long) as? V?
            Boolean::class -> this.getBoolean(key, (defValue ?: false) as Boolean) as? V?
            Float::class -> this.getFloat(key, (defValue ?: 0f) as Float) as? V?
            Set::class -> this.getStringSet(key, (defValue as? Set<String>)) as? V?
            else -> throw IllegalArgumentException("generic type not handled ${V::class.java.name}")
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (this.key == key) {
            try {
                // Reads from repository.sharedPreferences, not from the callback's argument, and
                // gets defaultValue back when the key is absent.
                flow.value = repository.sharedPreferences.get<String>(this.key, defaultValue)
            } catch (_: Exception) {
                // If the stored value has another type, getString throws ClassCastException, so
                // the flow falls back to null.
                flow.value = null
            }
        }
    }
}
