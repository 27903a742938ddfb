/*
 * Exposes the active network as a coroutine Flow that is re-read from the local database each time
 * the Network update trigger fires, plus suspend calls that fetch network data from the API and
 * write it back locally. The active network is looked up by the eid held in shared storage. Each
 * emitted network's feature toggles are saved before duplicates are dropped. getNetworkAggregate
 * persists through the injected NetworkRepository and saves the announcement, while
 * updateNetworkToggle replaces only the features of a network already stored.
 */
package com.vallelix.storage.repository.network

import com.gojuno.koptional.toOptional
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.response.FeatureToggleResponse
import com.vallelix.module.data.model.api.response.NetworkAggregateResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import com.vallelix.storage.repository.FeatureAnnouncementRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.SharedStorageUtils
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class NetworkRepositoryCo(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val sharedStorageUtils: SharedStorageUtils,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
    private val rxNetworkRepository: NetworkRepository,
    private val featureAnnouncementRepository: FeatureAnnouncementRepository,
    private val api: VallelixServiceCo,
) {

    /**
     * Toggles are saved before distinctUntilChanged, so a repeated identical network still
     * rewrites them even though collectors don't see it again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getActiveNetworkFlow(): Flow<NetworkResponse> = dbUpdateTrigger
        .getUpdateTriggerFlow(DBUpdateTriggerIndex.Network)
        .transformLatest {
            emitAll(
                flow {
                    // Wrapping a possibly null result in an Optional lets filterSome drop it, so
                    // collectors only ever receive non-null networks.
                    emit(getActiveNetwork().toOptional())
                },
            )
        }
        .filterSome()
        .onEach { network ->
            network.features?.let { featureToggleRepository.saveNetworkToggles(it) }
        }
        .distinctUntilChanged()

    fun getActiveNetwork(): NetworkResponse? {
        // With no stored eid the result is null; with an eid it is whatever the database returns,
        // which may also be null.
        val networkEid = sharedStorageUtils.getNetworkEid()
        return if (networkEid != null) {
            dbHandler.getNetwork(networkEid)
        } else {
            null
        }
    }

    /**
     * A cold flow, so the request runs only when collected and again for each collector.
     */
    fun fetchNetwork(networkEid: String) = flow {
        emit(api.getNetwork(networkEid))
    }

    suspend fun getNetworkAggregate(
        networkEid: String?,
        timezone: String?,
    ): NetworkAggregateResponse {
        // If the API call throws, nothing below runs and no local state is written.
        val response = api.getNetworkAggregate(networkEid, timezone)
        rxNetworkRepository.storeNetwork(networkEid, response)
        featureAnnouncementRepository.saveMostRecentAnnouncement(response.featureAnnouncement)
        return response
    }

    suspend fun updateNetworkToggle(networkEid: String?) {
        val featureToggleResponse = api.getNetworkFeatureToggles(networkEid)
        updateNetworkToggle(featureToggleResponse, networkEid)
    }

    /**
     * Does nothing when the network isn't stored locally or the response has no toggles; otherwise
     * saves a copy with only features replaced.
     */
    private fun updateNetworkToggle(featureToggleResponse: FeatureToggleResponse, networkEid: String?) {
        val network = dbHandler.getNetwork(networkEid)
        val featureToggles = featureToggleResponse.featureToggles

        if (network != null && featureToggles != null) {
            network.copy(features = featureToggles).let { updatedNetworkResponse ->
                dbHandler.addNetwork(updatedNetworkResponse)
            }
        }
    }
}
