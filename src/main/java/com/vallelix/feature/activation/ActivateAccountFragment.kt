/*
 * Runs the account activation screen. It reads the activation data from the hosting activity's
 * intent, pre-fills the name fields, and forwards every field edit, checkbox toggle and button tap
 * to ActivateAccountViewModel. It then renders each ActivateAccountState in onChanged. A tap on
 * the activate button travels through the view model and comes back as a state event, and
 * onChanged answers that event by calling submitData. The observer is registered before initData,
 * so states that initData causes are delivered to onChanged.
 */
package com.vallelix.feature.activation

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.empty
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.extensions.ViewUtils
import com.vallelix.module.data.model.api.response.PrivacyStatementResponse
import com.vallelix.module.data.model.api.response.TermsResponse
import com.vallelix.service.NavigationService
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.util.NavigationUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiExt
import com.vallelix.util.UiUtils
import com.vallelix.util.updateMarginsFromInsets
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentActivateAccountBinding

/**
 * The fragment is its own observer of the view model's state, so onChanged is the single place
 * where state becomes UI.
 */
@AndroidEntryPoint
class ActivateAccountFragment : Hilt_ActivateAccountFragment(), Observer<ActivateAccountState> {

    /**
     * Scoped to this fragment, so each instance of the fragment gets its own view model.
     */
    private val viewModel: ActivateAccountViewModel by viewModels()
    private val binding by ViewBindingDelegate(FragmentActivateAccountBinding::inflate)

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var navigationService: NavigationService

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Margins from window insets are applied to the container on every side before the root view
     * is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.container.updateMarginsFromInsets(UiExt.Position.ALL)
        return binding.root
    }

    /**
     * The observer is registered first, so no state change caused by initData is missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        initData()
        initViews()
    }

    private fun initViewModel() {
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    /**
     * The data comes from the activity's intent extras, not from the fragment's arguments. The
     * call throws if the intent or its extras are null, because the screen cannot work without
     * this data.
     */
    private fun initData() {
        val activateAccountData = requireActivity().intent?.extras?.let {
            ActivateAccountFragmentArgs.fromBundle(it).activateAccountData
        } ?: throw Exception("${ActivateAccountUIModel::class.java} is required to proceed with activation")

        viewModel.initData(activateAccountData)

        // These writes fire the name watchers below only if they were already attached. Because
        // initViews runs after initData, the view model is not told about these pre-filled values
        // through the watchers.
        binding.firstNameEditText.setText(activateAccountData.firstName)
        binding.lastNameEditText.setText(activateAccountData.lastName)
    }

    private fun initViews() {
        binding.layoutSharedEmailConfirmation.textViewHeading.setText(getString(R.string.ACTIVATION_TITLE))

        // Each watcher reacts only in afterTextChanged and sends the full current text. A null
        // Editable becomes an empty string.
        binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) = viewModel.firstNameChanged(text?.toString().orEmpty())
        })

        binding.lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) = viewModel.lastNameChanged(text?.toString().orEmpty())
        })

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) = viewModel.passwordChanged(text?.toString().orEmpty())
        })

        binding.confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) = viewModel.confirmPasswordChanged(text?.toString().orEmpty())
        })

        binding.termsConditionCheckbox.setOnCheckedChangeListener { _, isChecked -> viewModel.termCheckChanged(isChecked) }
        binding.privacyCheckbox.setOnCheckedChangeListener { _, isChecked -> viewModel.privacyCheckChanged(isChecked) }

        // The click only signals intent. The actual submit happens in onChanged once the view
        // model emits activateAccountClicked.
        binding.activateAccountButton.setOnClickListener { viewModel.activateAccountClicked() }

        initViewsWithNetworkColors()
        setupLogout()
    }

    private fun initViewsWithNetworkColors() {
        with(binding) {
            // The same accent colour is applied to all five input layouts, so they match the
            // network's branding.
            val accentColor = NetworkColors.getInstance().accentColorForWhiteBackground
            listOf(emailTextInputLayout, firstNameTextInputLayout, lastNameTextInputLayout, passwordTextInputLayout, confirmPasswordTextInputLayout)
                .forEach { UiUtils.updateTextInputLayoutColors(it, accentColor) }
        }
    }

    /**
     * Every field read with get(value) is acted on only when it yields non-null. Password strength
     * and the button's enabled state are recomputed on every state, with no such guard.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun onChanged(value: ActivateAccountState) {
        value.accountDataModel?.let {
            // The email field stays hidden when primaryEmail is empty, but its text is still set.
            ViewUtils.setVisible(binding.emailTextInputLayout, it.primaryEmail.isNotEmpty())
            binding.emailEditText.setText(it.primaryEmail)
        }

        value.networkName.get(value)?.let { setHeaderDetails(it) }
        value.termsResponse.get(value)?.let { setTermsConditions(it) }
        value.privacyStatementResponse.get(value)?.let { setPrivacyStatement(it) }
        value.thumbnail.get(value)?.let { thumbnailUrl ->
            Glide.with(requireContext())
                .load(thumbnailUrl)
                .placeholder(R.drawable.network_emblem_placeholder)
                .circleCrop()
                .into(binding.layoutSharedEmailConfirmation.imageViewAvatar.target)
        }

        // requireNotNull throws if the account data was never set by the time the click event
        // arrives. The password is passed as password.value.
        value.activateAccountClicked.get(value)?.let {
            viewModel.submitData(
                requireNotNull(value.accountDataModel),
                value.firstName,
                value.lastName,
                value.password.value
            )
        }

        // Once activation completes, control leaves this screen through NavigationUtils.
        value.activationDone.get(value)?.let {
            NavigationUtils.openSelectNetworkOrMainActivity(requireActivity())
        }

        value.isLoading.get(value)?.let {
            ViewUtils.setVisible(binding.horizontalProgressBar, it)
        }
        value.error.get(value)?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }
        setPasswordStrengthStatus(value)
        binding.activateAccountButton.isEnabled = value.isFormValid()
    }

    /**
     * Only the first occurrence of networkName in the formatted description is made bold. For
     * example, a 10-character name found at index 12 gives a bold span from 12 to 22.
     */
    private fun setHeaderDetails(networkName: String) {
        val headingDescription = getString(R.string.ACTIVATION_DESCRIPTION, networkName)
        val spannableDescription = SpannableStringBuilder(headingDescription)

        val spanStart = spannableDescription.indexOf(networkName)
        val spanEnd = spanStart + networkName.length
        spannableDescription.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.layoutSharedEmailConfirmation.textViewDescription.text = spannableDescription
    }

    /**
     * A blank or null name falls back to the provider's label.
     */
    private fun setTermsConditions(termsResponse: TermsResponse) {
        val termsName = termsResponse.name.orEmpty().ifEmpty { stringProvider.getTermsAndConditionsLabel() }
        val message = getString(R.string.I_HAVE_READ_AND_ACCEPTED_THE, termsName)

        val spannableMessage = SpannableStringBuilder(message)
        // The link span covers the last termsName.length characters, so it relies on the formatted
        // message ending with the name. For example, a 40-character message with a 12-character
        // name links characters 28 to 40. With no URL the text stays plain.
        termsResponse.url?.let { url ->
            spannableMessage.setSpan(
                TermsAndPrivacyListener(requireContext(), url),
                spannableMessage.length - termsName.length,
                spannableMessage.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        // LinkMovementMethod is what makes the span respond to taps. The checkbox becomes visible
        // only once the terms have arrived.
        with(binding.termsConditionCheckbox) {
            text = spannableMessage
            movementMethod = LinkMovementMethod.getInstance()
            ViewUtils.setVisible(this, true)
        }
    }

    /**
     * Mirrors setTermsConditions for the privacy statement, using the same span placement and the
     * same fallback label.
     */
    private fun setPrivacyStatement(privacyStatementResponse: PrivacyStatementResponse) {
        val privacyStatementName = privacyStatementResponse.name.orEmpty().ifEmpty { stringProvider.getPrivacyStatementLabel() }
        val message = getString(R.string.I_HAVE_READ_AND_ACCEPTED_THE, privacyStatementName)

        val spannableMessage = SpannableStringBuilder(message)
        privacyStatementResponse.url?.let { url ->
            spannableMessage.setSpan(
                TermsAndPrivacyListener(requireContext(), url),
                spannableMessage.length - privacyStatementName.length,
                spannableMessage.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        with(binding.privacyCheckbox) {
            text = spannableMessage
            movementMethod = LinkMovementMethod.getInstance()
            ViewUtils.setVisible(this, true)
        }
    }

    private fun setPasswordStrengthStatus(activateAccountState: ActivateAccountState) {
        val passwordStrengthDetails = getPasswordStrengthDetails(activateAccountState)

        binding.passwordStrengthView.render(
            title = passwordStrengthDetails.title,
            description = passwordStrengthDetails.description,
            strength = passwordStrengthDetails.strength,
            color = passwordStrengthDetails.color,
            titleVisible = passwordStrengthDetails.visibility,
            descriptionVisible = passwordStrengthDetails.visibility
        )
    }

    /**
     * The password's own error takes priority. When no status is mapped for it, a confirm-password
     * mismatch is checked next; otherwise the indicator is hidden.
     */
    fun getPasswordStrengthDetails(
        activateAccountState: ActivateAccountState
    ) = passwordStatusMappings[activateAccountState.password.error]
        ?: if (activateAccountState.confirmPassword.error == PasswordValidation.ConfirmPasswordMismatch) {
            // The password itself passes here, so the bar shows full strength while the
            // description asks for matching confirmation.
            PasswordStatus(
                title = getString(R.string.PASSWORD_STRENGTH_TITLE_EMPTY),
                description = getString(R.string.CONFIRM_PASSWORD_MESSAGE),
                color = ContextCompat.getColor(requireContext(), R.color.green_dark),
                visibility = true,
                strength = 100
            )
        } else {
            // With no error left, the title and description are hidden, but the bar is still drawn
            // at 100 in green.
            PasswordStatus(
                title = String.empty(),
                description = String.empty(),
                color = ContextCompat.getColor(requireContext(), R.color.green_dark),
                visibility = false,
                strength = 100
            )
        }

    /**
     * This is a getter, so the map and all its strings and colours are built anew on each read,
     * which means once per onChanged. Strength rises in steps: 0, 25, 50, 75.
     */
    val passwordStatusMappings: Map<PasswordValidation, PasswordStatus>
        get() = mapOf(
            PasswordValidation.PasswordEmpty to PasswordStatus(
                title = getString(R.string.PASSWORD_STRENGTH_TITLE_EMPTY),
                description = getString(R.string.PASSWORD_STRENGTH_LENGTH_CHARACTERS),
                color = ContextCompat.getColor(requireContext(), R.color.strength_bar_default_color),
                visibility = true,
                strength = 0
            ),
            PasswordValidation.PasswordTooShort to PasswordStatus(
                title = getString(R.string.PASSWORD_STRENGTH_TITLE_TOO_SHORT),
                description = getString(R.string.PASSWORD_STRENGTH_LENGTH),
                color = ContextCompat.getColor(requireContext(), R.color.red_dark),
                visibility = true,
                strength = 25
            ),
            PasswordValidation.PasswordVeryWeak to PasswordStatus(
                title = getString(R.string.PASSWORD_STRENGTH_TITLE_VERY_WEAK),
                description = getString(R.string.PASSWORD_STRENGTH_CHARACTERS),
                color = ContextCompat.getColor(requireContext(), R.color.orange_light),
                visibility = true,
                strength = 50
            ),
            PasswordValidation.PasswordWeak to PasswordStatus(
                title = getString(R.string.PASSWORD_STRENGTH_TITLE_WEAK),
                description = getString(R.string.PASSWORD_STRENGTH_SCORE),
                color = ContextCompat.getColor(requireContext(), R.color.orange_light),
                visibility = true,
                strength = 75
            )
        )

    /**
     * Passing true to logOut is the only argument the screen uses.
     */
    private fun setupLogout() {
        binding.logout.setOnClickListener { navigationService.logOut(true) }
    }

    /**
     * A clickable span that opens its URL in an external viewer.
     */
    private class TermsAndPrivacyListener(context: Context, private val url: String) : ClickableSpan() {

        /**
         * Held weakly, so the span attached to the checkbox text does not keep the context alive.
         * A click after the context is gone does nothing.
         */
        private val parentContext = WeakReference<Context?>(context)

        override fun onClick(view: View) {
            val webpage = Uri.parse(url)
            // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the stored context is not an
            // Activity.
            val intent = Intent(Intent.ACTION_VIEW, webpage).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            parentContext.get()?.startActivityOrInform(intent)
        }

        /**
         * super sets the default link styling, which is then overridden to show no underline and
         * the network's link colour.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = NetworkColors.getInstance().networkLinkColor
        }
    }
}
