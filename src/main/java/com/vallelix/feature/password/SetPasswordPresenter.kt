package com.vallelix.feature.password

import com.vallelix.feature.password.PasswordAnalyzer.PasswordStrengthLevel
import com.vallelix.storage.repository.user.UserRepository

/**
 * Replaces a temporary password: the new one must be strong and typed twice the same before it
 * can be saved.
 */
class SetPasswordPresenter(
    private val passwordAnalyzer: PasswordAnalyzer,
    private val userRepository: UserRepository
) {

    /**
     * Set by setParameters; saving before it throws UninitializedPropertyAccessException.
     */
    private lateinit var networkEid: String

    private var view: SetPasswordView? = null

    fun bindView(view: SetPasswordView) {
        this.view = view
    }

    fun unbindView() {
        view = null
    }

    fun setParameters(networkEid: String) {
        this.networkEid = networkEid
    }

    fun onPasswordsChanged(password: String, confirmPassword: String) {
        val level = passwordAnalyzer.analyze(password)
        // The mismatch is shown only once something was typed in the confirmation field.
        val isMismatch = confirmPassword.isNotEmpty() && password != confirmPassword
        view?.apply {
            showPasswordStrength(level)
            showPasswordsMismatch(isMismatch)
            enableSaveButton(level == PasswordStrengthLevel.STRONG && password == confirmPassword)
        }
    }

    fun onSaveClicked(password: String, confirmPassword: String) {
        if (passwordAnalyzer.analyze(password) != PasswordStrengthLevel.STRONG || password != confirmPassword) return

        view?.apply {
            enableSaveButton(false)
            showProgress(true)
        }
        userRepository.changePassword(
            password,
            UserRepository.SuccessListener {
                view?.close(networkEid)
            },
            UserRepository.ErrorListener { throwable ->
                view?.apply {
                    showProgress(false)
                    enableSaveButton(true)
                    showError(throwable)
                }
            }
        )
    }
}
