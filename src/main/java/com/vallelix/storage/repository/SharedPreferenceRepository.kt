/*
 * Wraps an Android SharedPreferences so that single values can be read once or watched as a Flow.
 * Each flow method reads the key into a MutableStateFlow and builds a change listener that rereads
 * the key when it changes. It then ties that listener's registration to the number of active
 * collectors through onStart and onCompletion. getItem does the same typed read without any
 * observation. The read method is picked from the requested type: String, Int, Long, Boolean,
 * Float or Set are handled, and anything else throws IllegalArgumentException.
 */
package com.vallelix.storage.repository

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * The preferences are a public val because the public inline functions below read them, and Kotlin
 * forbids public inline functions from touching non-public members.
 */
class SharedPreferenceRepository(val sharedPreferences: SharedPreferences) {

    /**
     * T is reified, so T::class picks the typed getter at runtime. A null default falls back to 0,
     * 0L, false or 0f for the primitive types, and stays null for String and Set.
     */
    inline fun <reified T : Any> getFlow(key: String, default: T? = null): Flow<T?> =
        MutableStateFlow(
            when (T::class) {
                // A default that is not a String turns into null through as?, so the getter then
                // falls back to null.
                String::class -> sharedPreferences.getString(key, default as? String) as T?
                Int::class -> sharedPreferences.getInt(key, (default ?: 0) as Int) as T
                // Example: getFlow<Long>("k") with nothing stored under "k" starts at 0L, because
                // the null default becomes 0L.
                Long::class -> sharedPreferences.getLong(key, (default ?: 0L) as Long) as T
                Boolean::class -> sharedPreferences.getBoolean(key, (default ?: false) as Boolean) as T
                Float::class -> sharedPreferences.getFloat(key, (default ?: 0f) as Float) as T
                // Any Set type lands here and is read with getStringSet, so a stored set holds
                // strings.
                Set::class -> sharedPreferences.getStringSet(key, default as? Set<String>) as T?
                else -> throw IllegalArgumentException("generic type not handled ${T::class.java.name}")
            }
        ).let { flow ->
            val listener = object : SharedPreferences.OnSharedPreferenceChangeListener {
                override fun onSharedPreferenceChanged(
                    preferences: SharedPreferences?,
                    updatedKey: String?
                ) {
                    // The listener hears changes to every key in these preferences, so changes to
                    // other keys are ignored.
                    if (key == updatedKey) {
                        // A read that throws, such as a typed getter meeting a value stored as
                        // another type, sets the flow to null instead of failing the collector.
                        try {
                            flow.value =
                                when (T::class) {
                                    String::class -> sharedPreferences.getString(key, default as? String) as T?
                                    Int::class -> sharedPreferences.getInt(key, (default ?: 0) as Int) as T
                                    Long::class -> sharedPreferences.getLong(key, (default ?: 0L) as Long) as T
                                    Boolean::class -> sharedPreferences.getBoolean(key, (default ?: false) as Boolean) as T
                                    Float::class -> sharedPreferences.getFloat(key, (default ?: 0f) as Float) as T
                                    Set::class -> sharedPreferences.getStringSet(key, default as? Set<String>) as T?
                                    else -> throw IllegalArgumentException("generic type not handled ${T::class.java.name}")
                                }
                        } catch (e: Exception) {
                            flow.value = null
                        }
                    }
                }
            }
            // The listener is only registered while at least one collector is active, and the value
            // is reread whenever a collection starts
            var collectors = 0
            // The collectors counter is shared by every collection of the returned flow, and it is
            // guarded by the listener's monitor.
            flow
                .onCompletion {
                    // The lock matters because concurrent collectors can start and finish on
                    // different threads.
                    synchronized(listener) {
                        // onCompletion also runs on cancellation. Example: with two collectors the
                        // count goes 2 to 1 to 0, and the listener is removed only once, by the
                        // last collector.
                        if (--collectors == 0) sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                    }
                }
                .onStart {
                    synchronized(listener) {
                        // Only the step from 0 to 1 registers the listener, so a second collector
                        // does not add a duplicate registration.
                        if (collectors++ == 0) sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                    }
                    // While no one collects, the listener is unregistered, so this direct call
                    // catches any change made in that gap.
                    listener.onSharedPreferenceChanged(sharedPreferences, key)
                }
        }

    /**
     * This is the same mechanism fixed to String and without reification; the String branch reads
     * the value, which is then cast to String?.
     */
    fun getStringFlow(key: String, default: String? = null): Flow<String?> =
        MutableStateFlow(
            when (String::class) {
                String::class -> sharedPreferences.getString(key, default)
                Int::class -> sharedPreferences.getInt(key, (default ?: 0) as Int)
                Long::class -> sharedPreferences.getLong(key, (default ?: 0L) as Long)
                Boolean::class -> sharedPreferences.getBoolean(key, (default ?: false) as Boolean)
                Float::class -> sharedPreferences.getFloat(key, (default ?: 0f) as Float)
                Set::class -> sharedPreferences.getStringSet(key, default as? Set<String>)
                else -> throw IllegalArgumentException("generic type not handled ${String::class.java.name}")
            } as String?
        ).let { flow ->
            val listener = object : SharedPreferences.OnSharedPreferenceChangeListener {
                override fun onSharedPreferenceChanged(
                    preferences: SharedPreferences?,
                    updatedKey: String?
                ) {
                    // As above, changes to other keys are ignored.
                    if (key == updatedKey) {
                        try {
                            flow.value =
                                when (String::class) {
                                    String::class -> sharedPreferences.getString(key, default)
                                    Int::class -> sharedPreferences.getInt(key, (default ?: 0) as Int)
                                    Long::class -> sharedPreferences.getLong(key, (default ?: 0L) as Long)
                                    Boolean::class -> sharedPreferences.getBoolean(key, (default ?: false) as Boolean)
                                    Float::class -> sharedPreferences.getFloat(key, (default ?: 0f) as Float)
                                    Set::class -> sharedPreferences.getStringSet(key, default as? Set<String>)
                                    else -> throw IllegalArgumentException("generic type not handled ${String::class.java.name}")
                                } as String?
                        } catch (e: Exception) {
                            // Any exception during the reread makes the flow emit null.
                            flow.value = null
                        }
                    }
                }
            }
            // The listener is only registered while at least one collector is active, and the value
            // is reread whenever a collection starts
            var collectors = 0
            flow
                .onCompletion {
                    synchronized(listener) {
                        // The last collector to finish, including by cancellation, unregisters the
                        // listener.
                        if (--collectors == 0) sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                    }
                }
                .onStart {
                    synchronized(listener) {
                        // Only the first active collector registers the listener.
                        if (collectors++ == 0) sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                    }
                    // This reread picks up any value written while no listener was registered.
                    listener.onSharedPreferenceChanged(sharedPreferences, key)
                }
        }

    /**
     * This is a one-shot read with the same type dispatch and defaults. Unlike the flows, it has
     * no try block, so a type mismatch throws to the caller.
     */
    inline fun <reified T : Any> getItem(key: String, default: T? = null): T? =
        when (T::class) {
            String::class -> sharedPreferences.getString(key, default as? String) as T?
            Int::class -> sharedPreferences.getInt(key, (default ?: 0) as Int) as T
            Long::class -> sharedPreferences.getLong(key, (default ?: 0L) as Long) as T
            Boolean::class -> sharedPreferences.getBoolean(key, (default ?: false) as Boolean) as T
            Float::class -> sharedPreferences.getFloat(key, (default ?: 0f) as Float) as T
            Set::class -> sharedPreferences.getStringSet(key, default as? Set<String>) as T?
            else -> throw IllegalArgumentException("generic type not handled ${T::class.java.name}")
        }
}
