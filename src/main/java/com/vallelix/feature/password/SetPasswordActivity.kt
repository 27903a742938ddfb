/*
 * Passive view for SetPasswordPresenter. onCreate inflates the layout, passes the network id from
 * the start intent to the presenter and binds itself. It then forwards every edit of either field
 * and each save tap to the presenter. The presenter calls back through SetPasswordView to show
 * strength, a mismatch error, progress and errors, and to close with an OK result. onDestroy
 * unbinds the presenter before anything else.
 */
package com.vallelix.feature.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.feature.password.PasswordAnalyzer.PasswordStrengthLevel
import com.vallelix.ui.view.customView.PasswordStrengthView
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.helper.SimpleTextWatcher
import com.vallelix.util.hideSoftKeyboard
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivitySetPasswordBinding

/**
 * Asks for a new password in place of a temporary one. The result carries the network id under
 * "NETWORK_EID"; backing out leaves the result cancelled.
 */
@AndroidEntryPoint
class SetPasswordActivity : Hilt_SetPasswordActivity(), SetPasswordView {

    /**
     * Filled by inject in the base class during super.onCreate; it is read only after that call.
     */
    @Inject
    lateinit var presenter: SetPasswordPresenter

    private lateinit var binding: ActivitySetPasswordBinding

    companion object {
        /**
         * JvmStatic lets Java callers write SetPasswordActivity.getStartIntent directly.
         */
        @JvmStatic
        fun getStartIntent(context: Context, networkEid: String): Intent =
            Intent(context, SetPasswordActivity::class.java).putExtra("NETWORK_EID", networkEid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content draws behind the system bars; updatePaddingFromInsets below keeps the app bar
        // clear of the top inset.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity was started without NETWORK_EID. setParameters must come
        // before any save, because the presenter's networkEid is lateinit.
        presenter.setParameters(intent.getStringExtra("NETWORK_EID")!!)
        presenter.bindView(this)

        setSupportActionBar(binding.toolbar)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)

        // One watcher serves both fields, so any edit re-sends both current texts and the
        // strength, mismatch and save state always reflect the pair.
        val watcher = object : SimpleTextWatcher {
            override fun afterTextChanged(editable: Editable) {
                presenter.onPasswordsChanged(password(), confirmPassword())
            }
        }
        binding.passwordEditText.addTextChangedListener(watcher)
        binding.confirmPasswordEditText.addTextChangedListener(watcher)
        binding.setPasswordButton.setOnClickListener {
            hideSoftKeyboard()
            presenter.onSaveClicked(password(), confirmPassword())
        }
        // Draws the initial state before any typing. On a fresh screen both texts are empty, which
        // gives the EMPTY level, no mismatch and a disabled save button.
        presenter.onPasswordsChanged(password(), confirmPassword())
    }

    override fun onDestroy() {
        // Unbinding before super.onDestroy means a late changePassword result finds no view and is
        // dropped instead of touching destroyed views.
        presenter.unbindView()
        super.onDestroy()
    }

    /**
     * A null Editable becomes an empty string, so the presenter never receives null.
     */
    private fun password() = binding.passwordEditText.text?.toString().orEmpty()

    private fun confirmPassword() = binding.confirmPasswordEditText.text?.toString().orEmpty()

    override fun showPasswordStrength(level: PasswordStrengthLevel) {
        // Each level maps to a title, a description, a bar strength and a color. For example,
        // TOO_SHORT gives the too-short title, the length description and red_dark. STRONG has no
        // texts, so both are hidden.
        val (title, description, strength, color) = when (level) {
            PasswordStrengthLevel.EMPTY -> StrengthDetails(
                R.string.PASSWORD_STRENGTH_TITLE_EMPTY, R.string.PASSWORD_STRENGTH_LENGTH_CHARACTERS,
                PasswordStrengthView.STRENGTH_EMPTY, R.color.strength_bar_default_color
            )
            PasswordStrengthLevel.TOO_SHORT -> StrengthDetails(
                R.string.PASSWORD_STRENGTH_TITLE_TOO_SHORT, R.string.PASSWORD_STRENGTH_LENGTH,
                PasswordStrengthView.STRENGTH_TOO_SHORT, R.color.red_dark
            )
            PasswordStrengthLevel.VERY_WEAK -> StrengthDetails(
                R.string.PASSWORD_STRENGTH_TITLE_VERY_WEAK, R.string.PASSWORD_STRENGTH_CHARACTERS,
                PasswordStrengthView.STRENGTH_VERY_WEAK, R.color.orange_light
            )
            PasswordStrengthLevel.WEAK -> StrengthDetails(
                R.string.PASSWORD_STRENGTH_TITLE_WEAK, R.string.PASSWORD_STRENGTH_SCORE,
                PasswordStrengthView.STRENGTH_WEAK, R.color.orange_light
            )
            PasswordStrengthLevel.STRONG -> StrengthDetails(
                null, null, PasswordStrengthView.STRENGTH_STRONG, R.color.green_dark
            )
        }
        // Null resource ids become empty text with the matching view hidden.
        binding.passwordStrengthView.render(
            title = title?.let { getString(it) }.orEmpty(),
            description = description?.let { getString(it) }.orEmpty(),
            strength = strength,
            color = ContextCompat.getColor(this, color),
            titleVisible = title != null,
            descriptionVisible = description != null
        )
    }

    override fun showPasswordsMismatch(isMismatch: Boolean) {
        // Setting null removes the error from the confirmation field.
        binding.confirmPasswordTextInputLayout.error =
            if (isMismatch) getString(R.string.CONFIRM_PASSWORD_MESSAGE) else null
    }

    override fun enableSaveButton(enabled: Boolean) {
        binding.setPasswordButton.isEnabled = enabled
    }

    override fun showProgress(isVisible: Boolean) {
        binding.progressBar.setVisible(isVisible)
    }

    override fun showError(throwable: Throwable?) {
        // A null throwable shows nothing.
        throwable?.let { ErrorHandler.handleError(this, it) }
    }

    override fun close(networkEid: String) {
        setResult(RESULT_OK, Intent().putExtra("NETWORK_EID", networkEid))
        finish()
    }

    /**
     * Destructured by position in showPasswordStrength, so reordering these properties would
     * silently swap title, description, strength and color.
     */
    private data class StrengthDetails(val title: Int?, val description: Int?, val strength: Int, val color: Int)
}
