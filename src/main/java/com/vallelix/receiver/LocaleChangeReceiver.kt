package com.vallelix.receiver

import android.content.Context
import android.content.Intent
import com.vallelix.usecase.TimezoneUseCase
import com.vallelix.util.SharedStorageUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * BroadcastReceiver triggered when the device's locale or time zone changes; sends the device's
 * time zone to the current network so dates from the server follow it.
 */
@AndroidEntryPoint
class LocaleChangeReceiver : Hilt_LocaleChangeReceiver() {

    @Inject
    lateinit var timezoneUseCase: TimezoneUseCase

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_LOCALE_CHANGED || intent.action == Intent.ACTION_TIMEZONE_CHANGED) {
            // Nothing is sent while no network is selected.
            sharedStorageUtils.getNetworkEid()?.takeIf { it.isNotEmpty() }?.let { timezoneUseCase.setTimeZone(it) }
        }
    }
}
