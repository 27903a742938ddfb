/*
 * Runs a search screen: it reads a network id, optional group or folder ids and a search type from
 * the launching intent, then places the matching list fragment in the content frame. A toolbar
 * SearchView feeds text into the activity's SearchViewModel; typed text goes through a debouncer
 * first, while a submitted query is sent at once. The companion builders produce the intents
 * onCreate expects. handleIntent copies an ACTION_SEARCH query into the SearchView only once that
 * view exists, so it is called from onCreate, onCreateOptionsMenu and onNewIntent.
 */
package com.vallelix.feature.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.IntentCompat
import com.vallelix.feature.file.list.FilesListFragment
import com.vallelix.feature.people.peoplelist.PeopleListFragment
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsFragment
import com.vallelix.feature.user.list.UserListFragment
import com.vallelix.ui.fragments.GroupsListFragment
import com.vallelix.ui.view.Debouncer
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.hideSoftKeyboard
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.util.NetworkColorUtils.updateToolbarAndSystemBarsColors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivitySearchBinding

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    private lateinit var binding: ActivitySearchBinding

    /**
     * Implementation of Debouncer
     * - allows to debounce search requests
     */
    private val searchDebounce = object : Debouncer<String>() {
        // Debouncer decides when this fires; the value that reaches it is passed unchanged to the
        // view model as the search text.
        override fun onActivated(value: String) {
            searchViewModel.search(value)
        }
    }

    /**
     * Set in onCreate from the SEARCH_TYPE extra; onCreateOptionsMenu reads it to choose the
     * default hint.
     */
    private lateinit var searchType: SearchType

    private val searchViewModel: SearchViewModel by viewModels()

    /**
     * Assigned only in onCreateOptionsMenu, which is why handleIntent checks isInitialized before
     * touching it.
     */
    private lateinit var searchView: SearchView

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        // With edge-to-edge the content draws under the system bars, so the inset padding set on
        // the app bar (top) and list frame (bottom) below keeps them clear.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.searchListFrameLayout.updatePaddingFromInsets(UiExt.Position.BOTTOM)

        // The network id comes from the extra, else from shared storage, else the activity
        // finishes and returns, so no fragment is added and the debouncer is never registered. For
        // example, the files builder without a network id relies on the stored value.
        val networkEid = intent?.getStringExtra("NETWORK_EID")
            ?: sharedStorageUtils.getNetworkEid()
            ?: run {
                finish()
                return
            }

        val groupEid = intent?.getStringExtra("GROUP_EID")
        // A missing SEARCH_TYPE extra falls back to USERS.
        val type = intent?.let { IntentCompat.getSerializableExtra(it, "SEARCH_TYPE", SearchType::class.java) }
            ?: SearchType.USERS
        searchType = type

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            val fragment = when (type) {
                SearchType.USERS -> UserListFragment.getNetworkUsersInstance(networkEid)
                // This branch ignores the network id and passes groupEid, which may be null.
                SearchType.PEOPLE_SEARCH -> PeopleListFragment.newInstance(groupEid)
                SearchType.GROUPS -> GroupsListFragment.ofSearch(networkEid)
                // FILES needs PARENT_FOLDER_EID; both file builders set it, and if it is absent
                // the !! throws.
                SearchType.FILES ->
                    FilesListFragment.newInstance(
                        intent.getStringExtra("PARENT_FOLDER_EID")!!,
                        hasSearch = true
                    )
                SearchType.MY_GROUPS -> GroupNotificationSettingsFragment.ofSearchMyBasicGroups(networkEid)
                SearchType.MY_BUSINESS_UNITS -> GroupNotificationSettingsFragment.ofSearchMyBusinessUnits(networkEid)
                SearchType.MY_DEPARTMENTS -> GroupNotificationSettingsFragment.ofSearchMyDepartments(networkEid)
            }
            supportFragmentManager.beginTransaction().replace(
                binding.searchListFrameLayout.id, fragment
            ).commit()
        }

        // If the menu is not built yet this does nothing, and the call at the end of
        // onCreateOptionsMenu applies the query instead.
        handleIntent(intent)

        lifecycle.addObserver(searchDebounce)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_user_menu, menu)
        NetworkColorUtils.setMenuIconsTint(menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem: MenuItem = menu.findItem(R.id.search)
        searchView = searchMenuItem.actionView as SearchView
        searchView.apply {

            // Links the view to the searchable configuration registered for this activity's
            // component.
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // Removes the default width cap so the field can span the toolbar.
            maxWidth = Int.MAX_VALUE
            // Together with the next two calls this opens the view expanded rather than as a
            // collapsed icon.
            onActionViewExpanded()
            setIconifiedByDefault(true)
            isIconified = false

            /**
             * Handle placeholder text
             */
            val searchHint = intent.extras?.getString("SEARCH_HINT") ?: when (searchType) {

                SearchType.USERS -> getString(R.string.MENU_ITEM_PERSONS)
                SearchType.PEOPLE_SEARCH -> getString(R.string.MENU_ITEM_PERSONS)
                SearchType.GROUPS -> getString(R.string.MENU_ITEM_GROUPS)
                SearchType.FILES -> getString(R.string.MENU_ITEM_FILES)
                SearchType.MY_GROUPS -> getString(R.string.MENU_ITEM_GROUPS)
                SearchType.MY_BUSINESS_UNITS -> getString(R.string.NOTIFICATION_TITLE_business_unit)
                SearchType.MY_DEPARTMENTS -> getString(R.string.NOTIFICATION_TITLE_department)
            }
            // A SEARCH_HINT extra wins over the type label. For example, getFilesSearchIntent with
            // a null hint stores a null extra, getString returns null, and MENU_ITEM_FILES is
            // placed into the SEARCH_IN_HINT format.
            queryHint = getString(R.string.SEARCH_IN_HINT, searchHint)

            // Zeroes the left margin of the SearchView's internal edit frame, found by id; the
            // cast requires LinearLayout params.
            val layoutParams = findViewById<LinearLayout>(R.id.search_edit_frame).layoutParams
            (layoutParams as LinearLayout.LayoutParams).leftMargin = 0

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submission skips the debouncer and queries immediately; returning true marks the
                // event as handled here.
                override fun onQueryTextSubmit(query: String): Boolean {
                    searchViewModel.search(query)
                    return true
                }

                // Every text change, including one made by setQuery, is routed through the
                // debouncer rather than searched at once.
                override fun onQueryTextChange(newText: String): Boolean {
                    searchDebounce.debounce(newText.toString())
                    return true
                }
            })
        }

        // Now that searchView exists, a query carried by the launching intent is written into it
        // without submitting.
        handleIntent(intent)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes the screen directly, dropping the keyboard first.
        if (item.itemId == android.R.id.home) {
            hideSoftKeyboard()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * setIntent is not called, so getIntent still returns the original intent and later reads of
     * SEARCH_HINT use the original extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onBackPressed() {
        hideSoftKeyboard()
        super.onBackPressed()
    }

    private fun handleIntent(intent: Intent) {
        // Acts only on ACTION_SEARCH intents and only once the menu has created the SearchView.
        if (Intent.ACTION_SEARCH == intent.action && ::searchView.isInitialized) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            searchView.setQuery(query, false)
        }
    }

    /**
     * Sent as a serializable SEARCH_TYPE extra; both when expressions in this class are
     * exhaustive, so a new value must be given a fragment and a hint there.
     */
    enum class SearchType {
        USERS,
        GROUPS,
        FILES,
        MY_GROUPS,
        MY_BUSINESS_UNITS,
        MY_DEPARTMENTS,
        PEOPLE_SEARCH,
    }

    companion object {

        @JvmStatic
        fun getUserSearchIntent(context: Context, networkEid: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.USERS)
            return intent
        }

        @JvmStatic
        fun getPeopleSearchIntent(context: Context, networkEid: String, groupEid: String?): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.PEOPLE_SEARCH)
            intent.putExtra("GROUP_EID", groupEid)
            return intent
        }

        @JvmStatic
        fun getGroupsSearchIntent(context: Context, networkEid: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.GROUPS)
            return intent
        }

        @JvmStatic
        fun getFilesSearchIntent(
            context: Context,
            networkEid: String,
            parentFolderEid: String,
            searchHint: String? = null
        ): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.FILES)
            intent.putExtra("PARENT_FOLDER_EID", parentFolderEid)
            intent.putExtra("SEARCH_HINT", searchHint)
            return intent
        }

        @JvmStatic
        fun getFilesSearchIntent(context: Context, parentFolderEid: String, searchHint: String? = null): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("SEARCH_TYPE", SearchType.FILES)
            intent.putExtra("PARENT_FOLDER_EID", parentFolderEid)
            intent.putExtra("SEARCH_HINT", searchHint)
            return intent
        }

        @JvmStatic
        fun getMyBasicGroupsSearchIntent(context: Context, networkEid: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.MY_GROUPS)
            return intent
        }

        @JvmStatic
        fun getMyBusinessUnitsSearchIntent(context: Context, networkEid: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.MY_BUSINESS_UNITS)
            return intent
        }

        @JvmStatic
        fun getMyDepartmentsSearchIntent(context: Context, networkEid: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("NETWORK_EID", networkEid)
            intent.putExtra("SEARCH_TYPE", SearchType.MY_DEPARTMENTS)
            return intent
        }
    }
}
