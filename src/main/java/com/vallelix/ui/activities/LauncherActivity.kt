/*
 * Decides where the app goes at start-up and, when the user still has to sign in, shows a launcher
 * screen with login and register buttons. onCreate first sends the user to the force update screen
 * when an update is required. Next it signals the feature toggle repository and turns any tapped
 * push payload or view-intent link into a NAVIGATION_DATA extra on the activity's own intent. With
 * a valid refresh token it hands that intent's navigator on to network selection or the main
 * screen; otherwise it builds the screen. The token branch and the navigate helpers below read
 * NAVIGATION_DATA back through ExternalNavigator, so parsing has to come before them.
 */
package com.vallelix.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.vallelix.Environment
import com.vallelix.EnvironmentBridge
import com.vallelix.VallelixApplication
import com.vallelix.controller.externalnavigation.AppLink
import com.vallelix.controller.externalnavigation.ExternalNavigator
import com.vallelix.controller.externalnavigation.PushMessage
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.makeStatusBarTransparent
import com.vallelix.extensions.startActivityOrInform
import com.vallelix.feature.updating.forceupdate.ForceUpdateActivity
import com.vallelix.feature.updating.forceupdate.ForceUpdateManager
import com.vallelix.module.data.model.api.response.LoginInfoResponse
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.service.NavigationService
import com.vallelix.storage.repository.auth.AuthRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.Logger
import com.vallelix.util.NavigationUtils
import com.vallelix.util.NetworkUtils
import com.vallelix.util.SharedStorageUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityLauncherBinding

/**
 * Dependencies arrive by field injection, so they can be used only after super.onCreate has run.
 */
@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {
    @Inject lateinit var environment: Environment
    @Inject lateinit var sharedStorageUtils: SharedStorageUtils
    @Inject lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo
    @Inject lateinit var navigationService: NavigationService
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var forceUpdateManager: ForceUpdateManager

    /**
     * Assigned only on the path that builds the launcher screen; the force update and valid-token
     * paths return before it is set.
     */
    private lateinit var binding: ActivityLauncherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked first so an outdated app neither parses links nor navigates on; finish drops the
        // launcher from the back stack and return skips the rest.
        if (forceUpdateManager.isUpdateRequired()) {
            //Launch force update screen if update is mandatory
            startActivity(ForceUpdateActivity.getIntent(this))
            finish()
            return
        }

        onAppLaunched()
        // Must run before the token check, because both branches below read the NAVIGATION_DATA
        // extra that this step writes onto intent.
        parseIntentDataToPushMessageOrAppLink()

        if (sharedStorageUtils.isRefreshTokenValid()) {
            //Launch network selection or main activity if refresh token is valid
            NavigationUtils.openSelectNetworkOrMainActivity(this, ExternalNavigator.getExternalNavigator(intent))

            finish()
            return
        } else if (intent.isJoinNetworkOrConfirmEmailAppLink()) {
            navigateToLoginActivity()
            finish()
        }

        makeStatusBarTransparent()

        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.launcherLoginButton.setOnClickListener {
            NavigationUtils.openDefaultOrSamlLoginActivity(this)
        }

        // The register button is made visible only when this string resource is non-empty; an
        // empty one leaves the visibility the layout gives it.
        val registerLink = getString(R.string.register_account_link)
        binding.launcherRegisterButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(registerLink)
            // NEW_TASK opens the link in a separate task, and startActivityOrInform is used
            // because a device might have no app for the URI.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            startActivityOrInform(intent)
        }
        if (registerLink.isNotEmpty()) {
            binding.launcherRegisterButton.visibility = View.VISIBLE
        }

        // Hidden here, but its listener still opens the plain login screen and forwards any
        // navigation data.
        binding.regularLoginButton.visibility = View.GONE
        binding.regularLoginButton.setOnClickListener { navigateToLoginActivity() }

        setEnvironmentInfo()
    }

    /**
     * Writes either a PushMessage or an AppLink under NAVIGATION_DATA, and push extras take
     * priority over a view-intent URI. An intent with neither is left as it is. Parse errors are
     * reported as warnings and swallowed, so start-up goes on without navigation data.
     */
    private fun parseIntentDataToPushMessageOrAppLink() {
        val extras = intent.extras
        val action = intent.action
        val data = intent.data

        // Only the presence of the extra key marks a push tap; title and body may still be null.
        if (extras != null && extras.containsKey("extra")) {
            try {
                // The tray hands over the push's data as it came: title, body, and extra (read as
                // FirebaseMessagingService reads it).
                val extra = Gson().fromJson(extras.getString("extra"), PushMessage.Extra::class.java)
                val pushMessage = PushMessage(extras.getString("title"), extras.getString("body"), extra)
                intent.putExtra("NAVIGATION_DATA", pushMessage)
                Logger.debug(TAG, "Tapped push message: $pushMessage")
            } catch (e: Exception) {
                Logger.reportWarning(TAG, "Error reading payload of push notification", e)
            }
        } else if (Intent.ACTION_VIEW == action && data != null) {
            // Handle deeplinks.
            try {
                // Any exception raised while building the AppLink is only logged, and no link is
                // attached.
                val link = data.toString()
                val appLink = AppLink(link)
                intent.putExtra("NAVIGATION_DATA", appLink)
                Logger.debug(TAG, "App link navigation: $appLink")
            } catch (e: Exception) {
                Logger.reportWarning(TAG, "Error reading app link", e)
            }
        }
    }

    /**
     * True only when the intent's navigator is an AppLink flagged as a join-network or
     * confirm-email link; push messages and intents without navigation data give false.
     */
    private fun Intent.isJoinNetworkOrConfirmEmailAppLink(): Boolean {
        val externalNavigator = ExternalNavigator.getExternalNavigator(this)
        return if (externalNavigator is AppLink) {
            val appLink = externalNavigator
            appLink.isJoinNetworkLink || appLink.isConfirmEmailLink
        } else {
            false
        }
    }

    private fun onAppLaunched() {
        featureToggleRepositoryCo.onAppLaunched()
    }

    /**
     * Takes a View so that a layout onClick attribute can call it; the view itself is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun launchEnvironmentChooser(view: View?) {
        EnvironmentBridge.launch(supportFragmentManager)
    }

    private fun setEnvironmentInfo() {
        EnvironmentBridge.setEnvironmentInfo(this, environment)
    }

    /**
     * Disables the login button while the request is pending, and both callbacks enable it again.
     * The username passed is always null. It also serves as the retry action of the no-connection
     * snackbar.
     */
    private fun getLoginInfoAndOpenScreen() {
        binding.launcherLoginButton.isEnabled = false

        val username: String? = null
        authRepository.loginInfoForUsername(
            username,
            { loginInfoResponse -> openMatchingLoginScreen(loginInfoResponse) },
            { error -> showErrorOnLoginInfo(error) }
        )
    }

    private fun openMatchingLoginScreen(loginInfoResponse: LoginInfoResponse) {
        Logger.debug(TAG, "Login-info API request succeeded.")
        binding.launcherLoginButton.isEnabled = true

        // UNKNOWN shows a toast instead of navigating; DEFAULT opens the plain login screen, and
        // SAML2 passes the provider URL and form to the web view screen.
        when (loginInfoResponse.identityProvider) {
            LoginInfoResponse.IdentityProvider.UNKNOWN -> {
                Logger.reportWarning(TAG, "Unknown identity provider")
                displayErrorMessage()
            }
            LoginInfoResponse.IdentityProvider.DEFAULT -> navigateToLoginActivity()
            LoginInfoResponse.IdentityProvider.SAML2 -> navigateToSamlWebViewActivity(loginInfoResponse.idpUrl, loginInfoResponse.form)
        }
    }

    private fun displayErrorMessage() {
        val text = getString(R.string.ERROR_LOGGING_IN)
        Toast.makeText(VallelixApplication.application, text, Toast.LENGTH_LONG).show()
    }

    private fun showErrorOnLoginInfo(error: Throwable) {
        Logger.debug(TAG, "Login-info API request failed.")
        binding.launcherLoginButton.isEnabled = true

        // Only a NO_CONNECTION ApiError offers a retry that repeats the login-info request; every
        // other error goes to ErrorHandler.
        if (error is ApiError && error.code == ApiError.Code.NO_CONNECTION) {
            NetworkUtils.showNoConnectionSnackbar(this) { getLoginInfoAndOpenScreen() }
        } else {
            ErrorHandler.handleError(this, error)
        }
    }

    private fun navigateToSamlWebViewActivity(idpUrl: String?, form: Map<String, String>?) {
        val intent = Intent(this@LauncherActivity, SamlWebViewActivity::class.java)
        intent.putExtra("IPD_URL", idpUrl)
        // The cast requires form to be a non-null Serializable map.
        intent.putExtra("FORM_JSON", form as Serializable)

        // Navigation data from this activity's intent is forwarded only when present, so the next
        // screen can carry on the push or link navigation.
        val launcherActivityIntent = getIntent()
        val navigationData = ExternalNavigator.getExternalNavigator(launcherActivityIntent)
        if (navigationData != null) {
            intent.putExtra("NAVIGATION_DATA", navigationData)
        }

        startActivity(intent)
    }

    private fun navigateToLoginActivity() {
        val intent = Intent(this@LauncherActivity, LoginActivity::class.java)

        val launcherActivityIntent = getIntent()
        val navigationData = ExternalNavigator.getExternalNavigator(launcherActivityIntent)
        if (navigationData != null) {
            intent.putExtra("NAVIGATION_DATA", navigationData)
        }

        // NO_ANIMATION switches from the launcher to the login screen without a transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    companion object {
        /**
         * The fully qualified class name serves as the log tag.
         */
        val TAG: String = LauncherActivity::class.java.name
    }
}
