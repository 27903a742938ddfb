/*
 * A fragment lets the user enter and confirm a primary email address, and it shares an
 * EmailConfirmationViewModel with its host activity. Text edits and button taps go to the view
 * model, which validates the address, records the confirmation tap or skips. Each new
 * EmailConfirmationState then comes back through onChanged. That method enables the button, starts
 * the send, navigates once the email is sent, reports errors and loads the network thumbnail.
 */
package com.vallelix.feature.emailconfirmation.screen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.navigateSafe
import com.vallelix.feature.emailconfirmation.EmailConfirmationState
import com.vallelix.feature.emailconfirmation.EmailConfirmationViewModel
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentEnterEmailConfirmationBinding

@AndroidEntryPoint
class EnterEmailConfirmationFragment : Hilt_EnterEmailConfirmationFragment(),
    Observer<EmailConfirmationState> {
    private val binding by ViewBindingDelegate { bindingFactory: LayoutInflater ->
        FragmentEnterEmailConfirmationBinding.inflate(bindingFactory)
    }

    /**
     * Scoped to the activity, so other screens in the same activity observe and change this same
     * state.
     */
    private val viewModel: EmailConfirmationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        initViews()
        initListeners()
    }

    override fun onChanged(value: EmailConfirmationState) {
        with(binding) {
            // A null validity counts as invalid, so the button stays disabled until the view model
            // has checked the address.
            confirmEmailButton.isEnabled = value.isEmailValid ?: false
        }
        // The address sent is emailToConfirm from the state's network info, not the text passed to
        // confirmEmailClicked. An empty address sends nothing.
        value.confirmEmailClicked.get(value)?.let {
            value.emailConfirmationModel?.networkInfo?.emailToConfirm?.let {
                if(it.isNotEmpty()){
                    viewModel.sendEmail(it, value.emailConfirmationModel)
                }
            }
        }
        value.onEmailSent.get(value)?.let {
            findNavController().navigateSafe(R.id.action_to_emailConfirmationFragment)
        }
        value.error.get(value)?.let {
            error ->
            ErrorHandler.handleError(requireActivity(), error)
        }
        // This runs on every state change that carries a thumbnail, not only the first one. The
        // placeholder shows while the image loads.
        value.emailConfirmationModel?.networkInfo?.thumbnail?.let {
            Glide.with(binding.layoutSharedEmailConfirmation.imageViewAvatar)
                .load(it)
                .placeholder(R.drawable.network_emblem_placeholder)
                .circleCrop()
                .into(binding.layoutSharedEmailConfirmation.imageViewAvatar.target)
        }
    }

    private fun initViewModel() {
        // Uses the view lifecycle owner, so onChanged stops running when the view is destroyed and
        // no dead binding is touched.
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    private fun initListeners() {
        with(binding) {
            emailEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Every edit runs validation, and the resulting isEmailValid drives the confirm
                // button's enabled state in onChanged.
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let {
                        viewModel.validateEmail(it)
                    }
                }
            })
            confirmEmailButton.setOnClickListener {
                // Only records the tap in the view model. The actual send happens when the
                // returned state reaches onChanged.
                emailEditText.text?.let { text ->
                    viewModel.confirmEmailClicked(text.toString())
                }
            }
            skipForNowButton.setOnClickListener {
                viewModel.skipIt()
            }
        }
    }

    private fun initViews() {
        with(binding) {
            layoutSharedEmailConfirmation.textViewHeading.text = getString(R.string.SET_PRIMARY_EMAIL_TITLE)
            layoutSharedEmailConfirmation.textViewDescription.text = getString(R.string.SET_PRIMARY_EMAIL_DESCRIPTION)
            UiUtils.updateTextInputLayoutColors(emailTextInputLayout, NetworkColors.getInstance().accentColorForWhiteBackground)
        }
    }
}
