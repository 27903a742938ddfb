/*
 * Lets the user pick people, either as a strip of chosen users above a scrollable, searchable list
 * of all users, or as a single pick that returns at once. The intent extras configure everything.
 * onCreate wires two adapters to SelectUsersViewModel, which owns the selection: clicks in either
 * list call toggleSelection. Every new SelectUsersState goes to onChanged, which redraws both
 * lists, the loader and the done button, and may finish. Search text passes through a debouncer
 * into loadData, and scrolling near the end calls loadMore with the same query. Finishing always
 * goes through collectResultAndFinish, which enforces the required count before returning the
 * selected eids.
 */
package com.vallelix.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.UserListAdapter
import com.vallelix.controller.adapter.delegates.UserAdapterDelegate
import com.vallelix.controller.web_app.VallelixAppApiBridge
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.ViewUtils
import com.vallelix.extensions.emptyToNull
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.view.Debouncer
import com.vallelix.util.LoadMoreListener
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.NetworkColors
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.extra
import com.vallelix.util.hideSoftKeyboard
import com.vallelix.util.unsafeLazy
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.selectusers.SelectUsersState
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel
import com.vallelix.viewmodel.selectusers.TaskAuthorsInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivitySelectUsersBinding
import nl.vallelix.vallelix.databinding.ViewHorizontalProgressBarBinding
import nl.vallelix.vallelix.databinding.ViewMergedHorizontalProgressBarBinding
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class SelectUsersActivity : Hilt_SelectUsersActivity(), Observer<SelectUsersState> {

    companion object {
        const val EXTRA_SHOW_CLEAR_ALL_BUTTON = "extra_show_clear_all_button"
        const val EXTRA_SHOW_DONE_BUTTON = "extra_show_done_button"
        const val EXTRA_FOCUS_AUTO_COMPLETE = "extra_focus_auto_complete"
        /**
         * Alpha for the disabled done icon's tint, on the 0–255 scale, so about 24% opaque.
         */
        const val DISABLED_DONE_BUTTON_ALPHA = 62

        /**
         * Builds the launch intent from typed arguments. networkEid is accepted but not written to
         * the intent. Collections are copied into ArrayLists because putExtra needs a Serializable
         * list here, and the receiver reads them back with getStringArrayList.
         */
        fun newIntent(
            context: Context,
            networkEid: String? = null,
            filteredIds: Collection<String> = emptyList(),
            selectedEids: Collection<String> = emptyList(),
            numRequiredUsers: Int = 1,
            title: String? = null,
            searchHint: String? = null,
            selectMultiple: Boolean = true,
            excludeCurrentUser: Boolean = true,
            insertCurrentUser: Boolean = false,
            showClearAllButton: Boolean = false,
            showDoneButton: Boolean = true,
            taskAuthorsInfo: TaskAuthorsInfo? = null,
            focusAutoComplete: Boolean = false,
        ): Intent = Intent(context, SelectUsersActivity::class.java)
            .putExtra("FILTERED_USERS_EIDS", ArrayList(filteredIds))
            .putExtra("SELECTED_USERS_EIDS", ArrayList(selectedEids))
            .putExtra("NUM_REQUIRED_USERS", numRequiredUsers)
            .putExtra("SELECT_MULTIPLE", selectMultiple)
            .putExtra("SEARCH_HINT", searchHint)
            .putExtra("TITLE", title)
            .putExtra("EXCLUDE_CURRENT_USER", excludeCurrentUser)
            .putExtra("insert_current_user", insertCurrentUser)
            .putExtra(EXTRA_SHOW_CLEAR_ALL_BUTTON, showClearAllButton)
            .putExtra(EXTRA_SHOW_DONE_BUTTON, showDoneButton)
            .putExtra("TASK_AUTHORS_INFO", taskAuthorsInfo)
            .putExtra(EXTRA_FOCUS_AUTO_COMPLETE, focusAutoComplete)

        /**
         * Builds the launch intent from a JSON request. Only the keys present in the object become
         * extras, and a present key with the wrong type throws JSONException. Search hint, task
         * authors info and auto-focus are never set, so the activity falls back to its own
         * defaults for those.
         */
        @Throws(JSONException::class)
        fun newIntent(
            context: Context,
            networkEid: String,
            jsonObject: JSONObject
        ): Intent {
            val intent = Intent(context, SelectUsersActivity::class.java)
            if (jsonObject.has("excludedUserIds")) {
                intent.putExtra(
                    "FILTERED_USERS_EIDS",
                    VallelixAppApiBridge.getStringListFromJsonArray(jsonObject.getJSONArray("excludedUserIds"))
                )
            }
            if (jsonObject.has("numRequiredUsers")) {
                intent.putExtra(
                    "NUM_REQUIRED_USERS",
                    jsonObject.getInt("numRequiredUsers")
                )
            }
            if (jsonObject.has("selectMultiple")) {
                intent.putExtra(
                    "SELECT_MULTIPLE",
                    jsonObject.getBoolean("selectMultiple")
                )
            }
            if (jsonObject.has("selectedUserIds")) {
                intent.putExtra(
                    "SELECTED_USERS_EIDS",
                    VallelixAppApiBridge.getStringListFromJsonArray(jsonObject.getJSONArray("selectedUserIds"))
                )
            }
            if (jsonObject.has("title")) {
                intent.putExtra("TITLE", jsonObject.getString("title"))
            }
            // These flags are fixed for JSON requests: the current user is excluded and not
            // inserted, there is no clear-all button, and the done button is shown.
            intent.putExtra("EXCLUDE_CURRENT_USER", true)
            intent.putExtra("insert_current_user", false)
            intent.putExtra(EXTRA_SHOW_CLEAR_ALL_BUTTON, false)
            intent.putExtra(EXTRA_SHOW_DONE_BUTTON, true)
            return intent
        }
    }

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    private lateinit var binding: ActivitySelectUsersBinding

    private val viewModel: SelectUsersViewModel by viewModels()
    private lateinit var progressBinding: ViewMergedHorizontalProgressBarBinding
    private val progressParentBinding: ViewHorizontalProgressBarBinding
        get() = binding.progressInclude

    /**
     * These are read from the intent lazily through the extra delegate, so they are only valid
     * after the activity has its intent.
     */
    private val numRequiredUsers by extra<Int>("NUM_REQUIRED_USERS")
    private val extraTitle by extra<String?>("TITLE")
    private val searchHint by extra<String?>("SEARCH_HINT")
    private val selectMultiple by extra<Boolean>("SELECT_MULTIPLE")
    private val excludeCurrentUser by extra<Boolean>("EXCLUDE_CURRENT_USER")
    private val insertCurrentUser by extra<Boolean>("insert_current_user")
    private val taskAuthorsInfo by extra<TaskAuthorsInfo?>("TASK_AUTHORS_INFO")
    private val showClearAllButton by extra<Boolean>(EXTRA_SHOW_CLEAR_ALL_BUTTON)
    private val showDoneButton by extra<Boolean>(EXTRA_SHOW_DONE_BUTTON)
    /**
     * If the extra is absent, the default is false, which leaves the search collapsed.
     */
    private val focusAutoComplete by unsafeLazy { intent.getBooleanExtra(EXTRA_FOCUS_AUTO_COMPLETE, false) }
    /**
     * An absent extra gives an empty list, so the view model always receives a non-null list.
     */
    private val filteredEids by unsafeLazy { intent.extras?.getStringArrayList("FILTERED_USERS_EIDS") ?: listOf() }
    private val preSelectedEids by unsafeLazy {
        intent.extras?.getStringArrayList("SELECTED_USERS_EIDS") ?: listOf()
    }

    /**
     * The horizontal strip of chosen users. collectResultAndFinish reads its items as the
     * authoritative selection.
     */
    private val selectedUsersAdapter = DelegatableAdapter()
    private val allUsersAdapter = DelegatableAdapter()

    /**
     * Paging reuses the current searchQuery, so extra pages stay within the active filter.
     */
    private val loadMoreListener = LoadMoreListener(allUsersAdapter) {
        viewModel.loadMore(searchQuery, taskAuthorsInfo)
    }

    /**
     * The last debounced query, or null when there is no filter. It is shared by the initial
     * search load and by paging.
     */
    private var searchQuery: String? = null

    /**
     * A cached flag for whether the state reports a participant. onChanged compares against it so
     * the menu is only rebuilt when the flag flips.
     */
    private var hasSelectedParticipant = false

    private var searchView: SearchView? = null

    /**
     * Search keystrokes are funneled here. The debouncer is built with 400, so only the value that
     * survives it triggers a full reload with the fixed filter settings.
     */
    private val searchDebounce = object : Debouncer<String>(400L) {
        override fun onActivated(value: String) {
            searchQuery = value.emptyToNull()
            viewModel.loadData(
                search = searchQuery,
                filteredEids = filteredEids,
                excludeCurrentUser = excludeCurrentUser,
                insertCurrentUser = insertCurrentUser,
                taskAuthorsInfo = taskAuthorsInfo,
            )
        }
    }

    /**
     * This only takes effect when the done button is hidden (see the end of onCreate). Back then
     * returns the selection instead of cancelling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            collectResultAndFinish()
        }
    }

    /**
     * Adapters and their delegates are attached before the view model starts emitting states, so
     * the first state in onChanged can already be drawn.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivitySelectUsersBinding.inflate(layoutInflater)
        progressBinding = ViewMergedHorizontalProgressBarBinding.bind(binding.progressInclude.root)
        setContentView(binding.root)

        binding.toolbar.title = extraTitle ?: getString(R.string.SELECT_USERS_TITLE)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without a done button, the toolbar's up arrow must return the selection. The listener
        // replaces the default one that would send android.R.id.home, which finishes without a
        // result.
        if (!showDoneButton) {
            binding.toolbar.setNavigationOnClickListener { collectResultAndFinish() }
        }

        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.selectedUsersRecycler.updatePaddingFromInsets(UiExt.Position.HORIZONTAL)
        binding.selectedUsersDivider.updatePaddingFromInsets(UiExt.Position.HORIZONTAL)
        binding.selectedUsersViews.updatePaddingFromInsets(UiExt.Position.HORIZONTAL)
        binding.allUsersRecycler.updatePaddingFromInsets(UiExt.Position.BOTTOM)
        binding.btnClearFilters.layoutClearFilters.updatePaddingFromInsets(UiExt.Position.BOTTOM)
        NetworkColorUtils.setDefaultProgressBarColor(progressBinding.horizontalProgressBar)

        binding.selectedUsersRecycler.run {
            adapter = selectedUsersAdapter
            layoutManager = LinearLayoutManager(this@SelectUsersActivity, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.allUsersRecycler.run {
            adapter = allUsersAdapter
            layoutManager = LinearLayoutManager(this@SelectUsersActivity, LinearLayoutManager.VERTICAL, false)
        }

        // Tapping a row in the full list and removing a chip in the strip both call
        // toggleSelection. The view model therefore decides whether the user is added or removed.
        allUsersAdapter.addDelegate(
            UserAdapterDelegate(
                UserListAdapter.ItemType.USERS,
                onClickCallback = viewModel::toggleSelection,
            )
        )
        selectedUsersAdapter.addDelegate(
            UserAdapterDelegate(
                UserListAdapter.ItemType.SELECTED,
                onRemoveItemCallback = viewModel::toggleSelection,
            )
        )

        // Registers this activity as the observer of state changes, then seeds the view model with
        // the exclusions, the preselection and the author filter.
        viewModel.observeUiState(this, this@SelectUsersActivity)
        viewModel.init(
            filteredEids,
            preSelectedEids,
            excludeCurrentUser,
            insertCurrentUser,
            taskAuthorsInfo = taskAuthorsInfo
        )

        binding.allUsersRecycler.addOnScrollListener(loadMoreListener)

        // Clearing empties the selection in the view model. The button's visibility is handled in
        // onChanged.
        binding.btnClearFilters.btnClearFilters.setOnClickListener { viewModel.clearEntireSelection() }

        // The debouncer is registered as a lifecycle observer, so it follows this activity's
        // lifecycle.
        lifecycle.addObserver(searchDebounce)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // With a done button, the callback stays disabled, so system back finishes with the
        // default cancelled result.
        onBackPressedCallback.isEnabled = !showDoneButton
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_participants, menu)

        NetworkColorUtils.setMenuIconsTint(menu)

        val searchItem = menu.findItem(R.id.search)
        searchView = searchItem.getActionView() as SearchView
        searchView?.run {
            // Lets the expanded search field take the whole toolbar width.
            maxWidth = Int.MAX_VALUE
            setIconifiedByDefault(true)

            // A caller-supplied hint wins. Otherwise a generic "search in persons" hint is built
            // from two string resources.
            searchHint?.let(::setQueryHint)
                ?: setQueryHint(getString(R.string.SEARCH_IN_HINT, getString(R.string.MENU_ITEM_PERSONS)))
            // Opens the search field with the keyboard, so the user can type a name right away.
            if (focusAutoComplete) {
                isIconified = false
            }

            (findViewById<LinearLayout>(R.id.search_edit_frame).layoutParams as LinearLayout.LayoutParams).leftMargin = 0

            // Icons and text in the search view are tinted with the toolbar foreground color.
            // mutate keeps the tint from affecting other users of the same drawable.
            val color = NetworkColors.getInstance().toolbarFgColor
            searchItem.icon?.mutate()?.let { drawable ->
                DrawableCompat.setTint(drawable, color)
                findViewById<ImageView?>(R.id.search_button)?.setImageDrawable(drawable)
            }
            findViewById<EditText?>(R.id.search_src_text)?.run {
                setTextColor(color)
                // The hint uses the same color at alpha 50 out of 255, which is roughly 20%
                // opacity.
                setHintTextColor(ColorUtils.setAlphaComponent(color, 50))
            }
            findViewById<ImageView?>(R.id.search_close_btn)?.setColorFilter(color)

            // Both submit and every text change go through the same debouncer. Returning true
            // marks the event as handled here.
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    searchDebounce.debounce(query)
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    searchDebounce.debounce(newText)
                    return true
                }
            })
        }
        return true
    }

    /**
     * This runs after invalidateOptionsMenu from onChanged. Done is enabled only while
     * hasSelectedParticipant is true, and the enabled state picks the icon tint.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val doneButton = menu?.findItem(R.id.done)
        doneButton?.apply {
            isVisible = showDoneButton
            isEnabled = hasSelectedParticipant
            val color = NetworkColors.getInstance().toolbarFgColor
            doneButton.icon?.let { nonNullIcon ->
                val icon = DrawableCompat.wrap(nonNullIcon).mutate()

                if (isEnabled) {
                    DrawableCompat.setTint(icon, color)
                } else {
                    DrawableCompat.setTint(icon, ColorUtils.setAlphaComponent(color, DISABLED_DONE_BUTTON_ALPHA))
                }

                // The drawable alpha is reset to fully opaque, so any dimming comes only from the
                // tint's alpha component.
                icon.alpha = 255
                doneButton.icon = icon
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.done -> {
                collectResultAndFinish()
                true
            }

            // Up with the done button shown closes without calling setResult, so the caller
            // receives Activity.RESULT_CANCELED.
            android.R.id.home -> {
                hideSoftKeyboard(this@SelectUsersActivity)
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Called for every emitted state. It mirrors loading flags into the pager, diffs both lists
     * and toggles visibility. It then reacts to the error, load-more and selection-changed entries
     * only when their get(value) returns non-null.
     */
    override fun onChanged(value: SelectUsersState) {
        // update the done button
        if (hasSelectedParticipant != value.hasParticipant) {
            hasSelectedParticipant = value.hasParticipant
            invalidateOptionsMenu()
        }

        startAutoTransition()
        // The listener uses these flags to avoid duplicate loadMore calls while a page is loading
        // or when nothing is left.
        loadMoreListener.isLoading = value.isLoading
        loadMoreListener.hasMore = value.hasMore

        // Each list is diffed against the adapter's current items, so only changed rows animate.
        selectedUsersAdapter.setItemsWithDiffs(
            value.selectedUsers,
            CommonDiffUtilCallback(selectedUsersAdapter.items, value.selectedUsers)
        )
        allUsersAdapter.setItemsWithDiffs(
            value.allUsers,
            CommonDiffUtilCallback(allUsersAdapter.items, value.allUsers)
        )

        // The selected strip and its divider area hide when nothing is chosen. Clear-all also
        // needs the caller to have enabled it.
        ViewUtils.setVisible(binding.selectedUsersViews, !value.selectedUsers.isEmpty())
        // optional clear all button
        ViewUtils.setVisible(
            binding.btnClearFilters.btnClearFilters,
            showClearAllButton && !value.selectedUsers.isEmpty()
        )

        // standard loader
        ViewUtils.setVisible(progressParentBinding.horizontalProgressBarContainer, value.isLoading)

        value.error.get(value)?.let {
            ErrorHandler.handleError(this, it)
        }

        // let the listener check whether more items need to be loaded
        if (value.checkLoadMore.get(value) != null) {
            // Asks the listener to re-check scroll position, for example when a short page does
            // not fill the screen and no scroll event will come.
            loadMoreListener.trigger(binding.allUsersRecycler)
        }

        // After a selection change, the query is cleared without submitting and the search
        // collapses. The strip then scrolls to its last item, where the newest choice is expected.
        if (value.selectionChanged.get(value) != null) {
            // clear search input and close it
            searchView?.setQuery(null, false)
            searchView?.isIconified = true
            // scroll to the last selected user
            binding.selectedUsersRecycler.scrollToPosition(value.selectedUsers.size - 1)
        }

        // In single-select mode, reaching exactly one selected user finishes immediately. This
        // includes a state that already arrives with one preselected user.
        if (!selectMultiple && value.selectedUsers.size == 1) {
            collectResultAndFinish()
        }
    }

    private fun startAutoTransition() {
        val autoTransition = AutoTransition()
        autoTransition.excludeChildren(R.id.allUsersRecycler, true)
        autoTransition.excludeChildren(R.id.selectedUsersRecycler, true)
        autoTransition.excludeTarget(R.id.allUsersRecycler, true)
        autoTransition.excludeTarget(R.id.selectedUsersRecycler, true)
    }

    /**
     * This is the single exit that returns data. Done, back and up all use it when the done button
     * is hidden.
     */
    private fun collectResultAndFinish() {
        val selectedUsersEids = selectedUsersAdapter.items.map { (it as UserUiModel).eid }

        // For example, numRequiredUsers = 2 with one user chosen shows the plural toast for 2 and
        // keeps the screen open. With zero required, an empty selection is returned.
        if (selectedUsersEids.size < numRequiredUsers) {
            val text =
                resources.getQuantityString(
                    R.plurals.ERROR_NOT_ENOUGH_USERS_SELECTED,
                    numRequiredUsers,
                    numRequiredUsers
                )
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent()
        // The result uses the same key as the preselection input, so a caller can feed it straight
        // back in.
        intent.putStringArrayListExtra("SELECTED_USERS_EIDS", ArrayList(selectedUsersEids))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
