/*
 * Runs the settings About screen, which shows the version, support and licenses links, a
 * new-features entry and an in-app update prompt. When the view is created it subscribes to the
 * active network, caching its custom support URL, and to the combined feature toggles, which show
 * or hide the new-features row. Both subscriptions live in one CompositeDisposable that is cleared
 * with the view. Each time the view lifecycle reaches RESUMED, AppUpdateHelper is asked for an
 * update. A found update is kept in pendingAppUpdateInfo and shown as an icon; tapping the icon
 * starts the immediate update through the activity-result launcher.
 */
package com.vallelix.feature.settings

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_FIRST_USER
import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.vallelix.Environment
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.feature.settings.licenses.AboutLibrariesActivity
import com.vallelix.feature.updating.AppUpdateHelper
import com.vallelix.feature.updating.UpdateCheckResult
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.storage.repository.network.NetworkRepositoryRx
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.ui.activities.ActivityConfiguration
import com.vallelix.ui.view.FabState
import com.vallelix.util.Logger
import com.vallelix.util.NavigationUtils
import com.vallelix.util.plusAssign
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.BridgeViewModel
import com.vallelix.viewmodel.FragmentBridgeViewModel
import com.vallelix.viewmodel.ViewBindingDelegate

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.launch

import nl.vallelix.libema.R
import nl.vallelix.vallelix.BuildConfig
import nl.vallelix.vallelix.databinding.FragmentSettingsAboutBinding

@AndroidEntryPoint
class SettingsAboutFragment : Hilt_SettingsAboutFragment() {
    companion object {
        @JvmField
        val FULL_TAG: String = SettingsAboutFragment::class.java.name
    }

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var networkRepository: NetworkRepositoryRx

    @Inject
    lateinit var localFeatureToggleRepository: LocalFeatureToggleRepository

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var appUpdateHelper: AppUpdateHelper

    @Inject
    lateinit var logger: Logger

    /**
     * Non-null only while the host context implements SettingsAboutListener. Otherwise, and after
     * onDetach, taps on the new-features label do nothing.
     */
    private var listener: SettingsAboutListener? = null
    private val disposables = CompositeDisposable()
    /**
     * The last custom support URL from the active network. It is null until the first emission,
     * and null or empty falls back to CONTACT_SUPPORT_URL.
     */
    private var supportUrl: String? = null
    private val binding by ViewBindingDelegate(FragmentSettingsAboutBinding::inflate)
    private var fragmentBridgeViewModel: FragmentBridgeViewModel? = null
    /**
     * The update found by the latest check. It is cleared on no update, on failure, on an
     * in-progress result and when a tap uses it, so one info object is launched at most once.
     */
    internal var pendingAppUpdateInfo: AppUpdateInfo? = null

    interface SettingsAboutListener {
        fun openNewFeaturesScreen()
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. Only three result codes are handled, and any other code is ignored.
     */
    private val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                logger.info("App update flow completed successfully - download in progress")
                showUpdateInProgress()
            }
            RESULT_CANCELED -> logger.info("App update flow was cancelled by user")
            // RESULT_FIRST_USER is treated as a failed flow: it is reported and a toast is shown.
            RESULT_FIRST_USER -> {
                logger.report("App update flow failed")
                showUpdateFailed()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null instead of throwing when the host does not implement the
        // listener.
        listener = context as? SettingsAboutListener
        logger.setTag(FULL_TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container arguments go unused; the root comes from the binding
        // delegate.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before updateActivityConfiguration below. Otherwise
        // fragmentBridgeViewModel is still null and the toolbar configuration is skipped.
        initViewModel()

        // Show the version code on long click of the version item
        binding.versionLayout.setOnLongClickListener {
            Toast.makeText(view.context, "v748", Toast.LENGTH_SHORT).show()
            true
        }

        // Each error first reaches ErrorHandler through doOnError. Then retry() resubscribes with
        // no limit, so the support URL keeps following network changes.
        disposables += networkRepository.observeActiveNetwork()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { supportUrl = it.customSupportUrl }
            .doOnError { ErrorHandler.handleError(requireActivity(), it) }
            .retry()
            .subscribe()

        binding.supportLabel.setOnClickListener {
            // Copying the field to a local gives a stable value for the null-or-empty check.
            val url = supportUrl
            NavigationUtils.launchExternalUri(
                view.context,
                if (url.isNullOrEmpty()) {
                    getString(R.string.CONTACT_SUPPORT_URL)
                } else {
                    url
                }
            )
        }

        binding.newFeaturesLabel.setOnClickListener { listener?.openNewFeaturesScreen() }
        // The label and its divider switch visibility together. On error the toggle stream is only
        // reported, and the row keeps its last visibility.
        disposables += featureToggleRepository.observeCombinedToggles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding.newFeaturesLabel.setVisible(it.isFeatureAnnouncementEnabled)
                    binding.newFeaturesDivider.root.setVisible(it.isFeatureAnnouncementEnabled)
                },
                { err ->
                    logger.report(throwable = err)
                }
            )

        val versionName = "${BuildConfig.VERSION_NAME} (B)"
        binding.versionNameLabel.text = versionName

        // Show extra information if this is a development build
        if (environment.isDevelopmentBuild()) {
            // setDevBuildInfo waits on the calling thread for the API version and the first
            // network emission.
            binding.versionNameLabel.setDevBuildInfo()
        }

        binding.updateAvailableIcon.setOnClickListener { startAppUpdateIfAvailable() }

        binding.licensesLabel.setOnClickListener { startActivity(AboutLibrariesActivity.createIntent(requireContext())) }

        fragmentBridgeViewModel?.updateActivityConfiguration(
            R.id.aboutScreen,
            getActivityConfiguration()
        )

        // This is started last, after all bindings are wired, because the update results change
        // updateAvailableIcon.
        checkForAppUpdateOnResume()
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but keeps the container usable, so a recreated view
        // can add new ones to the same instance.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    // region - Display additional information for developer builds

    private fun TextView.setDevBuildInfo() {
        // The lines are joined with newlines. The last element is a List, so it renders in bracket
        // form, such as "[arm64-v8a, armeabi-v7a]". A null user shows as "null" in the three user
        // lines.
        TextViewCompat.setTextAppearance(this, R.style.SettingsItem_Aligned_Subitem_DevInfo)
        val apiVersion = localFeatureToggleRepository.getApiVersion().blockingGet()
        val activeNetwork = networkRepository.observeActiveNetwork().blockingFirst()
        val user = userRepository.getCurrentUser()

        text = listOf(
            "Version:  ${BuildConfig.VERSION_NAME}",
            "Ver code: ${BuildConfig.VERSION_CODE}",
            "API ver:  $apiVersion",
            "DB ver:   ${BuildConfig.DATABASE_VERSION}",
            "",
            "Env name: ${environment.name}",
            "Env stage: ${environment.stage.name}",
            "",
            "Network:  ${activeNetwork.name}",
            "Subdomain:${activeNetwork.subdomain}",
            "Net eid:  ${activeNetwork.eid}",
            "User:     ${user?.fullName}",
            "User eid: ${user?.eid}",
            "Pr email: ${user?.primaryEmail}",
            "DeviceID: ${sharedStorageUtils.lastRegisteredDeviceId}",
            "",
            "Flavor:   libema",
            "Debug:    false",
            "App id:   nl.vallelix.libema",
            "WLA id:   libema_production",
            "",
            "Auth:     ${environment.authBaseUrl.trimUrl()}",
            "API:      ${environment.apiBaseUrl.trimUrl()}",
            "Emitter:  ${environment.emitterUrl.trimUrl()}",
            "",
            "ABIs supported by device: ",
            Build.SUPPORTED_ABIS.toList()
        ).joinToString("\n")
    }

    private fun String.trimUrl(): String {
        return this.removePrefix("https://").removeSuffix("/")
    }

    // endregion

    private fun initViewModel() {
        val fragmentActivity = requireActivity()
        // Only a host implementing BridgeViewModel gets the activity-scoped
        // FragmentBridgeViewModel, which is then shared with other fragments of that activity.
        if (fragmentActivity is BridgeViewModel) {
            fragmentBridgeViewModel = ViewModelProvider(fragmentActivity).get(
                FragmentBridgeViewModel::class.java
            )
        }
    }

    /**
     * This is the toolbar and FAB setup this screen pushes to the host through the bridge view
     * model under R.id.aboutScreen.
     */
    private fun getActivityConfiguration(): ActivityConfiguration = ActivityConfiguration(
        toolbarTitle = getString(R.string.SETTINGS_ABOUT_TITLE),
        toolbarElevation = 4f,
        fabState = FabState.NONE,
        isUpButtonEnabled = true
    )

    private fun checkForAppUpdateOnResume() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle runs the block on each entry to RESUMED and cancels it when the
            // lifecycle drops below RESUMED. So every resume checks again, and nothing runs after
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                appUpdateHelper.checkForUpdate()
                    .onSuccess { result -> handleUpdateCheckResult(result) }
                    .onFailure {
                        // On a failed check, any earlier update is dropped and the icon is hidden
                        // before the toast, so a stale update cannot be launched.
                        pendingAppUpdateInfo = null
                        binding.updateAvailableIcon.setVisible(false)
                        showUpdateCheckFailed()
                    }
            }
        }
    }

    private fun handleUpdateCheckResult(result: UpdateCheckResult) {
        when (result) {
            is UpdateCheckResult.UpdateAvailable -> {
                pendingAppUpdateInfo = result.appUpdateInfo
                binding.updateAvailableIcon.setVisible(true)
            }
            is UpdateCheckResult.UpdateInProgress -> {
                pendingAppUpdateInfo = null
                binding.updateAvailableIcon.setVisible(false)
                startAppUpdate(result.appUpdateInfo)
            }
            is UpdateCheckResult.NoUpdate -> {
                pendingAppUpdateInfo = null
                binding.updateAvailableIcon.setVisible(false)
            }
        }
    }

    private fun startAppUpdateIfAvailable() {
        // The pending info is cleared before launching, so a second tap cannot start the same
        // update. A tap with nothing pending shows the failure toast.
        pendingAppUpdateInfo?.let { updateInfo ->
            pendingAppUpdateInfo = null
            binding.updateAvailableIcon.setVisible(false)
            startAppUpdate(updateInfo)
        } ?: run {
            showUpdateFailed()
        }
    }

    private fun startAppUpdate(updateInfo: AppUpdateInfo) {
        // A false result means the flow could not be started. When it does start, the outcome
        // arrives later in updateLauncher.
        val success = appUpdateHelper.requestImmediateUpdate(updateInfo, updateLauncher)

        if (!success) {
            showUpdateFailed()
        }
    }

    private fun showUpdateInProgress() {
        showToastSafe(R.string.APP_UPDATE_DOWNLOADING)
    }

    private fun showUpdateCheckFailed() {
        showToastSafe(R.string.APP_UPDATE_CHECK_FAILED)
    }

    private fun showUpdateFailed() {
        showToastSafe(R.string.APP_UPDATE_FAILED)
    }

    private fun showToastSafe(@StringRes stringResId: Int) {
        // context is null once the fragment is detached, and the toast is then skipped. Update
        // results can arrive at such a time through the launcher or the coroutine.
        context?.let { ctx ->
            Toast.makeText(ctx, stringResId, Toast.LENGTH_SHORT).show()
        }
    }
}
