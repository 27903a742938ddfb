/*
 * Responds to a click on a DownloadManager notification by opening the system downloads screen;
 * all other broadcasts, and a null context, do nothing.
 */
package com.vallelix.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * BroadcastReceiver triggered when the download notification is clicked
 */
class DownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == DownloadManager.ACTION_NOTIFICATION_CLICKED) {
            context?.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
                // A receiver's context is not an Activity, so NEW_TASK is needed to start an
                // activity from it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }
}
