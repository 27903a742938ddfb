package com.vallelix.feature.password

/**
 * Screen operations the presenter drives; every call is skipped while no view is bound.
 */
interface SetPasswordView {
    fun showPasswordStrength(level: PasswordAnalyzer.PasswordStrengthLevel)
    fun showPasswordsMismatch(isMismatch: Boolean)
    fun enableSaveButton(enabled: Boolean)
    fun showProgress(isVisible: Boolean)
    fun showError(throwable: Throwable?)

    /**
     * Receives the network id so the caller can tell which network's precondition was handled.
     */
    fun close(networkEid: String)
}
