/*
 * Rx counterpart that observes the active network from the database on each Network update trigger
 * and adapts a Retrofit callback request into a Single. The active network is read by the eid held
 * in shared storage, and its feature toggles are written to both the Rx and coroutine toggle
 * repositories. getNetwork turns the enqueue callbacks into a single success or error.
 */
package com.vallelix.storage.repository.network

import com.gojuno.koptional.None
import com.gojuno.koptional.rxjava3.filterSome
import com.gojuno.koptional.toOptional
import com.vallelix.api.webservice.VallelixService
import com.vallelix.dagger.IoScheduler
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.SharedStorageUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkRepositoryRx(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val sharedStorageUtils: SharedStorageUtils,
    private val featureToggleRepository: FeatureToggleRepository,
    @IoScheduler private val scheduler: Scheduler,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val api: VallelixService,
) {

    fun observeActiveNetwork(): Observable<NetworkResponse> {
        return dbUpdateTrigger.observe(DBUpdateTriggerIndex.Network)
            .observeOn(scheduler)
            .switchMap {
                Observable.fromCallable {
                    // A missing eid and a missing database row both become None, which filterSome
                    // removes.
                    sharedStorageUtils.getNetworkEid()?.let { dbHandler.getNetwork(it).toOptional() } ?: None
                }
            }.filterSome()
            .doOnNext { network ->
                network.features?.let {
                    // Written to both toggle repositories before distinctUntilChanged, so
                    // unchanged networks still trigger these saves.
                    featureToggleRepository.saveNetworkToggles(it)
                    featureToggleRepositoryCo.saveNetworkToggles(it)
                }
            }
            .distinctUntilChanged()
    }

    fun getNetwork(networkEid: String) = Single.create<NetworkResponse> { emitter ->
        api.getNetwork(networkEid).enqueue(object : Callback<NetworkResponse> {
            override fun onResponse(
                call: Call<NetworkResponse>,
                response: Response<NetworkResponse>,
            ) {
                // Retrofit returns a null body for unsuccessful HTTP responses, so those end as a
                // RuntimeException rather than a success.
                response.body()?.let {
                    emitter.onSuccess(it)
                } ?: run {
                    // tryOnError skips signalling if the subscriber has already disposed, instead
                    // of routing the error to the global handler.
                    emitter.tryOnError(RuntimeException("Unable to get network response"))
                }
            }

            override fun onFailure(call: Call<NetworkResponse>, t: Throwable) {
                emitter.tryOnError(t)
            }
        })
    }.observeOn(scheduler)
}
