/*
 * Keeps a state flow in step with one shared-preferences key. The listener ignores changes to
 * other keys, rereads the stored value and publishes it, and publishes null when the read throws.
 * The flow updates only after its owner registers the listener with the preferences.
 */
package com.vallelix.feature.moremenu

import android.content.SharedPreferences
import com.vallelix.storage.repository.SharedPreferenceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.typeOf

/**
 * Listener that pushes the current value of the given
 * shared preferences key into the flow whenever that key changes.
 */
@OptIn(ExperimentalStdlibApi::class)
class PreferenceChangeListener(
    private val key: String,
    private val flow: MutableStateFlow<Any?>,
    private val repository: SharedPreferenceRepository,
    private val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sp: SharedPreferences, k: String?) {
        // A null k never equals the non-null key, so such calls change nothing.
        if (key == k) {
            try {
                // The value is read through the repository's preferences, not the sp instance that
                // reported the change.
                with(repository.sharedPreferences) {
                    // The value type is fixed to String; the other branches follow the generic lookup.
                    when (typeOf<String>()) {
                        // The default is used only if it is a String: a default of 5 becomes
                        // getString(key, null).
                        typeOf<String>() -> getString(key, defaultValue as? String)
                        typeOf<Int>() -> getInt(key, defaultValue as? Int ?: 0)
                        typeOf<Long>() -> getLong(key, defaultValue as? Long ?: 0L)
                        typeOf<Boolean>() -> getBoolean(key, defaultValue as? Boolean ?: false)
                        typeOf<Float>() -> getFloat(key, defaultValue as? Float ?: 0f)
                        typeOf<Set<String>>() -> getStringSet(key, defaultValue as? Set<String>)
                        else -> {
                            throw IllegalArgumentException(
                                "generic type not handled ${String::class.java.name}"
                            )
                        }
                    }
                }.let {
                    flow.value = it
                }
            } catch (e: Exception) {
                // Any failed read, such as a ClassCastException when the stored value is not a
                // String, replaces the last value with null.
                flow.value = null
            }
        }
    }
}
