/*
 * Shows two privacy switches, share email and share usage data, for one network whose eid arrives
 * in the start intent. onCreate inflates the layout, reads the eid, registers this activity as the
 * observer of the view model's state and requests a load only on first creation. Switch changes go
 * through the two listener fields to the view model, and each new state is drawn in onChanged.
 * onChanged passes the same listener objects to setCheckedSilently, so the listeners must be
 * fields created before onCreate runs.
 */
package com.vallelix.feature.settings.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.ViewUtils
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updateMarginsFromInsets
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.privacy.PrivacySettingsState
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.vallelix.databinding.ActivityPrivacySettingsBinding
import nl.vallelix.vallelix.databinding.ViewMergedHorizontalProgressBarBinding

@AndroidEntryPoint
class PrivacySettingsActivity : Hilt_PrivacySettingsActivity(), Observer<PrivacySettingsState> {
    private val viewModel: PrivacySettingsViewModel by viewModels()
    private lateinit var networkEid: String
    private lateinit var binding: ActivityPrivacySettingsBinding
    private lateinit var progressBinding: ViewMergedHorizontalProgressBarBinding

    private val showEmailListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.updateShareEmail(networkEid, isChecked)
        }

    private val shareUsageDataListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.updateShareUsageData(networkEid, isChecked)
        }

    /**
     * A switch is enabled only when its status is not UNKNOWN, and it is checked only when the
     * status is CHECKED, so UNKNOWN shows an unchecked switch that cannot be tapped.
     */
    override fun onChanged(value: PrivacySettingsState) {
        ViewUtils.setVisible(progressBinding.horizontalProgressBar, value.isLoading)
        binding.shareEmailSwitch.isEnabled =
            value.shareEmailStatus != PrivacySettingsState.CheckedStatus.UNKNOWN
        ViewUtils.setCheckedSilently(
            binding.shareEmailSwitch,
            value.shareEmailStatus == PrivacySettingsState.CheckedStatus.CHECKED,
            showEmailListener
        )
        ViewUtils.setVisible(binding.shareUsageDataLinearLayout, value.showShareUsageData)
        binding.shareUsageDataSwitch.isEnabled =
            value.shareUsageDataStatus != PrivacySettingsState.CheckedStatus.UNKNOWN
        ViewUtils.setCheckedSilently(
            binding.shareUsageDataSwitch,
            value.shareUsageDataStatus == PrivacySettingsState.CheckedStatus.CHECKED,
            shareUsageDataListener
        )
        // Only a non-null value from error.get(value) is passed to ErrorHandler, so a state
        // without an error changes nothing.
        value.error.get(value)?.let { ErrorHandler.handleError(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        binding = ActivityPrivacySettingsBinding.inflate(layoutInflater)
        // The progress bar binding is taken from the root of the same inflated layout, so it must
        // come after inflate.
        progressBinding = ViewMergedHorizontalProgressBarBinding.bind(binding.root)
        setContentView(binding.root)

        NetworkColorUtils.setDefaultProgressBarColor(progressBinding.horizontalProgressBar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(
            this,
            binding.toolbar,
            binding.appBarLayout
        )
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)

        binding.sectionView.updateMarginsFromInsets()

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // This throws if the activity was started without the extra, and getStartIntent always
        // puts it there.
        networkEid = intent.getStringExtra(NETWORK_EID)!!
        viewModel.observeUiState(this, this)

        // viewModels keeps the view model across configuration changes, so a recreated activity
        // reuses the loaded state and does not request a second load.
        if (savedInstanceState == null) {
            viewModel.loadSettings(networkEid)
        }

        // Both switches use the same listener instances that onChanged passes to
        // setCheckedSilently.
        binding.shareEmailSwitch.setOnCheckedChangeListener(showEmailListener)
        binding.shareUsageDataSwitch.setOnCheckedChangeListener(shareUsageDataListener)
    }

    companion object {

        /**
         * This key is shared by getStartIntent, which writes the eid, and onCreate, which reads
         * it.
         */
        private const val NETWORK_EID = "NETWORK_EID"

        @JvmStatic
        fun getStartIntent(context: Context, networkEid: String): Intent =
            Intent(context, PrivacySettingsActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
    }
}
