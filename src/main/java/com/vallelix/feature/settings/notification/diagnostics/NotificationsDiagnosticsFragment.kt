/*
 * Runs a chain of notification checks and shows a pass or fail mark beside each of five rows. A
 * click clears every row and sets the run flag. Each step then enables its row, records its
 * result, and either starts the next step or ends the run through the view model. The permission
 * and FCM token checks run here. The Do Not Disturb check and the push trigger go through the view
 * model and come back as state in onChanged. The last row passes only when a local broadcast says
 * the test push arrived.
 */
package com.vallelix.feature.settings.notification.diagnostics

import android.app.NotificationChannel
import android.app.NotificationManager.IMPORTANCE_NONE
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessaging
import com.vallelix.error.ErrorHandler
import com.vallelix.viewmodel.ViewBindingDelegate

import dagger.hilt.android.AndroidEntryPoint

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch

import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentNotificationsDiagnosticsBinding

@AndroidEntryPoint
class NotificationsDiagnosticsFragment : Hilt_NotificationsDiagnosticsFragment(), Observer<NotificationsDiagnosticsState> {

    private val viewModel by viewModels<NotificationsDiagnosticsViewModel>()

    private val binding: FragmentNotificationsDiagnosticsBinding by ViewBindingDelegate(FragmentNotificationsDiagnosticsBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonRunTests.setOnClickListener { beginTests() }
        // Registers this fragment as the state observer for the view's lifecycle, so each new
        // state arrives in onChanged.
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    // Notified locally when the diagnostics push notification has been received
    private val receiver = object : BroadcastReceiver() {
        // Any broadcast matching the filter counts as the push arriving. It passes the last row
        // and ends the run, and the intent's contents are not read.
        override fun onReceive(context: Context?, intent: Intent?) {
            binding.textReceivePush.isEnabled = true
            setTestResult(binding.textReceivePush, true)
            viewModel.updateRunStatus(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered only while the fragment is resumed, so a push that arrives
        // while the screen is paused is missed and the last row stays unmarked.
        LocalBroadcastManager
            .getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter("pushNotificationDiagnostics"))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    override fun onChanged(value: NotificationsDiagnosticsState) {
        // While a run is active the button is disabled, so a second chain can't start on top of
        // the first.
        binding.buttonRunTests.isEnabled = !value.isRunning
        binding.progressBar.visibility = if (value.isRunning) View.VISIBLE else View.GONE

        // get(value) gives null when there is no DND result to act on, and then this block is
        // skipped. False (DND off) passes the row and moves on to the push trigger. True fails the
        // row and ends the run.
        value.dndStatus.get(value)?.let { dndEnabled ->
            setTestResult(binding.textDnd, !dndEnabled)
            if (!dndEnabled) triggerTestPushNotification() else viewModel.updateRunStatus(false)
        }

        // A failed trigger ends the run. A successful trigger leaves the run active until the
        // receiver sees the push.
        value.pushNotificationTriggered.get(value)?.let { triggered ->
            setTestResult(binding.textTriggerPush, triggered)
            if (!triggered) viewModel.updateRunStatus(false)
        }

        value.error.get(value)?.let {
            ErrorHandler.handleError(activity, it)
        }
    }

    private fun beginTests() {
        with(binding) {
            // The run flag is set first so the button is already disabled when the steps start.
            viewModel.updateRunStatus(true)
            textPermissions.isEnabled = false
            // Zero resource ids remove the previous run's marks, and disabling each row greys it
            // out until its step is reached.
            textPermissions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            textSettings.isEnabled = false
            textSettings.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            textDnd.isEnabled = false
            textDnd.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            textTriggerPush.isEnabled = false
            textTriggerPush.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            textReceivePush.isEnabled = false
            textReceivePush.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            testPermissions()
        }
    }

    private fun testPermissions() {
        binding.textPermissions.isEnabled = true

        val notificationManager = NotificationManagerCompat.from(requireContext())
        // For example, if notifications are allowed for the app but one channel has
        // IMPORTANCE_NONE, the result is false, so the row fails and the run ends here.
        val notificationsEnabled = notificationManager.areNotificationsFullyEnabled()
        setTestResult(binding.textPermissions, notificationsEnabled)

        if (notificationsEnabled) {
            testFirebaseConfig()
        } else {
            viewModel.updateRunStatus(false)
        }
    }

    private fun testFirebaseConfig() {
        binding.textSettings.isEnabled = true
        // The token lookup is asynchronous, so it runs in the view lifecycle scope and is
        // cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val token = getFcmToken()
                setTestResult(binding.textSettings, token.isNotEmpty())
                testDndStatus()
            } catch (e: Exception) {
                setTestResult(binding.textSettings, false)
                viewModel.updateRunStatus(false)
            }
        }
    }

    private fun testDndStatus() {
        binding.textDnd.isEnabled = true
        viewModel.checkDndStatus()
    }

    private fun triggerTestPushNotification() {
        binding.textTriggerPush.isEnabled = true
        viewModel.triggerPushNotification()
    }

    /**
     * Places a tinted icon in the end position: a green check on success, or a close icon in the
     * error colour on failure.
     */
    private fun setTestResult(textView: TextView, success: Boolean) {
        if (success) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_check_24, 0)
            TextViewCompat.setCompoundDrawableTintList(
                textView,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green_lighter))
            )
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_small_close, 0)
            TextViewCompat.setCompoundDrawableTintList(
                textView,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.error))
            )
        }
    }

    /**
     * Turns the Firebase token task into a suspend call that resumes with the token on success and
     * with an exception otherwise.
     */
    suspend fun getFcmToken(): String = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                if (token != null) {
                    continuation.resume(token)
                    return@addOnCompleteListener
                }
                continuation.resumeWithException(Throwable("Fcm token is null"))
                return@addOnCompleteListener
            }
            continuation.resumeWithException(task.exception as Throwable)
        }
    }

    /**
     * Requires app-level notifications to be on. From Android 8.0, every channel must also be
     * fully enabled, and an app with no channels passes because none over an empty list is true.
     * Below 8.0, the app-level switch alone decides.
     */
    private fun NotificationManagerCompat.areNotificationsFullyEnabled(): Boolean {
        if (!areNotificationsEnabled()) {
            return false
        }
        return if (SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannels.none { !it.isFullyEnabled(this) }
        } else {
            true
        }
    }

    /**
     * A channel fails if its importance is IMPORTANCE_NONE, or, from Android 9, if its group is
     * blocked. A group lookup that returns null counts as enabled.
     */
    private fun NotificationChannel.isFullyEnabled(notificationManager: NotificationManagerCompat): Boolean {
        if (importance == IMPORTANCE_NONE) {
            return false
        }
        if (SDK_INT >= Build.VERSION_CODES.P) {
            return notificationManager.getNotificationChannelGroup(group)?.isBlocked != true
        }
        return true
    }
}
