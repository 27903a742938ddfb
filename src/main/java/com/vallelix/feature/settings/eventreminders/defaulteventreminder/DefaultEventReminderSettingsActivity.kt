/*
 * Hosts the default event reminder settings screen for one network: a toolbar with an up button,
 * inset padding on the app bar and container, and a single DefaultEventReminderSettingsFragment
 * built from the networkEid in the launching intent. Callers build that intent with newIntent,
 * which stores the id under the same NETWORK_EID key that the activity reads back through the
 * extra delegate.
 */
package com.vallelix.feature.settings.eventreminders.defaulteventreminder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.extra
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityEventReminderSettingsBinding

@AndroidEntryPoint
class DefaultEventReminderSettingsActivity : Hilt_DefaultEventReminderSettingsActivity() {

    private lateinit var binding: ActivityEventReminderSettingsBinding
    private val networkEid: String by extra(NETWORK_EID)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is edge to edge before the content view is
        // set; the inset padding applied below then keeps the app bar and container clear of the
        // system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityEventReminderSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.containerFrameLayout.updatePaddingFromInsets(UiExt.Position.BOTTOM)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Only on first creation: after a configuration change the fragment manager restores the
        // existing fragment, and replacing it again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.containerFrameLayout,
                    DefaultEventReminderSettingsFragment.newInstance(networkEid)
                )
                .commit()
        }
    }

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"

        fun newIntent(context: Context, networkEid: String): Intent =
            Intent(context, DefaultEventReminderSettingsActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
    }
}
