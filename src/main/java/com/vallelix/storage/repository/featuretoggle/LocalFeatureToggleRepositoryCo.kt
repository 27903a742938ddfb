/*
 * Holds the same persisted toggle model as the Rx repository, but in a StateFlow that is loaded
 * synchronously while the object is constructed. Collectors read the current model through
 * getToggleFlow or getFirstToggleFlow. getValue returns the model directly, and save persists the
 * JSON, replaces the model and drops the memoised API version.
 */
package com.vallelix.storage.repository.featuretoggle

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.vallelix.Environment
import com.vallelix.util.apiVersionsComparator
import com.vallelix.util.extractApiVersions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class LocalFeatureToggleRepositoryCo(
    private val context: Context,
    private val gson: Gson,
    internal val environment: Environment,
) {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * initModel runs on the constructing thread and forces the lazy prefs, so a disk read happens
     * during construction in development builds.
     */
    private val cache = MutableStateFlow(initModel())

    private fun initModel(): LocalFeatureToggleModel {
        return if (environment.isDevelopmentBuild) {
            prefs.getString(PREFS_KEY, null)?.let {
                gson.fromJson(it, LocalFeatureToggleModel::class.java)
            } ?: LocalFeatureToggleModel()
        } else {
            LocalFeatureToggleModel()
        }
    }

    fun getToggleFlow(): Flow<LocalFeatureToggleModel> {
        // Emits the current model at once, then each later model that differs from the previous
        // one.
        return cache.asSharedFlow().distinctUntilChanged()
    }

    fun getFirstToggleFlow(): Flow<LocalFeatureToggleModel> {
        // Emits only the current model and then completes.
        return cache.asSharedFlow().take(1)
    }

    fun getValue(): LocalFeatureToggleModel {
        return cache.value
    }

    @Volatile
    private var cachedApiVersion: String? = null

    @Synchronized
    fun save(modelLocal: LocalFeatureToggleModel) {
        // Reset before the new model is visible, so getApiVersion recomputes against it.
        cachedApiVersion = null
        val json: String = gson.toJson(modelLocal)
        prefs.edit().putString(PREFS_KEY, json).apply()
        cache.tryEmit(modelLocal)
    }

    // The computed version stays cached until the toggles are saved again.
    fun getApiVersion(): Flow<String> = getFirstToggleFlow().flatMapLatest {
        flow {
            emit(
                synchronized(this@LocalFeatureToggleRepositoryCo) {
                    cachedApiVersion ?: (if (environment.isDevelopmentBuild) {
                        // Reads cache.value instead of the emitted item, so a model saved after
                        // collection started is the one used.
                        calculateApiVersion(cache.value) ?: "2026.1.0"
                    } else {
                        "2026.1.0"
                    }).also { version -> cachedApiVersion = version }
                },
            )
        }
    }

    private fun calculateApiVersion(modelLocal: LocalFeatureToggleModel) =
        extractApiVersions(modelLocal).maxWithOrNull(apiVersionsComparator())

    companion object {
        private const val PREFS_NAME = "toggles_prefs"
        private const val PREFS_KEY = "toggles"
    }
}
