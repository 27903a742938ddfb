/*
 * Shows a media settings screen with a single low data mode switch. onCreate turns on edge-to-edge
 * drawing, inflates the binding, and sets up the toolbar, its colors and the inset padding. It
 * then reads the network id from the start intent. Finally it ties the switch to the injected
 * shared storage, reading the stored value and writing back every change.
 */
package com.vallelix.feature.settings.media

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.util.NetworkColorUtils.updateToolbarAndSystemBarsColors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.vallelix.databinding.ActivityMediaSettingsBinding

@AndroidEntryPoint
class MediaSettingsActivity : Hilt_MediaSettingsActivity() {

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"

        @JvmStatic
        fun getStartIntent(context: Context, networkEid: String): Intent {
            // Builds the intent with the same extra key that onCreate reads, so callers should
            // start the screen through this method.
            return Intent(context, MediaSettingsActivity::class.java).putExtra(NETWORK_EID, networkEid)
        }
    }

    private lateinit var binding: ActivityMediaSettingsBinding
    private lateinit var networkEid: String

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        // With edge-to-edge drawing on, the inset padding below keeps the toolbar and the content
        // clear of the system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityMediaSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)

        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.container.updatePaddingFromInsets(UiExt.Position.BOTTOM)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The non-null assertion throws if the activity was started without this extra.
        networkEid = intent.getStringExtra(NETWORK_EID)!!

        // The stored value is applied before the listener is attached, so restoring it does not
        // write back to storage.
        binding.enableLowDataModeSwitch.isChecked = sharedStorageUtils.isLowDataModeEnabled()
        binding.enableLowDataModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            sharedStorageUtils.storeLowDataModeEnabled(isChecked)
        }
    }
}
