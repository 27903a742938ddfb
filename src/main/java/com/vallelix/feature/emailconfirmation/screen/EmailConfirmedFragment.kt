/*
 * Shows the result screen once the email has been made primary, reading the same activity-scoped
 * EmailConfirmationViewModel state as the confirmation screen. The heading is fixed text set once.
 * Each observed state fills the description with the confirmed email and the user's login, labels
 * the button with the network name, and loads the network thumbnail as a round avatar. Tapping the
 * button passes navigation to the view model.
 */
package com.vallelix.feature.emailconfirmation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.vallelix.feature.emailconfirmation.EmailConfirmationState
import com.vallelix.feature.emailconfirmation.EmailConfirmationViewModel
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentEmailConfirmedBinding

@AndroidEntryPoint
class EmailConfirmedFragment : Hilt_EmailConfirmedFragment(),
    Observer<EmailConfirmationState> {

    private val binding by ViewBindingDelegate(FragmentEmailConfirmedBinding::inflate)
    private val viewModel by activityViewModels<EmailConfirmationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        initViews()
        initListeners()
    }

    private fun initListeners() {
        binding.goToTimelineButton.setOnClickListener { viewModel.goToTimeLne() }
    }

    private fun initViewModel() {
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    private fun initViews() {
        with(binding.layoutSharedEmailConfirmation) {
            textViewHeading.text = getString(R.string.SET_PRIMARY_CONFIRMED_TITLE)
        }
    }

    override fun onChanged(value: EmailConfirmationState) {
        // Without a model, the description and button keep their current text. A missing email or
        // login is formatted as an empty string.
        value.emailConfirmationModel?.let { model ->
            binding.layoutSharedEmailConfirmation.textViewDescription.text = getString(
                R.string.SET_PRIMARY_CONFIRMED_DESCRIPTION,
                model.networkInfo.emailToConfirm ?: "",
                model.userResponse?.login ?: ""
            )

            binding.goToTimelineButton.text =
                getString(R.string.GO_TO_NETWORK, model.networkInfo.name)
        }
        // The image is reloaded on every state that carries a thumbnail; without one, the avatar
        // is left as it was.
        value.emailConfirmationModel?.networkInfo?.thumbnail?.let {
            Glide.with(binding.layoutSharedEmailConfirmation.imageViewAvatar)
                .load(it)
                .placeholder(R.drawable.network_emblem_placeholder)
                .circleCrop()
                .into(binding.layoutSharedEmailConfirmation.imageViewAvatar.target)
        }
    }
}
