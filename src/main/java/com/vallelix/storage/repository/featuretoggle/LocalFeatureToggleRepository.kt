/*
 * Keeps the feature toggle model in memory in an RxJava BehaviorSubject and persists it as Gson
 * JSON in private SharedPreferences. The init block fills the subject on the IO scheduler, from
 * stored JSON only in development builds and otherwise from a default model. Reads through get and
 * observe wait for that first emission. save writes the JSON, clears the memoised API version and
 * pushes the model to subscribers, and apply builds on it as a read-modify-save. getApiVersion
 * derives a version string once and reuses it until the next save.
 */
package com.vallelix.storage.repository.featuretoggle

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.vallelix.Environment
import com.vallelix.dagger.IoScheduler
import com.vallelix.util.apiVersionsComparator
import com.vallelix.util.extractApiVersions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class LocalFeatureToggleRepository(
    private val context: Context,
    private val gson: Gson,
    private val environment: Environment,
    @IoScheduler private val scheduler: Scheduler,
) {

    /**
     * Starts empty, so get and observe subscribers wait until the init load emits, then receive
     * the latest model replayed.
     */
    private val cache = BehaviorSubject.create<LocalFeatureToggleModel>()
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE,
        )
    }

    @Volatile
    private var cachedApiVersion: String? = null

    fun observe(): Observable<LocalFeatureToggleModel> {
        return cache
            .observeOn(scheduler)
            .distinctUntilChanged()
    }

    fun get(): Single<LocalFeatureToggleModel> {
        // Completes with the one current model, delivered on the IO scheduler.
        return cache
            .observeOn(scheduler)
            .firstOrError()
    }

    fun apply(action: (LocalFeatureToggleModel) -> LocalFeatureToggleModel) {
        // Blocks the calling thread until the init load has emitted a model. The action returns
        // the changed copy, which is persisted and re-emitted.
        val model = get().blockingGet()
        save(action(model))
    }

    @Synchronized
    fun save(modelLocal: LocalFeatureToggleModel) {
        // Cleared first so the next getApiVersion call recomputes from the model saved here.
        cachedApiVersion = null
        val json: String = gson.toJson(modelLocal)
        // Editor.apply writes to disk asynchronously, and the emission below does not wait for it.
        prefs.edit().putString(PREFS_KEY, json).apply()
        cache.onNext(modelLocal)
    }

    // The computed version stays cached until the toggles are saved again.
    fun getApiVersion(): Single<String> {
        return get().map {
            // Locks the same monitor as the synchronized save, so checking, computing and storing
            // cachedApiVersion cannot interleave with a save.
            synchronized(this) {
                cachedApiVersion ?: (if (environment.isDevelopmentBuild) {
                    // Prefers the subject's latest value over the mapped one and falls back to the
                    // fixed version when no versions can be extracted.
                    calculateApiVersion(cache.value ?: it) ?: "2026.1.0"
                } else {
                    "2026.1.0"
                }).also { version -> cachedApiVersion = version }
            }
        }
    }

    /**
     * Null when extractApiVersions yields nothing, because maxWithOrNull returns null on an empty
     * collection.
     */
    private fun calculateApiVersion(modelLocal: LocalFeatureToggleModel) =
        extractApiVersions(modelLocal).maxWithOrNull(apiVersionsComparator())

    init {
        Completable.fromCallable {
            val model = if (environment.isDevelopmentBuild) {
                prefs.getString(PREFS_KEY, null)?.let {
                    gson.fromJson(it, LocalFeatureToggleModel::class.java)
                } ?: LocalFeatureToggleModel()
            } else {
                LocalFeatureToggleModel()
            }
            cache.onNext(model)
        }.subscribeOn(scheduler).subscribe()
    }

    companion object {
        private const val PREFS_NAME = "toggles_prefs"
        private const val PREFS_KEY = "toggles"
    }
}
