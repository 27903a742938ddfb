/*
 * Runs an email-confirmation flow inside a navigation host and picks its first screen from the
 * launch mode carried in the intent. In onCreate the steps run in a fixed order: set the content
 * view, observe the view model, resolve the NavController, navigate to the mode's deep link, then
 * load the network profile. Each state from the view model sets the progress bar, and a skip or
 * timeline event opens the main activity. The companion builds the launch intents, either from an
 * app link whose URL yields confirmation credentials or from an explicit mode and network info.
 */
package com.vallelix.feature.emailconfirmation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.vallelix.controller.externalnavigation.AppLink
import com.vallelix.extensions.empty
import com.vallelix.feature.main.NewMainActivity
import com.vallelix.usecase.ParseUrlForNavigationUseCase
import com.vallelix.util.Logger
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.extra
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityEmailConfirmationBinding

@AndroidEntryPoint
class EmailConfirmationActivity : Hilt_EmailConfirmationActivity(), Observer<EmailConfirmationState> {

    lateinit var binding: ActivityEmailConfirmationBinding
    private lateinit var navController: NavController
    private val viewModel: EmailConfirmationViewModel by viewModels()
    /**
     * Both extras are read through the extra delegate, and only the companion's intent builders
     * shown here put them in the intent.
     */
    private val networkInfo: NetworkInfoModel by extra(EXTRA_NETWORK_INFO)
    private val navigationFrom: NavigationFrom by extra(EXTRA_NAVIGATION_FROM)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        initViewBinding()
        NetworkColorUtils.setStatusBarForegroundAppearance(this, -1)
        binding.root.updatePaddingFromInsets(UiExt.Position.ALL)
        initViewModel()
        initNavigationComponent()
        // This must run after initNavigationComponent, because navigateTo reads the lateinit
        // navController.
        navigateTo(Uri.parse(navigationFrom.destinationUrl))
        initData()
    }

    private fun initViewBinding() {
        binding = ActivityEmailConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() = viewModel.observeUiState(this, this)

    private fun initNavigationComponent() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun navigateTo(uri: Uri) {
        try {
            // Popping up to defaultScreen inclusively takes that screen off the back stack, so it
            // does not stay under the deep-linked destination.
            val navOptions = NavOptions
                .Builder()
                .setPopUpTo(R.id.defaultScreen, inclusive = true)
                .build()
            navController.navigate(uri, navOptions)
        } catch (exception: IllegalArgumentException) {
            Logger.debug(TAG, "Destination $uri not found in the nav_graph.")
            finish()
        }
    }

    private fun initData() {
        viewModel.loadNetworkProfile(navigationFrom = navigationFrom, networkInfo = networkInfo)
    }

    override fun onChanged(value: EmailConfirmationState) {
        // Skip and timeline events go to the same handler, and the progress bar is updated on
        // every state, with or without an event.
        value.skipIt.get(value)?.let { handleSkipAndContinue(it) }
        value.goToTimeline.get(value)?.let { handleSkipAndContinue(it) }
        binding.progressBar.isVisible = value.isLoading
    }

    private fun handleSkipAndContinue(navigationFrom: NavigationFrom) {
        // The when covers both enum values, so every launch mode ends by opening the main activity
        // and finishing this one.
        when (navigationFrom) {
            NavigationFrom.SELECT_NETWORK, NavigationFrom.EMAIL -> {
                startActivity(NewMainActivity.getStartIntent(this))
                finish()
            }
        }
    }

    companion object {

        private const val EXTRA_NETWORK_INFO = "NETWORK_INFO"
        private const val EXTRA_NAVIGATION_FROM = "NAVIGATION_FROM"

        val TAG: String = EmailConfirmationActivity::class.java.simpleName

        fun getStartIntentForAppLink(context: Context, appLink: AppLink): Intent? {
            val intent = baseIntent(context).apply {
                putExtra(EXTRA_NAVIGATION_FROM, NavigationFrom.EMAIL)
            }
            // When the URL gives no credentials, the chain is null, so the code falls through to
            // the warning and returns null. Otherwise putExtra returns the non-null intent, and
            // the second let returns it.
            ParseUrlForNavigationUseCase.extractConfirmEmailCredentials(appLink.url)?.let {
                intent.putExtra(
                    EXTRA_NETWORK_INFO,
                    NetworkInfoModel(eid = it.networkEid, String.empty(), it.email, it.token, null)
                )
            }?.let { return intent }
            Logger.reportWarningWithParams(TAG, "Failed to extract $appLink")
            return null
        }

        fun getStartIntent(
            context: Context,
            navigationFrom: NavigationFrom,
            networkInfo: NetworkInfoModel
        ): Intent {
            return baseIntent(context).apply {
                putExtra(EXTRA_NAVIGATION_FROM, navigationFrom)
                putExtra(EXTRA_NETWORK_INFO, networkInfo)
            }
        }

        private fun baseIntent(context: Context) = Intent(context, EmailConfirmationActivity::class.java)

        /**
         * Each destinationUrl is a deep link that navigateTo resolves against the nav graph.
         * SELECT_NETWORK opens the email-entry screen, and EMAIL opens the confirmation screen.
         */
        enum class NavigationFrom(val destinationUrl: String) {
            SELECT_NETWORK("navigate://vallelix.com/enterEmailForConfirmation"),
            EMAIL("navigate://vallelix.com/emailConfirmation")
        }
    }
}
