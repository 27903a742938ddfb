/*
 * Forwards badge-count changes from BadgeService to the MainViewModel of a registered
 * ViewModelStoreOwner. register stores the owner and subscribes, and unregister unsubscribes and
 * drops the owner.
 */
package com.vallelix.feature.main.delegates

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.vallelix.feature.main.MainViewModel
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.service.BadgeService

class BadgeServiceDelegate(
    private val badgeService: BadgeService,
) : BadgeService.Listener {

    private var viewModelStoreOwner: ViewModelStoreOwner? = null

    fun register(owner: ViewModelStoreOwner) {
        this.viewModelStoreOwner = owner
        badgeService.addListener(this)
    }

    fun unregister() {
        badgeService.removeListener(this)
        viewModelStoreOwner = null
    }

    override fun onBadgeChange(network: NetworkResponse) {
        // With no owner registered, the change is dropped. Otherwise ViewModelProvider returns the
        // owner's existing MainViewModel, or creates one.
        viewModelStoreOwner?.let { vmSO ->
            ViewModelProvider(vmSO)
                .get(MainViewModel::class.java)
                .updateBadgeCounts(network)
        }
    }
}
