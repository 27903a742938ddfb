/*
 * Hosts the notification settings screens in one fragment container, reading a network EID from
 * the launch intent and passing it to each screen that takes one. On first creation it shows the
 * top notifications screen. Later screens are opened through the listener callbacks, each
 * replacing the current fragment with a fade and pushing onto the back stack. Fragments set the
 * toolbar title through updateTitle.
 */
package com.vallelix.feature.settings.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.vallelix.feature.settings.dnd.DndSettingsFragment
import com.vallelix.feature.settings.notification.diagnostics.NotificationsDiagnosticsFragment
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.unsafeLazy
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivitySettingsNotificationsBinding

@AndroidEntryPoint
class NotificationSettingsActivity : Hilt_NotificationSettingsActivity(), OpenFragmentListener, TitleListener {

    companion object {

        /**
         * The extra key written here must match the one read by networkEid.
         */
        fun newIntent(context: Context, networkEid: String): Intent {
            val intent = Intent(context, NotificationSettingsActivity::class.java)

            intent.putExtra("NETWORK_EID", networkEid)

            return intent
        }
    }

    /**
     * Read on first use; the cast throws if the extra is missing or not a String, so the activity
     * must be started through newIntent.
     */
    private val networkEid: String by unsafeLazy {
        intent.extras?.get("NETWORK_EID") as String
    }
    private lateinit var binding: ActivitySettingsNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        binding = ActivitySettingsNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before the supportActionBar calls below so they act on this toolbar.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(
            this,
            binding.toolbar,
            binding.appBarLayout
        )

        // Top insets pad the app bar and bottom insets pad the container, keeping content clear of
        // system bars in edge-to-edge mode.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.containerNotificationSettings.updatePaddingFromInsets(UiExt.Position.BOTTOM)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // On recreation the fragment manager restores its fragments itself, so adding the root
        // again would stack a duplicate. The root is not on the back stack.
        if (savedInstanceState == null) {
            openFragment(NotificationSettingsFragment.newInstance(networkEid, SettingsScreen.NOTIFICATIONS, null), false)
        }
    }

    /**
     * Pushed screens let back return to the screen that opened them.
     */
    override fun openFragment(screen: SettingsScreen, settingsType: SettingsType?) {
        openFragment(NotificationSettingsFragment.newInstance(networkEid, screen, settingsType), addToBackStack = true)
    }

    override fun openDnd() {
        openFragment(DndSettingsFragment.newInstance(networkEid), addToBackStack = true)
    }

    override fun openNotificationDiagnostics() {
        openFragment(NotificationsDiagnosticsFragment(), addToBackStack = true)
    }

    override fun updateTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * Replace drops whatever fragment is in the container; only pushed transactions are undone by
     * back.
     */
    private fun openFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerNotificationSettings, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

        if (addToBackStack) {
            transaction.addToBackStack("push_backstack")
        }

        transaction.commit()
    }
}
