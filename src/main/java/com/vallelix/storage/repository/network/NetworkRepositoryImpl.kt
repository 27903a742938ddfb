/*
 * Backs NetworkRepository with Retrofit calls on VallelixService, turning each response into one
 * onSuccess or one onError call through the two private Call extensions at the end. Calls that
 * return data go through enqueueWith, which also rejects a successful response without a body. The
 * accept calls return Void and go through enqueueEmpty, where a 2xx status alone means success.
 * The single-network and aggregate fetches write their results before the caller's callback runs,
 * so a caller reacting to onSuccess can already read the stored state. For the aggregate that
 * means the database handler, preferences, both feature toggle repositories and the announcement
 * repository.
 */
package com.vallelix.storage.repository.network

import android.content.SharedPreferences
import androidx.core.content.edit
import com.vallelix.api.webservice.VallelixService
import com.vallelix.module.data.model.api.response.LegalNoticeResponse
import com.vallelix.module.data.model.api.response.NetworkAggregateResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PrivacyStatementResponse
import com.vallelix.module.data.model.api.response.TermsResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.FeatureAnnouncementRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.util.SharedStorageUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

@Suppress("LongParameterList", "UnusedPrivateMember")
class NetworkRepositoryImpl(
    private val service: VallelixService,
    private val dbHandler: IDBHandler,
    private val preferences: SharedPreferences,
    private val featureAnnouncementRepository: FeatureAnnouncementRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val sharedStorageUtils: SharedStorageUtils,
    private val messageTranslationRepository: MessageTranslationRepository,
) : NetworkRepository {

    override fun getNetworks(onSuccess: (List<NetworkResponse>) -> Unit, onError: (Throwable) -> Unit) {
        service.getNetworks().enqueueWith({ onSuccess(it.networks) }, onError)
    }

    override fun getNetwork(networkEid: String, onSuccess: (NetworkResponse) -> Unit, onError: (Throwable) -> Unit) {
        service.getNetwork(networkEid).enqueueWith({ network ->
            dbHandler.addNetwork(network)
            // Runs only after addNetwork has returned, so the callback can read the network back
            // from storage.
            onSuccess(network)
        }, onError)
    }

    override fun getNetworkAggregate(
        networkEid: String,
        timezone: String?,
        onSuccess: (NetworkAggregateResponse) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        service.getNetworkAggregate(networkEid, timezone).enqueueWith({ response ->
            storeNetwork(networkEid, response)
            // The order is storage first, then the announcement, then the caller.
            featureAnnouncementRepository.saveMostRecentAnnouncement(response.featureAnnouncement)
            onSuccess(response)
        }, onError)
    }

    override fun storeNetwork(networkEid: String?, response: NetworkAggregateResponse) {
        val network = response.network
        // An explicit networkEid wins; with null, the eid from the response's own network keys the
        // group types, apps and pronoun list.
        val eid = networkEid ?: network.eid
        dbHandler.addNetwork(network)
        // Each optional list is skipped when null, which leaves what is already stored for it
        // untouched.
        response.groupTypes?.let { dbHandler.replaceGroupTypes(it, eid) }
        response.myGroups?.let { dbHandler.addGroups(it) }
        response.apps?.let { dbHandler.replaceApps(it, eid) }
        // The true flag stores the profile as the active user, which UserRepositoryImpl later
        // reads back as activeProfileUser.
        dbHandler.replaceUser(response.networkProfile, true)
        response.embedded.pronounsList?.let { dbHandler.replacePronounsList(eid, it) }
        // The edit extension applies by default, so the write is asynchronous and does not block
        // the callback thread.
        preferences.edit { putString("GLOBAL_USER_EID", response.userAccountId) }
        network.features?.let {
            // Both toggle repositories receive the same list; when features is null, neither is
            // touched.
            featureToggleRepository.saveNetworkToggles(it)
            featureToggleRepositoryCo.saveNetworkToggles(it)
        }
    }

    override fun acceptPrivacyStatement(
        networkEid: String,
        privacyStatementVersion: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        service.acceptPrivacyStatement(networkEid, privacyStatementVersion).enqueueEmpty(onSuccess, onError)
    }

    override fun getCurrentPrivacyStatement(
        networkEid: String,
        onSuccess: (PrivacyStatementResponse) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        service.getCurrentPrivacyStatement(networkEid).enqueueWith(onSuccess, onError)
    }

    override fun acceptTermsOfService(
        networkEid: String,
        termsVersion: String?,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        service.acceptTermsOfService(networkEid, termsVersion).enqueueEmpty(onSuccess, onError)
    }

    override fun getCurrentTerms(
        networkEid: String,
        onSuccess: (TermsResponse) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        service.getCurrentTerms(networkEid).enqueueWith(onSuccess, onError)
    }

    override fun getCurrentLegalNotice(
        networkEid: String,
        onSuccess: (LegalNoticeResponse) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        service.getCurrentLegalNotice(networkEid).enqueueWith(onSuccess, onError)
    }

    /**
     * A successful response without a body counts as an error.
     */
    private fun <T : Any> Call<T>.enqueueWith(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                when {
                    // The status is checked first. For example, a 404 reaches onError as an
                    // HttpException carrying that response, while a 204 with no body falls to the
                    // next branch and reaches onError as an IllegalStateException.
                    !response.isSuccessful -> onError(HttpException(response))
                    body == null -> onError(IllegalStateException("Empty response body"))
                    else -> onSuccess(body)
                }
            }

            // Failures that produced no HTTP response, such as I/O errors, go straight to onError.
            override fun onFailure(call: Call<T>, t: Throwable) = onError(t)
        })
    }

    private fun Call<Void>.enqueueEmpty(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // Void responses carry no body, so the status alone decides; for example, a 204
                // calls onSuccess.
                if (response.isSuccessful) onSuccess() else onError(HttpException(response))
            }

            override fun onFailure(call: Call<Void>, t: Throwable) = onError(t)
        })
    }
}
