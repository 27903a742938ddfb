/*
 * Shows a two-tab profile editor for one network and saves it from the toolbar. onCreate resolves
 * the network eid, initializes the view model, builds the tabs and subscribes to UI state and
 * one-off events. State drives the enabled state of the save item and closes the screen after an
 * update. Events open the birthday, country, language and pronoun pickers or show messages; picker
 * results flow back into the view model. Back and Up both go through confirmLeave, which asks
 * before discarding unsaved changes.
 */
package com.vallelix.feature.settings.profile

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.settings.profile.selection.LanguageSelectionActivity
import com.vallelix.feature.settings.profile.selection.pronouns.PronounItemUiModel
import com.vallelix.feature.settings.profile.selection.pronouns.PronounSelectionActivity
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsMapper
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.fragments.ViewPagerAdapter
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject
import nl.vallelix.libema.R

/**
 * Edits the active user's profile in two tabs, ProfileInfoFragment and ProfileContactInfoFragment,
 * which share this activity's ProfileSettingsViewModel. The activity runs the pickers the view
 * model asks for and saves from the toolbar.
 */
@AndroidEntryPoint
class ProfileSettingsActivity : Hilt_ProfileSettingsActivity() {

    /**
     * Set by ProfileSettingsActivity_MembersInjector during the Hilt base's onCreate injection, so
     * it is ready after super.onCreate.
     */
    @Inject
    lateinit var pronounsMapper: PronounsMapper

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    /**
     * Activity-scoped, so fragments that ask for the activity's view model get this same instance.
     */
    private val viewModel: ProfileSettingsViewModel by viewModels()

    /**
     * Mirrors the latest Loading state; onPrepareOptionsMenu reads it to enable or disable the
     * save action.
     */
    private var isLoading = false
    /**
     * Kept so that the next NoConnectionMessage can dismiss or replace the one on screen.
     */
    private var noConnectionSnackbar: Snackbar? = null

    /**
     * Assigned in onCreate before the pager is built; the contact tab reads it when created.
     */
    private lateinit var networkEid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any requireViewById call, which throws if the id is not in the layout.
        setContentView(R.layout.activity_profile_with_tabs)

        // Without an explicit network the active one from storage is edited.
        networkEid = intent.getStringExtra(EXTRA_NETWORK_EID) ?: sharedStorageUtils.getNetworkEid().orEmpty()
        // Initialized before the state and event observers are attached.
        viewModel.init(networkEid)

        val toolbar = requireViewById<Toolbar>(R.id.profile_tab_activity_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.EDIT_PROFILE)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, toolbar, requireViewById<AppBarLayout>(R.id.profile_tab_activity_appbar))

        val viewPager = requireViewById<ViewPager>(R.id.profile_tab_activity_view_pager)
        // With TAB_COUNT at 2, position 0 yields the info tab and position 1 falls to else and
        // yields the contact tab for networkEid.
        viewPager.adapter = ViewPagerAdapter(supportFragmentManager, object : ViewPagerAdapter.ViewPagerDelegate {
            override fun getCount() = TAB_COUNT

            override fun createFragment(position: Int): Fragment = when (position) {
                PROFILE_INFO_TAB -> ProfileInfoFragment.getInstance()
                else -> ProfileContactInfoFragment.getInstance(networkEid)
            }

            override fun getName(position: Int): String = when (position) {
                PROFILE_INFO_TAB -> getString(R.string.PROFILE_DETAILS)
                else -> getString(R.string.CONTACTS)
            }
        })
        // Tabs and their titles come from the adapter's getName.
        requireViewById<TabLayout>(R.id.profile_tab_activity_tab_layout).setupWithViewPager(viewPager)

        viewModel.observeUiState(this) { uiState ->
            when (uiState) {
                is ProfileSettingsUiState.Loading -> {
                    isLoading = uiState.isLoading
                    // Forces onPrepareOptionsMenu to run again so the save item picks up the new
                    // isLoading.
                    invalidateOptionsMenu()
                }
                // A finished update closes the editor; other states are left to the tabs.
                ProfileSettingsUiState.Updated -> finish()
                else -> Unit
            }
        }
        viewModel.observeEvents(this, EventObserver(::handleEvent))

        // Enabled from the start, so the system back always goes through confirmLeave instead of
        // closing at once.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = confirmLeave()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.check_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Saving again is blocked while a save is running.
        menu.findItem(R.id.actionDone)?.isEnabled = !isLoading
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Up (home) and Done consume the click; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            confirmLeave()
            true
        }
        R.id.actionDone -> {
            // Takes focus off the field being edited, so its value reaches the view model first.
            currentFocus?.clearFocus()
            viewModel.updateUser()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Focus is cleared first so a half-typed value reaches the view model before
     * hasUserInfoChanged is asked. With no changes the activity closes; otherwise Discard closes
     * it and Cancel stays.
     */
    private fun confirmLeave() {
        currentFocus?.clearFocus()
        if (!viewModel.hasUserInfoChanged()) {
            finish()
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.UNSAVED_CHANGES)
            .setMessage(R.string.CONFIRM_UNSAVED_CHANGES_DESCRIPTION)
            .setPositiveButton(R.string.DISCARD_BUTTON) { _, _ -> finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Maps each view model event to one UI action. A null birthday opens the picker on today.
     * Error events always show the error and close the screen only when finishActivity is set.
     */
    private fun handleEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.BirthdayPicker -> showBirthdayPicker(event.birthday ?: LocalDate.now())
            is ProfileEvent.LanguagePicker -> startActivityForResult(
                LanguageSelectionActivity.getStartIntent(this, event.languages),
                LANGUAGE_SELECTION_REQUEST_CODE,
            )
            is ProfileEvent.PronounPicker -> startActivityForResult(
                PronounSelectionActivity.getStartIntent(this, pronounsMapper.userPronounsToPronounItem(event.pronoun)),
                PronounSelectionActivity.PRONOUN_SELECTION_REQUEST_CODE,
            )
            is ProfileEvent.CountryPicker -> showCountryPicker(event.country)
            is ProfileEvent.InvalidEmailMessage -> showMessage(getString(R.string.ERROR_INVALID_EMAIL) + ": " + event.value)
            is ProfileEvent.InvalidFieldsMessage -> showMessage(getString(R.string.ERROR_FIELD_REQUIRED))
            is ProfileEvent.NoConnectionMessage -> showNoConnection(event.isVisible)
            is ProfileEvent.Error -> {
                ErrorHandler.handleError(this, event.throwable)
                if (event.finishActivity) finish()
            }
        }
    }

    /**
     * For example a month value of 3 opens the picker at index 2, and picking index 11 is passed
     * on as month 12.
     */
    private fun showBirthdayPicker(date: LocalDate) {
        // DatePickerDialog months are 0-based, LocalDate months 1-based.
        DatePickerDialog(
            this,
            { _, year, month, dayOfMonth -> viewModel.setUserBirthday(year, month + 1, dayOfMonth) },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth,
        ).show()
    }

    /**
     * Lists countries by display name; the view model takes the chosen display name.
     */
    private fun showCountryPicker(selectedCountry: String?) {
        // Each ISO code becomes a country-only Locale, sorted by its name in the device's default
        // language.
        val countries = Locale.getISOCountries()
            .map { Locale("", it) }
            .sortedBy { it.displayCountry }
        val names = countries.map { it.displayCountry }.toTypedArray<CharSequence>()
        // Matches the selected value against ISO codes; with null or no match the result is -1,
        // and the list opens with nothing checked.
        val checked = countries.indexOfFirst { it.country == selectedCountry }
        AlertDialog.Builder(this)
            .setSingleChoiceItems(names, checked) { dialog, which ->
                dialog.dismiss()
                // The dialog closes on the first tap and the display name at that index is sent.
                viewModel.setUserCountry(names[which].toString())
            }
            .show()
    }

    private fun showMessage(message: String) {
        // Anchored to the root content view, so it works whichever tab is shown.
        Snackbar.make(contentView(), message, Snackbar.LENGTH_LONG).show()
    }

    private fun showNoConnection(isVisible: Boolean) {
        // The old bar is always dismissed first, so at most one no-connection bar is shown. A
        // visible one stays until replaced and offers Retry.
        noConnectionSnackbar?.dismiss()
        noConnectionSnackbar = if (isVisible) {
            Snackbar.make(contentView(), R.string.ERROR_NO_CONNECTION, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.RETRY) { viewModel.onRetryClicked() }
                .also { it.show() }
        } else {
            null
        }
    }

    private fun contentView(): View = requireViewById(android.R.id.content)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or one that returns no data leaves the profile unchanged.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            // A missing language list is ignored rather than clearing the languages.
            LANGUAGE_SELECTION_REQUEST_CODE ->
                data.getStringArrayListExtra(LanguageSelectionActivity.EXTRA_SELECTED_LANGUAGES)?.let(viewModel::setUserLanguages)
            // IntentCompat reads the typed parcelable the same way on every API level; null leaves
            // the pronoun as it was.
            PronounSelectionActivity.PRONOUN_SELECTION_REQUEST_CODE ->
                IntentCompat.getParcelableExtra(data, PronounSelectionActivity.EXTRA_SELECTED_PRONOUN, PronounItemUiModel::class.java)
                    ?.let(viewModel::setUserPronoun)
        }
    }

    companion object {
        private const val EXTRA_NETWORK_EID = "network_eid"
        /**
         * Tells language results apart from pronoun results in onActivityResult.
         */
        private const val LANGUAGE_SELECTION_REQUEST_CODE = 2
        private const val TAB_COUNT = 2
        /**
         * Index of the info tab in the pager; every other index shows contacts.
         */
        private const val PROFILE_INFO_TAB = 0

        /**
         * JvmOverloads gives Java callers a one-argument form. A null eid is stored as a null
         * extra, so onCreate falls back to the eid in shared storage.
         */
        @JvmStatic
        @JvmOverloads
        fun getStartIntent(context: Context?, networkEid: String? = null): Intent =
            Intent(context, ProfileSettingsActivity::class.java).putExtra(EXTRA_NETWORK_EID, networkEid)
    }
}
