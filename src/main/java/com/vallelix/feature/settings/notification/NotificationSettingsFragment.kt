/*
 * Shows one network's notification settings as a list and routes the user's actions to the view
 * model or to the host. newInstance stores the network id, screen and optional settings type.
 * onViewCreated sets up the list, registers one delegate for switch toggles, section taps and
 * privacy-level taps, starts observing state, then calls load and subscribe. Each state updates
 * the host's title and the adapter's items, and any error it carries goes to ErrorHandler. The
 * host context provides the title and navigation listeners in onAttach, and onDetach clears them.
 */
package com.vallelix.feature.settings.notification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getColorCompat
import com.vallelix.feature.options.PrivacyOptionsFragment
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsActivity
import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.ui.DividerItemDecoration
import com.vallelix.usecase.model.notification.NotificationSettings.PrivacyLevel
import com.vallelix.util.argument
import com.vallelix.util.argumentOrNull
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentUpdatesNotificationSettingsBinding

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment(),
    PrivacyOptionsFragment.PrivacyOptionsListener {

    companion object {
        /**
         * Values are assigned through the argument delegates below, so settingsType may be null
         * while the other two values are required.
         */
        fun newInstance(networkEid: String, settingsScreen: SettingsScreen, settingsType: SettingsType?) =
            NotificationSettingsFragment().apply {
                this.networkEid = networkEid
                this.settingsScreen = settingsScreen
                this.settingsType = settingsType
            }
    }

    private var networkEid by argument<String>()
    private var settingsScreen by argument<SettingsScreen>()
    /**
     * When this is null, switch toggles never reach updateSetting because that call sits inside
     * settingsType?.let.
     */
    private var settingsType by argumentOrNull<SettingsType>()

    private val viewModel by viewModels<NotificationSettingsViewModel>()
    /**
     * The adapter is created once per fragment instance, and each new view attaches it again in
     * onViewCreated.
     */
    private val notificationSettingsAdapter = DelegatableAdapter()

    /**
     * Both listeners stay null if the host doesn't implement them, and every ?. call on them then
     * does nothing.
     */
    private var titleListener: TitleListener? = null
    private var openFragmentListener: OpenFragmentListener? = null

    private val binding by ViewBindingDelegate(FragmentUpdatesNotificationSettingsBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.notificationSettingsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = notificationSettingsAdapter
            addItemDecoration(
                DividerItemDecoration(context, R.id.itemSettingTitle).apply {
                    divider?.setTint(requireContext().getColorCompat(R.color.grey_600))
                },
            )
        }
        // The delegate takes three callbacks in order: a switch change with the item and its
        // checked value, a section tap, and a privacy-level tap.
        notificationSettingsAdapter.addDelegate(
            NotificationSettingItemDelegate(
                { item: Any, isChecked: Boolean ->
                    settingsType?.let {
                        viewModel.updateSetting(item as NotificationItem, isChecked, it, networkEid)
                    }
                },
                { handleSectionClicks(it as NotificationSection) },
                { openPrivacyLevelFragment(it as PrivacyLevel) },
            )
        )

        // This is registered before load and subscribe run, and it is tied to viewLifecycleOwner
        // instead of the fragment itself.
        viewModel.observeUiState(viewLifecycleOwner, ::handleState)

        // load takes the type and network, while subscribe also takes the screen.
        viewModel.load(settingsType, networkEid)
        viewModel.subscribe(settingsScreen, networkEid, settingsType)
    }

    private fun openPrivacyLevelFragment(privacyLevel: PrivacyLevel) {
        // The dialog is shown with childFragmentManager, and the chosen level comes back through
        // onPrivacyLevelSelected, which this fragment implements.
        PrivacyOptionsFragment.newInstance(privacyLevel).show(childFragmentManager, "PrivacyOptionsFragment")
    }

    private fun handleSectionClicks(section: NotificationSection) {
        // Most sections ask the host to open another screen with the current settingsType.
        // PUSH_NOTIFICATIONS and EMAIL_NOTIFICATIONS instead pass NOTIFICATION and EMAIL, and DND
        // and DIAGNOSTICS use their own host callbacks. The three group-related sections start
        // GroupNotificationSettingsActivity directly, so they work without a host listener.
        when (section) {
            NotificationSection.UPDATES -> openFragmentListener?.openFragment(SettingsScreen.UPDATES, settingsType)
            NotificationSection.CONVERSATIONS_PUSH_NOTIFICATIONS -> openFragmentListener?.openFragment(SettingsScreen.CONVERSATION_PUSH_NOTIFICATIONS, settingsType)
            NotificationSection.CONVERSATIONS_EMAIL -> openFragmentListener?.openFragment(SettingsScreen.CONVERSATION_EMAIL, settingsType)
            NotificationSection.NETWORK -> openFragmentListener?.openFragment(SettingsScreen.NETWORK, settingsType)
            NotificationSection.GROUPS -> startActivity(GroupNotificationSettingsActivity.ofMyBasicGroups(requireContext(), networkEid))
            NotificationSection.DEPARTMENTS -> startActivity(GroupNotificationSettingsActivity.ofMyDepartments(requireContext(), networkEid))
            NotificationSection.BUSINESS_UNITS -> startActivity(GroupNotificationSettingsActivity.ofMyBusinessUnits(requireContext(), networkEid))
            NotificationSection.PUSH_NOTIFICATIONS -> openFragmentListener?.openFragment(SettingsScreen.PUSH_NOTIFICATIONS, SettingsType.NOTIFICATION)
            NotificationSection.EMAIL_NOTIFICATIONS -> openFragmentListener?.openFragment(SettingsScreen.EMAIL, SettingsType.EMAIL)
            NotificationSection.DND -> openFragmentListener?.openDnd()
            NotificationSection.TASKS_PUSH_NOTIFICATIONS -> openFragmentListener?.openFragment(SettingsScreen.TASKS_PUSH_NOTIFICATIONS, settingsType)
            NotificationSection.TASKS_EMAIL -> openFragmentListener?.openFragment(SettingsScreen.TASKS_EMAIL, settingsType)
            NotificationSection.JOURNEYS -> openFragmentListener?.openFragment(SettingsScreen.JOURNEYS, settingsType)
            NotificationSection.DIAGNOSTICS -> openFragmentListener?.openNotificationDiagnostics()
        }
    }

    private fun handleState(newState: NotificationSettingsState?) {
        // A null state changes nothing, so the last title and items stay on screen.
        newState ?: return
        titleListener?.updateTitle(newState.title)
        notificationSettingsAdapter.setItems(newState.items)

        // The error is read with the state itself as the argument, and only a non-null result is
        // handed to ErrorHandler with the host activity.
        newState.error.get(newState)?.let { error ->
            ErrorHandler.handleError(requireActivity(), error)
        }
    }

    override fun onPrivacyLevelSelected(level: PrivacyLevel) {
        // Only the level is passed here, without networkEid or settingsType.
        viewModel.updatePrivacyLevel(level)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // as? makes a host that lacks either interface leave that listener null instead of
        // throwing ClassCastException.
        titleListener = context as? TitleListener
        openFragmentListener = context as? OpenFragmentListener
    }

    override fun onDetach() {
        // Clearing the listeners before super.onDetach means the fragment no longer holds the host
        // it is leaving.
        titleListener = null
        openFragmentListener = null
        super.onDetach()
    }
}
