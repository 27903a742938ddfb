/*
 * Builds the screen that hosts the group selection navigation graph, with an edge-to-edge layout
 * and a toolbar. getIntent puts the collection type in the intent, and onCreate reads it back to
 * set the toolbar title. The nav host is added only on a first creation, and the toolbar's up
 * button goes through the back dispatcher. SelectedRecipientExtra holds the Parcelable shapes a
 * result can take.
 */
package com.vallelix.feature.groupselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.navigation.fragment.NavHostFragment
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivitySimpleContainerBinding

/**
 * Hosts the group selection graph. The collection type travels in the intent under "type", where
 * GroupSelectionFragment reads it; the picked recipient comes back as a [SelectedRecipientExtra].
 */
@AndroidEntryPoint
class GroupSelectionActivity : Hilt_GroupSelectionActivity() {

    private lateinit var binding: ActivitySimpleContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val type = intent.getParcelableExtra<GroupSelectionCollectionType>(EXTRA_TYPE)
        binding.toolbar.title = type?.title ?: getString(R.string.TITLE_FILTER_BY)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(
            activity = this,
            toolbar = binding.toolbar,
            statusBarBackgroundView = binding.appBarLayout
        )
        // Edge-to-edge lets content draw behind the system bars, so the app bar is padded by the
        // top inset and the container by the bottom inset.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.container.updatePaddingFromInsets(UiExt.Position.BOTTOM)

        // The fragment manager restores the host on recreation.
        if (savedInstanceState == null) {
            // Making the nav host the primary navigation fragment lets it handle back presses from
            // its own back stack before the activity does.
            val navHostFragment = NavHostFragment.create(R.navigation.group_selection)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sends up clicks through the back dispatcher, so an open child list is popped
                // first rather than the whole activity finishing.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The recipient handed back under "EXTRA_SELECTED_RECIPIENT" (several groups as one
     * [Groups] value under the same key).
     */
    sealed class SelectedRecipientExtra : Parcelable {
        @Parcelize
        data class Group(
            val groupEid: String,
            val groupName: String,
            val groupType: GroupType?,
            val parentName: String?,
            val avatarUrl: String?,
            val isMember: Boolean
        ) : SelectedRecipientExtra()

        @Parcelize
        data class Groups(val groups: List<Group>) : SelectedRecipientExtra()

        /**
         * One value carries a list of user eids, so several users come back under a single extra.
         */
        @Parcelize
        data class User(val userEids: List<String>) : SelectedRecipientExtra()
    }

    companion object {
        /**
         * The intent key for the collection type; any reader of the extra must use the same
         * string.
         */
        private const val EXTRA_TYPE = "type"

        @JvmStatic
        fun getIntent(context: Context, collectionType: GroupSelectionCollectionType): Intent =
            Intent(context, GroupSelectionActivity::class.java).putExtra(EXTRA_TYPE, collectionType)
    }
}
