package com.vallelix.storage.repository.featuretoggle

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.vallelix.module.data.model.api.response.FeaturesResponse
import com.vallelix.util.Logger
import com.vallelix.util.annotations.UseWithCaution
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.runBlocking
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FeatureToggleRepositoryCo(
    private val context: Context,
    private val gson: Gson,
    private val localFeatureToggleRepository: LocalFeatureToggleRepositoryCo,
    private val logger: Logger
) {

    init {
        logger.setTag(FeatureToggleRepositoryCo::class.java.simpleName)
    }

    private val networkTogglesStorage = MutableStateFlow<FeaturesResponse?>(null)
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    /**
     * Memory cache for the session snapshot; null means not yet set in this process, so reads fall
     * back to the stored copy or an all-default model.
     */
    private var _combinedTogglesForSession: FeatureToggleModel? = null
    var combinedTogglesForSession: FeatureToggleModel
        get() = _combinedTogglesForSession
            ?: getCombinedTogglesFromStorage(PREFS_KEY_COMBINED_TOGGLES_FOR_SESSION)
        /**
         * Writes persist the value too, so a later process without a cache still reads the same
         * session snapshot.
         */
        private set(value) {
            _combinedTogglesForSession = value
            saveCombinedTogglesToStorage(PREFS_KEY_COMBINED_TOGGLES_FOR_SESSION, value)
        }

    val combinedTogglesFlow: Flow<FeatureToggleModel>
        get() = localFeatureToggleRepository.getToggleFlow().combine(networkTogglesFlow) { localToggles, networkToggles ->
            FeatureToggleModel.getCombinedToggles(
                networkToggles = networkToggles,
                localToggles = localToggles
            )
        }

    /**
     * Function form of [combinedTogglesFlow]; the JVM name differs so it does not clash with the
     * property's getter, which Java callers use.
     */
    @JvmName("combinedTogglesFlowFn")
    fun getCombinedTogglesFlow(): Flow<FeatureToggleModel> = combinedTogglesFlow

    /**
     * Get combined toggles and block the calling thread.
     *
     * This is the same as [combinedTogglesFlow], but blocks the calling thread.
     * Use only in Jobs, DataMigrations or other cases where you need to block the calling thread.
     * Think deeply before using this method. It is generally better to use [combinedTogglesFlow]
     *
     * *** WARNING ***
     * This method WILL block your thread until the flow emits a value.
     * Using it in a wrong place WILL lead to a deadlock of the app.
     * *** WARNING ***
     */
    @UseWithCaution(reason = "May lead to deadlocks if used incorrectly. Read the KDoc.")
    fun getCombinedTogglesBlocking(): FeatureToggleModel = runBlocking {
        // If no network toggles were emitted yet, the combine never fires; after 5 seconds the
        // timeout ends the wait with a default model instead of hanging.
        combinedTogglesFlow
            .timeout(5.toDuration(DurationUnit.SECONDS))
            .catch { e ->
                logger.report("Timeout while waiting for feature toggles", e)
                // Only the timeout is turned into a default; any other failure is still rethrown
                // after being reported.
                if (e is TimeoutCancellationException) emit(FeatureToggleModel())
                else throw e
            }
            .first()
    }

    /**
     * Property form of [getCombinedTogglesBlocking]; the same warning applies.
     */
    @get:JvmName("combinedTogglesBlockingProp")
    val combinedTogglesBlocking: FeatureToggleModel
        get() = getCombinedTogglesBlocking()

    /**
     * filterNotNull hides the initial null, so collectors see nothing until saveNetworkToggles has
     * run once.
     */
    val networkTogglesFlow: Flow<FeaturesResponse>
        get() = networkTogglesStorage.asSharedFlow().filterNotNull()

    /**
     * The fresh combination goes to the "latest" key only; the current session keeps its snapshot
     * until the next onAppLaunched.
     */
    fun saveNetworkToggles(features: FeaturesResponse) {
        networkTogglesStorage.tryEmit(features)
        saveCombinedTogglesToStorage(
            PREFS_KEY_COMBINED_TOGGLES_LATEST,
            getCombinedToggles(features)
        )
    }

    fun areNetworkTogglesAvailable(): Boolean =
        networkTogglesStorage.value != null

    /**
     * Rotate feature toggles.
     * Call this method on app launch to update the current session with the latest toggles, fetched from network prev session.
     */
    fun onAppLaunched() {
        // Promotes what the previous session saved as latest, so toggles never change mid-session;
        // with nothing stored, the default model is used.
        combinedTogglesForSession = getCombinedTogglesFromStorage(
            PREFS_KEY_COMBINED_TOGGLES_LATEST
        )
    }

    private fun getCombinedToggles(
        toggles: FeaturesResponse
    ): FeatureToggleModel {
        val localToggles = localFeatureToggleRepository.getValue()
        return FeatureToggleModel.getCombinedToggles(
            networkToggles = toggles,
            localToggles = localToggles
        )
    }

    /**
     * Serialize the combined toggles to a JSON string to store in SharedPreferences.
     */
    @Suppress("SwallowedException")
    private fun serializeToggles(toggles: FeatureToggleModel): String? = try {
        gson.toJson(toggles)
    } catch (e: Exception) {
        logger.report("Error serializing toggles", e)
        null
    }

    /**
     * Deserialize the combined toggles from a JSON string stored in SharedPreferences.
     */
    @Suppress("SwallowedException")
    private fun deserializeToggles(toggles: String): FeatureToggleModel? = try {
        gson.fromJson(toggles, FeatureToggleModel::class.java)
    } catch (e: Exception) {
        logger.report("Error deserializing toggles", e)
        null
    }

    private fun saveCombinedTogglesToStorage(key: String, value: FeatureToggleModel) {
        // A failed serialization stores null under the key, which reads back as the default model.
        prefs.edit().putString(key, serializeToggles(value)).apply()
    }

    private fun getCombinedTogglesFromStorage(key: String): FeatureToggleModel {
        val json = prefs.getString(key, null)
        // A missing key or unreadable JSON both yield the all-default model rather than failing.
        return json?.let { deserializeToggles(it) } ?: FeatureToggleModel()
    }

    companion object {
        private const val PREFS_NAME = "toggles_prefs"
        private const val PREFS_KEY_COMBINED_TOGGLES_FOR_SESSION = "combined_toggles_for_session"
        private const val PREFS_KEY_COMBINED_TOGGLES_LATEST = "combined_toggles_latest"
    }
}
