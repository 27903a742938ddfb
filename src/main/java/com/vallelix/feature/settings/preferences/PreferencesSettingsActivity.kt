/*
 * Shows the automatic-translation preference as a switch and sends the user's changes to the view
 * model and to analytics. onCreate lays out the edge-to-edge screen and starts observing UI state,
 * then calls subscribe. Each state sets the switch and passes any error to ErrorHandler. User taps
 * go through toggleListener, which calls toggleAutoTranslations and logs an event.
 */
package com.vallelix.feature.settings.preferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.vallelix.error.ErrorHandler
import com.vallelix.service.NavigationService
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.vallelix.databinding.ActivityPreferencesSettingsBinding

@AndroidEntryPoint
class PreferencesSettingsActivity : Hilt_PreferencesSettingsActivity() {
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    private lateinit var binding: ActivityPreferencesSettingsBinding

    @Inject lateinit var navigationService: NavigationService

    private val viewModel by viewModels<PreferencesSettingsViewModel>()

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent = Intent(context, PreferencesSettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; the inset padding below keeps content clear of the system
        // bars it now draws behind.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityPreferencesSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        // The app bar takes the top inset and the container the bottom inset, so the toolbar and
        // switch are not hidden under the system bars.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.container.updatePaddingFromInsets(UiExt.Position.BOTTOM)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        viewModel.observeUiState(this) { uiState ->
            binding.enableAutomaticTranslationsSwitch.setOnCheckedChangeListener(null)
            binding.enableAutomaticTranslationsSwitch.isChecked = uiState.isAutoTranslationEnabled
            binding.enableAutomaticTranslationsSwitch.setOnCheckedChangeListener(toggleListener)
            val error = uiState.error.get(uiState)
            if (error != null) ErrorHandler.handleError(this, error)
        }
        viewModel.subscribe()
        // Also attached here because the observer may not have run yet, which would leave the
        // switch without a listener.
        binding.enableAutomaticTranslationsSwitch.setOnCheckedChangeListener(toggleListener)
    }

    /**
     * Handle manual toggling of auto-translations.
     */
    private val toggleListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.toggleAutoTranslations(isChecked)

        // Analytics
        val setting = if (isChecked) "Yes" else "No"
        val event = Event.SimpleEvent("Automatic Translations Toggled", mapOf("Setting" to setting))
        analyticsWrapper.logEvent(event)
    }
}
