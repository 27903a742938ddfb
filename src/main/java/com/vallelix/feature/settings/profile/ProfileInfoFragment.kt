/*
 * Shows and edits a user's profile fields (names, job title, birthday, languages, pronouns, bio)
 * and hands edits to the view model returned by getProfileSettingsViewModel. Values arrive as
 * UiState objects through the observer and are written into the views. Typed text goes back to the
 * view model when a text field loses focus, or before a picker field is opened. Visibility of the
 * pronouns, job title and bio fields follows the active network flow, and bio also needs a feature
 * toggle. The binding is assigned in onViewCreated, so every callback that reads it depends on
 * that having run.
 */
package com.vallelix.feature.settings.profile

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.ui.state.UiState
import com.vallelix.ui.view.Debouncer
import com.vallelix.util.DebounceTextWatcher
import com.vallelix.util.combineLatestWithPair
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentSettingsProfileBinding

@AndroidEntryPoint
class ProfileInfoFragment : Hilt_ProfileInfoFragment() {

    @Inject
    lateinit var networkRepositoryCo: NetworkRepositoryCo

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsProfileBinding

    companion object {
        @JvmStatic
        fun getInstance(): ProfileInfoFragment {
            return ProfileInfoFragment()
        }
    }

    /**
     * Any UiState that is neither case falls through the when and leaves the views unchanged.
     */
    override fun provideUiStateObserver(): Observer<UiState> = Observer { uiState ->
        when (uiState) {
            is ProfileSettingsUiState.ProfileInfo -> handleProfileInfoUiState(uiState)
            is ProfileSettingsUiState.InputErrorStateChanged -> handleInputErrorUiState(uiState)
        }
    }

    override fun provideLayout() = R.layout.fragment_settings_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSettingsProfileBinding.bind(view)

        // The launch is tied to viewLifecycleOwner, so collection stops when the view is
        // destroyed. The `== true` checks hide a field when its flag is null as well as when it is
        // false.
        viewLifecycleOwner.lifecycleScope.launch {
            networkRepositoryCo.getActiveNetworkFlow().collect { network ->
                binding.pronounsTextInputLayout.isVisible = network.pronounsEnabled == true
                binding.jobTitleTextInputLayout.isVisible = network.isEditJobTitleAllowed == true
            }
        }

        // With the `== true` check, a null isProfileBioEnabled hides the bio just as false does,
        // whatever the toggle says.
        viewLifecycleOwner.lifecycleScope.launch {
            networkRepositoryCo.getActiveNetworkFlow()
                .combineLatestWithPair(featureToggleRepositoryCo.combinedTogglesFlow)
                .collect { (network, featureToggles) ->
                    // Bio is shown only when the network allows it and the profile redesign toggle is on
                    binding.bioTextInputLayout.isVisible = network.isProfileBioEnabled == true && featureToggles.userProfileRedesign
                }
        }

        // Each emitted text change goes through the debouncer, and the validity check runs only
        // when onActivated fires.
        val firstNameDebouncer = object : Debouncer<CharSequence>() {
            override fun onActivated(value: CharSequence?) {
                checkInputHasValidValue(binding.firstNameTextInputLayout)
            }
        }

        val lastNameDebouncer = object : Debouncer<CharSequence>() {
            override fun onActivated(value: CharSequence?) {
                checkInputHasValidValue(binding.familyNameTextInputLayout)
            }
        }

        binding.firstNameTextInputEditText.apply {
            addTextChangedListener(DebounceTextWatcher(firstNameDebouncer))
            // The fragment is the focus listener, so leaving this field stores the edited text in
            // the view model.
            onFocusChangeListener = this@ProfileInfoFragment
        }

        binding.familyNameTextInputEditText.apply {
            addTextChangedListener(DebounceTextWatcher(lastNameDebouncer))
            onFocusChangeListener = this@ProfileInfoFragment
        }

        // Job title has no debouncer, so it is never validated while typing; it is only stored
        // when focus leaves it.
        binding.jobTitleTextInputEditText.onFocusChangeListener = this
        // The clear icon resets the birthday through the view model rather than by editing the
        // text directly.
        binding.birthdayTextInputLayout.setEndIconOnClickListener { getProfileSettingsViewModel().onBirthdayCleared() }

        binding.bioTextInputEditText.apply {
            minLines = 3
            // LengthFilter caps the bio at 1024 characters; typing or pasting beyond that is cut
            // off at the limit.
            filters = arrayOf(InputFilter.LengthFilter(1024))
            onFocusChangeListener = this@ProfileInfoFragment
        }

        // These fields react to clicks, which start a picker flow, instead of storing on focus
        // loss.
        binding.birthdayTextInputEditText.setOnClickListener(this@ProfileInfoFragment)
        binding.languagesTextInputEditText.setOnClickListener(this@ProfileInfoFragment)
        binding.pronounsTextInputEditText.setOnClickListener(this@ProfileInfoFragment)

        initInputColor()

        // Registering the debouncers with the view lifecycle lets them react to lifecycle events of
        // this fragment's view; both are created anew on each onViewCreated.
        viewLifecycleOwner.lifecycle.addObserver(lastNameDebouncer)
        viewLifecycleOwner.lifecycle.addObserver(firstNameDebouncer)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads the profile; the result comes
        // back through the UiState observer.
        getProfileSettingsViewModel().loadProfileInfo()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.birthdayTextInputEditText -> {
                // Storing first keeps edits from a text field that still has focus, since its
                // focus loss may not fire before the picker opens.
                storeTextFieldValues()
                getProfileSettingsViewModel().onBirthdayClicked()
            }
            R.id.languagesTextInputEditText -> {
                storeTextFieldValues()
                getProfileSettingsViewModel().onLanguagesClicked()
            }
            R.id.pronounsTextInputEditText -> {
                storeTextFieldValues()
                getProfileSettingsViewModel().onPronounsClicked()
            }
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Gaining focus does nothing; only losing it stores the values.
        if (hasFocus) return
        when (view.id) {
            R.id.firstNameTextInputEditText,
            R.id.familyNameTextInputEditText,
            R.id.jobTitleTextInputEditText,
            R.id.bioTextInputEditText,
            -> storeTextFieldValues()
        }
    }

    private fun handleProfileInfoUiState(uiState: ProfileSettingsUiState.ProfileInfo) {
        with(binding) {
            updateValue(firstNameTextInputEditText, uiState.firstName)
            updateValue(familyNameTextInputEditText, uiState.familyName)
            updateValue(jobTitleTextInputEditText, uiState.jobTitle)
            updateValue(birthdayTextInputEditText, uiState.birthday)
            updateValue(languagesTextInputEditText, uiState.languages)
            updateValue(pronounsTextInputEditText, uiState.pronouns)
            updateValue(bioTextInputEditText, uiState.bio)
        }
    }

    /**
     * All four text values are sent together, so one field losing focus also saves edits in the
     * others.
     */
    private fun storeTextFieldValues() {
        with(getProfileSettingsViewModel()) {
            setUserName(
                firstName = binding.firstNameTextInputEditText.getInputLayoutText(),
                familyName = binding.familyNameTextInputEditText.getInputLayoutText(),
            )
            setUserJobTitle(binding.jobTitleTextInputEditText.getInputLayoutText())
            setBio(binding.bioTextInputEditText.getInputLayoutText())
        }
    }

    private fun initInputColor() {
        setInputColor(binding.firstNameTextInputLayout)
        setInputColor(binding.familyNameTextInputLayout)
        setInputColor(binding.jobTitleTextInputLayout)
        setInputColor(binding.birthdayTextInputLayout)
        setInputColor(binding.languagesTextInputLayout)
        setInputColor(binding.pronounsTextInputLayout)
        setInputColor(binding.bioTextInputLayout)
    }
}
