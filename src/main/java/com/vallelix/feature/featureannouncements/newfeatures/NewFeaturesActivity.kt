/*
 * Screen that hosts NewFeaturesFragment for a single network. It takes the network id from the
 * intent extra and falls back to the id in shared storage. onCreate turns on edge-to-edge,
 * inflates the layout and resolves the id. It then sets up the toolbar's colours, back navigation
 * and inset padding. Last, it adds the fragment, but only on a fresh start.
 */
package com.vallelix.feature.featureannouncements.newfeatures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.vallelix.databinding.ActivityNewFeaturesBinding

@AndroidEntryPoint
class NewFeaturesActivity : Hilt_NewFeaturesActivity() {
    private lateinit var binding: ActivityNewFeaturesBinding
    /**
     * Set in onCreate before the fragment is created, so reading it earlier would throw.
     */
    private lateinit var networkEid: String

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    companion object {
        @JvmStatic
        fun newIntent(context: Context, networkEid: String): Intent {
            return Intent(context, NewFeaturesActivity::class.java).apply {
                putExtra("NETWORK_EID", networkEid)
            }
        }

        /**
         * An intent built this way has no extra, so onCreate uses the network id stored in shared
         * storage.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, NewFeaturesActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityNewFeaturesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if there is neither an extra nor a stored network id.
        networkEid = intent.getStringExtra("NETWORK_EID") ?: sharedStorageUtils.getNetworkEid()!!

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.let {
            NetworkColorUtils.updateToolbarAndSystemBarsColors(this, it, binding.appBarLayout)
        }
        // The top inset pads the app bar and the bottom inset pads the container, so with
        // edge-to-edge on, the content stays clear of the system bars.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.containerFrameLayout.updatePaddingFromInsets(UiExt.Position.BOTTOM)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // After recreation, the fragment manager restores the fragment it had, so replacing it
        // again would throw away that instance's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.containerFrameLayout.id,
                    NewFeaturesFragment.newInstance(networkEid)
                )
                .commit()
        }
    }
}
