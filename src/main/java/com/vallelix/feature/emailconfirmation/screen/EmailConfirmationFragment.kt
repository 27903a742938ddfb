/*
 * Shows the confirm-email screen and moves through a two-step flow with the activity-scoped
 * EmailConfirmationViewModel. Each observed state exposes event fields read through get(value),
 * and a non-null result starts the matching step. A trigger event makes the fragment check the
 * email and token and ask the view model to confirm. A finished confirmation asks it to make the
 * email primary, and when that is done the fragment navigates to the confirmed screen. Errors go
 * to ErrorHandler, and the skip button hands control to the view model.
 */
package com.vallelix.feature.emailconfirmation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.empty
import com.vallelix.extensions.navigateSafe
import com.vallelix.feature.emailconfirmation.EmailConfirmationModel
import com.vallelix.feature.emailconfirmation.EmailConfirmationState
import com.vallelix.feature.emailconfirmation.EmailConfirmationViewModel
import com.vallelix.util.Logger
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentEmailConfirmationBinding

@AndroidEntryPoint
class EmailConfirmationFragment : Hilt_EmailConfirmationFragment(),
    Observer<EmailConfirmationState> {

    @Inject lateinit var logger: Logger

    private val binding by ViewBindingDelegate(FragmentEmailConfirmationBinding::inflate)
    /**
     * Scoped to the host activity, so fragments there that request this type share one instance
     * and its state.
     */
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

    private fun initViewModel() {
        // Registers this fragment as the observer, with the view's lifecycle as owner rather than
        // the fragment's.
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    private fun initViews() {
        with(binding.layoutSharedEmailConfirmation) {
            textViewHeading.text = getString(R.string.SET_PRIMARY_CONFIRM_TITLE)
            textViewDescription.text = getString(R.string.SET_PRIMARY_CONFIRM_DESCRIPTION)
        }
    }

    private fun initListeners() {
        binding.skipForNowButton.setOnClickListener { viewModel.skipIt() }
    }

    /**
     * The fields are checked in a fixed order, so a single state can request the primary-email
     * step, navigate, load the avatar, start confirmation and show an error in one pass.
     */
    override fun onChanged(value: EmailConfirmationState) {
        value.onEmailConfirmationDone.get(value)?.let {
            viewModel.makeEmailPrimary(value.emailConfirmationModel)
        }
        value.onMakeEmailPrimaryDone.get(value)?.let {
            findNavController().navigateSafe(R.id.action_to_emailConfirmedFragment)
        }
        // With no model or thumbnail, the avatar is left as it was.
        value.emailConfirmationModel?.networkInfo?.thumbnail?.let {
            Glide.with(binding.layoutSharedEmailConfirmation.imageViewAvatar)
                .load(it)
                .placeholder(R.drawable.network_emblem_placeholder)
                .circleCrop()
                .into(binding.layoutSharedEmailConfirmation.imageViewAvatar.target)
        }
        value.triggerConfirmEmail.get(value)?.let {
            triggerConfirmEmail(it)
        }
        value.error.get(value)?.let { error ->
            ErrorHandler.handleError(requireActivity(), error)
        }
    }

    private fun triggerConfirmEmail(emailConfirmationModel: EmailConfirmationModel) {
        // Both email and token must be non-empty. If either is missing, the values are reported
        // through the logger, with nulls sent as empty strings, and no confirmation request is
        // made.
        if (emailConfirmationModel.networkInfo.emailToConfirm.isNullOrEmpty()
            || emailConfirmationModel.networkInfo.token.isNullOrEmpty()
        ) {
            logger.reportWithParams(
                TAG, Throwable("Email verification param not available"),
                emailConfirmationModel.networkInfo.emailToConfirm ?: String.empty(),
                emailConfirmationModel.networkInfo.token ?: String.empty()
            )

        } else {
            // The checks above let email and token pass as non-null. A missing userResponse sends
            // an empty user eid.
            viewModel.confirmEmail(
                emailConfirmationModel.networkInfo.eid,
                emailConfirmationModel.userResponse?.eid ?: String.empty(),
                emailConfirmationModel.networkInfo.emailToConfirm,
                emailConfirmationModel.networkInfo.token
            )
        }
    }

    companion object {
        val TAG: String = EmailConfirmationFragment::class.java.simpleName
    }
}
