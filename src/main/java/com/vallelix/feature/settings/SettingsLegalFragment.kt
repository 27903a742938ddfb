/*
 * Fills the legal settings screen from the network whose eid is in shared storage.
 * Hilt_SettingsLegalFragment injects both fields on attach, and onCreateView returns the bound
 * layout root. onViewCreated then looks the network up, sets each row's visibility from whether
 * its document exists, and wires label clicks. Two documents open in-app activities with the
 * network eid, and the terms URL opens outside the app.
 */
package com.vallelix.feature.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vallelix.extensions.setVisible
import com.vallelix.feature.legaldocuments.LegalNoticeActivity
import com.vallelix.feature.legaldocuments.PrivacyStatementActivity
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.util.NavigationUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.vallelix.databinding.FragmentSettingsLegalBinding

/**
 * Lists the legal documents of the active network: legal notice, privacy statement and terms of
 * use. A row is shown only when the network has that document.
 */
@AndroidEntryPoint
class SettingsLegalFragment : Hilt_SettingsLegalFragment() {

    @Inject
    lateinit var getNetworkUseCase: GetNetworkUseCase

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    /**
     * onCreateView returns this binding's root, so onViewCreated works on the same inflated views.
     */
    private val binding by ViewBindingDelegate(FragmentSettingsLegalBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a stored eid or a known network the method stops here. Rows then stay as the
        // layout declares them, with no click handlers.
        val networkEid = sharedStorageUtils.getNetworkEid() ?: return
        val network = getNetworkUseCase.getNetwork(networkEid) ?: return

        binding.apply {
            // Each document has an item view and a label view, and both are shown or hidden
            // together.
            listOf(legalItem, legalLabel).forEach { it.setVisible(network.legalNotice != null) }
            listOf(privacyItem, privacyLabel).forEach { it.setVisible(network.privacyStatement != null) }
            // Terms need a URL, not just a terms object: terms with a null url hide the row.
            listOf(termsItem, termsLabel).forEach { it.setVisible(network.terms?.url != null) }

            // Handlers capture network and networkEid from this call, so clicks act on the network
            // loaded when the view was created.
            legalLabel.setOnClickListener {
                network.legalNotice?.let {
                    startActivity(LegalNoticeActivity.getStartIntent(requireContext(), networkEid, it))
                }
            }
            privacyLabel.setOnClickListener {
                network.privacyStatement?.let {
                    startActivity(PrivacyStatementActivity.getStartIntent(requireContext(), networkEid, it))
                }
            }
            termsLabel.setOnClickListener {
                network.terms?.url?.let { NavigationUtils.launchExternalUri(requireContext(), it) }
            }
        }
    }
}
