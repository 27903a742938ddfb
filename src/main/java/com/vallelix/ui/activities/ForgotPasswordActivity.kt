/*
 * Lets the user request a password reset email. The email is checked on each edit to enable or
 * disable the reset button, and a submit by button or keyboard action checks it again before
 * calling the user repository. A spinner replaces the form while the request runs. The pending
 * flag and the current screen live in the PendingRequest view model, which onCreate attaches to
 * and onDestroy detaches from, so a screen recreated after a configuration change keeps the
 * spinner and gets the answer.
 */
package com.vallelix.ui.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.vallelix.extensions.makeStatusBarTransparent
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.ValidationUtils
import com.vallelix.util.helper.SimpleTextWatcher
import com.vallelix.util.hideSoftKeyboard
import com.vallelix.util.isKeyboardActionGoOrEnter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityForgotPasswordBinding

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    private lateinit var binding: ActivityForgotPasswordBinding

    /**
     * Scoped to this activity by viewModels(), so the activity recreated after a configuration
     * change gets the same instance.
     */
    private val pendingRequest: PendingRequest by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        makeStatusBarTransparent()

        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            initEmailView()
            resetPasswordButton.setOnClickListener {
                attemptRequestPassword()
            }
            backToLoginButtonView.setOnClickListener {
                finish()
            }
        }

        // Makes this instance the receiver of the callbacks set up in requestPasswordReset,
        // replacing any earlier destroyed instance.
        pendingRequest.screen = this
        // A request sent before a configuration change is still pending, so the spinner stays.
        if (pendingRequest.isPending) {
            setProgressVisibility(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setProgressVisibility(false)
        // Drops the reference, because the view model outlives this activity. An answer that
        // arrives before the next onCreate is discarded, but isPending is still reset.
        pendingRequest.screen = null
    }

    /**
     * Fills the field from the USERNAME intent extra, trimmed, and validates once so the button
     * starts in the right state. With no extra, the required-field error shows and the button is
     * disabled. Saved usernames feed the dropdown suggestions.
     */
    private fun ActivityForgotPasswordBinding.initEmailView() {
        val email = intent.getStringExtra("USERNAME")?.trim()
        emailTextView.setText(email)
        onEmailChanged(email)

        val usernames: List<String> = sharedStorageUtils.getUsernamesForLoginAutocomplete()
        val adapter = ArrayAdapter(
            this@ForgotPasswordActivity,
            android.R.layout.simple_dropdown_item_1line,
            usernames
        )
        emailTextView.setAdapter(adapter)
        emailTextView.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(editable: Editable) {
                onEmailChanged(editable.toString())
            }
        })
        // A keyboard action accepted by isKeyboardActionGoOrEnter submits even while the button is
        // disabled, which is why attemptRequestPassword validates again.
        emailTextView.setOnEditorActionListener(fun(_: TextView?, i: Int, event: KeyEvent?): Boolean {
            if (i.isKeyboardActionGoOrEnter(event)) {
                attemptRequestPassword()
                return true
            }

            return false
        })
    }

    /**
     * Live check while typing: it sets the error without taking focus and enables the button only
     * for a non-empty value that ValidationUtils accepts.
     */
    private fun onEmailChanged(email: String?) {
        if (email.isNullOrEmpty()) {
            showEmailErrorNonIntrusively(getString(R.string.ERROR_FIELD_REQUIRED))
            binding.resetPasswordButton.isEnabled = false
        } else if (!ValidationUtils.isValidEmail(email)) {
            showEmailErrorNonIntrusively(getString(R.string.ERROR_INVALID_EMAIL))
            binding.resetPasswordButton.isEnabled = false
        } else {
            clearEmailError()
            binding.resetPasswordButton.isEnabled = true
        }
    }

    /**
     * Unlike the live check, errors found here also move focus to the field.
     */
    private fun attemptRequestPassword() {
        hideSoftKeyboard()

        binding.apply {
            // Store values at the time of the form submission.
            val email = emailTextView.text.toString().trim().also {
                emailTextView.setText(it)
            }

            if (email.isEmpty()) {
                // There was an error; don't send the request and focus the
                // form field with the error.
                showEmailError(getString(R.string.ERROR_FIELD_REQUIRED))
            } else if (!ValidationUtils.isValidEmail(email)) {
                // There was an error; don't send the request and focus the
                // form field with the error.
                showEmailError(getString(R.string.ERROR_INVALID_EMAIL))
            } else {
                clearEmailError()
                // Show a progress spinner, and kick off a background task to
                // perform the password reset request.
                requestPasswordReset(email)
            }
        }
    }

    /**
     * Visibility is set at once and again when each alpha fade ends, so both views end in the
     * requested state. Each fade lasts the platform's short animation time.
     */
    private fun setProgressVisibility(isProgressVisible: Boolean) {
        val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)

        binding.apply {
            scrollView.visibility = if (isProgressVisible) View.GONE else View.VISIBLE
            scrollView.animate().setDuration(shortAnimTime.toLong()).alpha(
                    (if (isProgressVisible) 0 else 1).toFloat()
                )
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        scrollView.visibility = if (isProgressVisible) View.GONE else View.VISIBLE
                    }
                })
            progressBar.visibility = if (isProgressVisible) View.VISIBLE else View.GONE
            progressBar.animate().setDuration(shortAnimTime.toLong())
                .alpha((if (isProgressVisible) 1 else 0).toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        progressBar.visibility = if (isProgressVisible) View.VISIBLE else View.GONE
                    }
                })
        }
    }

    private fun requestPasswordReset(email: String) {
        // Show a progress spinner, and kick off a background task to
        // perform the password reset request.
        setProgressVisibility(true)

        // The answer goes to the screen shown when it arrives, which after a configuration change
        // is not the one that sent the request.
        val request = pendingRequest
        // Set before the call so that a screen recreated while waiting shows the spinner in
        // onCreate. Both callbacks clear it before forwarding to whichever screen is attached, if
        // any.
        request.isPending = true
        userRepository.forgotPassword(
            email = email,
            successCallback = {
                request.isPending = false
                request.screen?.onSuccess()
            },
            errorCallback = { e ->
                request.isPending = false
                request.screen?.onError(e!!)
            }
        )
    }

    /**
     * Confirms with a long toast on the application context, which stays valid after finish, then
     * closes this screen.
     */
    private fun onSuccess() {
        // Ignore the result once the screen is closing.
        if (isFinishing) {
            return
        }

        Toast.makeText(
            applicationContext,
            R.string.FORGOT_PASSWORD_ALERT_SUCCESS_DESCRIPTION,
            Toast.LENGTH_LONG
        ).show()

        finish()
    }

    private fun onError(throwable: Throwable) {
        // Ignore the result once the screen is closing.
        if (isFinishing) {
            return
        }

        // An unknown address becomes a focused field error, any other ApiError a no-connection
        // toast, and any other throwable a generic request error toast.
        if (throwable is ApiError && throwable.code == ApiError.Code.UNKNOWN_EMAIL_ADDRESS) {
            showEmailError(getString(R.string.ERROR_UNKNOWN_EMAIL_ADDRESS))
        } else if (throwable is ApiError) {
            Toast.makeText(applicationContext, R.string.ERROR_NO_CONNECTION, Toast.LENGTH_LONG)
                .show()
        } else {
            Toast.makeText(
                applicationContext,
                R.string.ERROR_REQUESTING_PASSWORD,
                Toast.LENGTH_LONG
            ).show()
        }
        // Runs in all three cases, so the form returns for another attempt.
        setProgressVisibility(false)
    }

    /**
     * Tints the background with the error color only when no error is set yet, then sets or
     * replaces the text. Focus is left where it is.
     */
    private fun showEmailErrorNonIntrusively( errorText: String) {
        if (binding.emailTextInputLayout.error == null) {
            binding.emailTextView.background.setColorFilter(
                ContextCompat.getColor(
                    this@ForgotPasswordActivity,
                    R.color.error
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
        binding.emailTextInputLayout.error = errorText
    }

    private fun showEmailError(errorText: String) {
        showEmailErrorNonIntrusively(errorText)
        binding.emailTextView.requestFocus()
    }

    /**
     * Removes the error text and undoes the tint, since multiplying by white leaves the colors
     * unchanged.
     */
    private fun clearEmailError() {
        binding.apply {
            emailTextInputLayout.error = null
            emailTextView.background.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        }
    }

    companion object {
        @JvmField
        val TAG: String = ForgotPasswordActivity::class.java.name
    }

    /**
     * Outlives a configuration change, so the answer to a pending request reaches the screen that is
     * shown when it arrives.
     */
    class PendingRequest : ViewModel() {
        /**
         * Null means no screen can receive the answer.
         */
        var screen: ForgotPasswordActivity? = null
        /**
         * True from the request until either callback runs.
         */
        var isPending = false
    }
}
