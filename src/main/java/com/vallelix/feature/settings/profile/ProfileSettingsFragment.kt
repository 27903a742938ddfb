/*
 * Base class for profile settings screens that inflates the subclass's layout and connects it to a
 * view model shared through the host activity. The view model's UI states go to the observer the
 * subclass supplies. Protected helpers show or clear a required-field error on a TextInputLayout,
 * read and write field text, and pass a field's text to the view model for validation. Validation
 * requests carry the TextInputLayout's id, and handleInputErrorUiState uses the id in the returned
 * state to find that layout again.
 */
package com.vallelix.feature.settings.profile

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.vallelix.ui.state.UiState
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils
import nl.vallelix.libema.R

abstract class ProfileSettingsFragment : Fragment(), View.OnFocusChangeListener, View.OnClickListener {

    protected lateinit var profileSettingsViewModel: ProfileSettingsViewModel

    abstract fun provideLayout(): Int

    abstract fun provideUiStateObserver(): Observer<UiState>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(provideLayout(), container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to requireActivity() lets every fragment in the same activity share one view
        // model instance. The lateinit field is set only here, so checkInputHasValidValue and
        // subclasses must not touch it before this runs.
        profileSettingsViewModel = ViewModelProvider(requireActivity()).get(ProfileSettingsViewModel::class.java)
        // Observing with viewLifecycleOwner ties delivery to the fragment's view, so states stop
        // arriving once the view is destroyed.
        profileSettingsViewModel.observeUiState(viewLifecycleOwner, provideUiStateObserver())
    }

    @Suppress("NestedBlockDepth")
    protected fun handleInputErrorUiState(uiState: ProfileSettingsUiState.InputErrorStateChanged) {
        // The state's id is looked up as a TextInputLayout id. If the view is gone or no layout
        // matches, the state is ignored.
        view?.findViewById<TextInputLayout>(uiState.id)?.let { textInputLayout ->
            if (uiState.isValid) {
                textInputLayout.error = null
                textInputLayout.isErrorEnabled = false
                setInputColor(textInputLayout)
            } else {
                textInputLayout.editText?.let { editText ->
                    val editTextBackground = editText.background
                    textInputLayout.isErrorEnabled = true
                    // The message is chosen by the inner edit text's id, not the layout's id.
                    // First and family name get specific messages, and any other field gets the
                    // generic required-field text.
                    textInputLayout.error = when (editText.id) {
                        R.id.firstNameTextInputEditText -> getString(R.string.FIRST_NAME_REQUIRED)
                        R.id.familyNameTextInputEditText -> getString(R.string.FAMILY_NAME_REQUIRED)
                        else -> getString(R.string.ERROR_FIELD_REQUIRED)
                    }
                    // SRC_ATOP tints only the background's drawn pixels, so the field's shape is
                    // kept while it turns the error colour.
                    editTextBackground.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.error),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }

    protected fun setInputColor(textInputLayout: TextInputLayout) =
        UiUtils.updateTextInputLayoutColors(
            textInputLayout,
            NetworkColors.getInstance().accentColorForWhiteBackground
        )

    /**
     * Null text gives an empty string, and surrounding whitespace is trimmed, so "  Ann " becomes
     * "Ann".
     */
    protected fun getInputLayoutText(inputEditText: TextInputEditText): String =
        inputEditText.text?.toString()?.trim() ?: ""

    protected fun updateValue(inputEditText: TextInputEditText, text: String?) {
        inputEditText.setText(text)
        // Moves the cursor to the end of the new text, so "Ann" puts it at 3. For null, only the
        // text is set.
        text?.let { inputEditText.setSelection(it.length) }
    }

    protected fun checkInputHasValidValue(textInputLayout: TextInputLayout) {
        // Layouts without an edit text are skipped. The untrimmed text is sent, keyed by the
        // layout's id.
        val editText = textInputLayout.editText ?: return
        profileSettingsViewModel.onCheckInputHasValidValue(textInputLayout.id, editText.text.toString())
    }
}
