/*
 * Keeps a per-network "custom_menu:<id>" channel subscription in step with the customMenu feature
 * toggle. subscribe watches the toggle and, on its first value and on each change, registers or
 * removes this network's listener. The map keeps one listener instance per network ID, so
 * unsubscribe hands the bus the same object it registered. When a notification arrives, the
 * listener reads the toggle again and runs the fetch-and-store use case only if it is still on.
 */
package com.vallelix.service

import android.annotation.SuppressLint
import com.vallelix.dagger.IoScheduler
import com.vallelix.service.NotificationBus.ChannelListener
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.usecase.FetchAndStoreMenuUseCase
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("CheckResult")
class CustomMenuService(
    private val notificationBus: NotificationBus,
    private val featureToggleRepository: FeatureToggleRepository,
    private val fetchAndStoreMenuUseCase: FetchAndStoreMenuUseCase,
    @IoScheduler private val ioScheduler: Scheduler
) {

    /**
     * Network ID to listener; written and removed from IO-scheduler toggle callbacks and from
     * direct unsubscribe calls.
     */
    private val channelListenerMap: MutableMap<String, ChannelListener> = ConcurrentHashMap()

    fun subscribe(networkEid: String) = observeCustomMenuFeatureFlag { isCustomMenuFlagOn ->
        if (isCustomMenuFlagOn) subscribeToChannel(networkEid) else unsubscribe(networkEid)
    }

    fun unsubscribe(networkEid: String) {
        channelListenerMap[networkEid]?.let { listener ->
            notificationBus.unsubscribe("custom_menu:$networkEid", listener)
            channelListenerMap.remove(networkEid)
        }
    }

    private fun subscribeToChannel(networkEid: String) {
        val listener = channelListenerMap[networkEid] ?: createListener(networkEid)
            .also { channelListenerMap[networkEid] = it }
        notificationBus.subscribe("custom_menu:$networkEid", listener)
    }

    private fun createListener(networkEid: String, ): ChannelListener =
        ChannelListener {
            // take(1) reads the current toggle once per notification, so a notification arriving
            // after the flag turns off fetches nothing.
            featureToggleRepository.observeCombinedToggles()
                .take(1)
                .observeOn(ioScheduler)
                .map { toggles -> toggles.customMenu }
                .subscribe { isCustomMenuFlagOn ->
                    if (isCustomMenuFlagOn) {
                        fetchAndStoreMenuUseCase.execute(networkEid, true)
                    }
                }
        }

    private fun observeCustomMenuFeatureFlag(onNext: Consumer<Boolean>) {
        featureToggleRepository.observeCombinedToggles()
            .observeOn(ioScheduler)
            .map { toggles -> toggles.customMenu }
            .distinctUntilChanged()
            .subscribe(onNext)
    }
}
