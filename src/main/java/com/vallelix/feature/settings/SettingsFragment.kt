/*
 * Shows the settings menu for the stored network and sends each tapped row to its own screen. When
 * the view is created, the stored network id is resolved to a network, and that network decides
 * which rows are visible. The host toolbar is then set up through a view model shared with the
 * activity. Taps start activities with the network id, except the legal row, which goes to the
 * host's Listener; with no resolvable network the user is redirected and a warning is logged.
 */
package com.vallelix.feature.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.vallelix.extensions.setVisible
import com.vallelix.feature.settings.eventreminders.defaulteventreminder.DefaultEventReminderSettingsActivity
import com.vallelix.feature.settings.media.MediaSettingsActivity
import com.vallelix.feature.settings.notification.NotificationSettingsActivity
import com.vallelix.feature.settings.preferences.PreferencesSettingsActivity
import com.vallelix.feature.settings.privacy.PrivacySettingsActivity
import com.vallelix.feature.settings.profile.ProfileSettingsActivity
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.view.FabState
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.NavigationUtils.openSelectNetworkOrMainActivity
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentSettingsBinding

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), View.OnClickListener {

    @Inject
    lateinit var getNetworkUseCase: GetNetworkUseCase

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    private val disposables = CompositeDisposable()

    private val binding: FragmentSettingsBinding by ViewBindingDelegate(FragmentSettingsBinding::inflate)

    /**
     * Set only once a stored id resolves in onViewCreated; every click branch except legal and
     * preferences reads it.
     */
    private lateinit var networkEid: String

    private var listener: Listener? = null

    /**
     * Stays null when the host activity does not implement BridgeViewModel, and toolbar
     * configuration is then skipped.
     */
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Listener; any other context throws here, so misuse fails at
        // attach time rather than on the first legal tap.
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException("context must be instance of SettingsFragment.Listener")
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()

        binding.apply {
            profileLabel.setOnClickListener(this@SettingsFragment)
            privacyLabel.setOnClickListener(this@SettingsFragment)
            notificationsLabel.setOnClickListener(this@SettingsFragment)
            eventsLabel.setOnClickListener(this@SettingsFragment)
            legalLabel.setOnClickListener(this@SettingsFragment)
            mediaLabel.setOnClickListener(this@SettingsFragment)
            preferencesLabel.setOnClickListener(this@SettingsFragment)
        }

        // A missing id and an id with no matching network both fall through to the redirect below;
        // the early return keeps a shown screen from also redirecting.
        sharedStorageUtils.getNetworkEid()?.let {
            networkEid = it
            val network = getNetworkUseCase.getNetwork(networkEid)
            if (network != null) {
                binding.apply {
                    legalLabel.setVisible(network.hasLegalDocuments())
                    eventsLabel.setVisible(network.isEventsEnabled)

                    // The media row is shown for every resolved network, unlike the legal and
                    // events rows, which follow network flags.
                    mediaLabel.setVisible(true)

                    setupPreferencesVisibility(network)
                }

                fragmentBridgeViewModel?.updateActivityConfiguration(
                    R.id.settingsScreen,
                    activityConfiguration,
                )
                return
            }
        }

        // Without a known network the settings screen cannot be shown
        openSelectNetworkOrMainActivity(requireActivity())
        Logger.reportWarning(
            "SettingsFragment",
            "No networkEid in settings fragment",
            IllegalStateException("No networkEid in settings fragment"),
        )
    }

    private fun setupPreferencesVisibility(network: NetworkResponse?) {
        // A null network or a null flag counts as disabled; for example, translations enabled on
        // the network but the auto translation toggle off still hides the row.
        val isNetworkTranslationsEnabled = network?.isTranslationsEnabled == true
        val isAutoTranslationFeatureEnabled =
            featureToggleRepositoryCo.getCombinedTogglesBlocking().isAutoTranslationEnabled

        binding.preferencesLabel.setVisible(isNetworkTranslationsEnabled && isAutoTranslationFeatureEnabled)
    }

    override fun onDestroyView() {
        // clear disposes current subscriptions but keeps the container usable, so a recreated view
        // can add to it again.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Matches the tapped view against each bound row by equality; taps from any other view reach
     * the empty branch and do nothing.
     */
    override fun onClick(view: View) = when (view) {
        binding.profileLabel -> {
            val intent = ProfileSettingsActivity.getStartIntent(context, networkEid)
            startActivity(intent)
        }

        binding.notificationsLabel -> {
            val intent = NotificationSettingsActivity.newIntent(requireContext(), networkEid)
            startActivity(intent)
        }

        binding.privacyLabel -> {
            val intent = PrivacySettingsActivity.getStartIntent(requireContext(), networkEid)
            startActivity(intent)
        }

        binding.eventsLabel -> {
            val intent =
                DefaultEventReminderSettingsActivity.newIntent(requireContext(), networkEid)
            startActivity(intent)
        }

        binding.legalLabel -> openLegalScreen()

        binding.mediaLabel -> {
            val intent = MediaSettingsActivity.getStartIntent(requireContext(), networkEid)
            startActivity(intent)
        }

        binding.preferencesLabel -> {
            // The analytics event is logged before the screen starts, and this row, unlike the
            // others, passes no network id.
            analyticsWrapper.logEvent(Event.SimpleEvent("Language Settings Access"))
            val intent = PreferencesSettingsActivity.getStartIntent(requireContext())
            startActivity(intent)
        }

        else -> {}
    }

    /**
     * Legal navigation is handed to the host instead of started here; it does nothing while the
     * fragment is detached.
     */
    private fun openLegalScreen() {
        listener?.openLegalScreen()
    }

    private fun initViewModel() {
        val activity = requireActivity()
        // The provider is scoped to the activity, so the model is shared with it rather than owned
        // by this fragment.
        if (activity is BridgeViewModel) {
            fragmentBridgeViewModel = ViewModelProvider(activity).get(
                FragmentBridgeViewModel::class.java,
            )
        }
    }

    /**
     * Rebuilt on every read and calls getString, so read it only while the fragment is attached.
     */
    private val activityConfiguration: ActivityConfiguration
        get() = ActivityConfiguration(
            toolbarTitle = getString(R.string.MENU_ITEM_SETTINGS),
            toolbarElevation = 4.0f,
            fabState = FabState.NONE,
            isUpButtonEnabled = false,
        )

    interface Listener {
        fun openLegalScreen()
    }

    companion object {
        /**
         * Exposed as a static field for Java callers; holds the fully qualified class name.
         */
        @JvmField
        val FULL_TAG: String = SettingsFragment::class.java.name
    }
}
