package com.vallelix.storage.repository.network

import com.vallelix.module.data.model.api.response.LegalNoticeResponse
import com.vallelix.module.data.model.api.response.NetworkAggregateResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PrivacyStatementResponse
import com.vallelix.module.data.model.api.response.TermsResponse

/**
 * Callback form of the network data: each call reports exactly one of onSuccess or onError, on the
 * thread that delivers the Retrofit callback.
 */
interface NetworkRepository {

    fun getNetworks(onSuccess: (List<NetworkResponse>) -> Unit, onError: (Throwable) -> Unit)

    fun getNetwork(networkEid: String, onSuccess: (NetworkResponse) -> Unit, onError: (Throwable) -> Unit)

    /**
     * The aggregate is stored (see [storeNetwork]) before onSuccess is called.
     */
    fun getNetworkAggregate(
        networkEid: String,
        timezone: String?,
        onSuccess: (NetworkAggregateResponse) -> Unit,
        onError: (Throwable) -> Unit,
    )

    /**
     * Stores the network of the aggregate with its group types, groups and apps, the network
     * profile as the active user with the pronoun list, and the account id (GLOBAL_USER_EID), and
     * passes its feature toggles on.
     */
    fun storeNetwork(networkEid: String?, response: NetworkAggregateResponse)

    fun acceptPrivacyStatement(
        networkEid: String,
        privacyStatementVersion: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    )

    fun getCurrentPrivacyStatement(
        networkEid: String,
        onSuccess: (PrivacyStatementResponse) -> Unit,
        onError: (Throwable) -> Unit,
    )

    fun acceptTermsOfService(
        networkEid: String,
        termsVersion: String?,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    )

    fun getCurrentTerms(
        networkEid: String,
        onSuccess: (TermsResponse) -> Unit,
        onError: (Throwable) -> Unit,
    )

    fun getCurrentLegalNotice(
        networkEid: String,
        onSuccess: (LegalNoticeResponse) -> Unit,
        onError: (Throwable) -> Unit,
    )
}
