/*
 * Shows all results of one search type in a drilldown fragment, under a toolbar search box that
 * starts with the query from the intent. getIntent packs the type and the query, and onCreate
 * reads them back along with the stored network id. Each query change goes to the drilldown view
 * model. The screen watches that model's state and passes each navigation target to the navigation
 * handler.
 */
package com.vallelix.feature.search.global

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.IntentCompat
import com.vallelix.feature.search.global.SearchItemUiModel.SearchItemType
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownFragment
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownViewModel
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.hideSoftKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.vallelix.databinding.ActivitySearchBinding

/**
 * All results of one search type ("show all"): hosts [GlobalSearchDrilldownFragment], starting
 * with the query of the results screen, and opens the screens its navigation asks for.
 */
@AndroidEntryPoint
class GlobalSearchDetailActivity : Hilt_GlobalSearchDetailActivity() {

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var searchNavigationHandler: SearchNavigationHandler

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private val viewModel: GlobalSearchDrilldownViewModel by viewModels()

    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)

        val networkEid = sharedStorageUtils.getNetworkEid()
        val type = IntentCompat.getSerializableExtra(intent, EXTRA_TYPE, SearchItemType::class.java)
        // Without a network id or a search type there is nothing to search or navigate from, so
        // the screen closes before the search box and fragment are added.
        if (networkEid == null || type == null) {
            finish()
            return
        }
        // A missing query extra becomes an empty string, so the box starts blank.
        val query = intent.getStringExtra(EXTRA_QUERY).orEmpty()

        binding.toolbar.addView(
            SearchView(this).apply {
                // Int.MAX_VALUE lifts the search box's width cap so it can fill the toolbar.
                maxWidth = Int.MAX_VALUE
                isIconified = false
                setQuery(query, false)
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        viewModel.submitQuery(query)
                        hideSoftKeyboard()
                        return true
                    }

                    // Each change of text is also submitted, so results follow typing; only an
                    // explicit submit hides the keyboard.
                    override fun onQueryTextChange(newText: String): Boolean {
                        viewModel.submitQuery(newText)
                        return true
                    }
                })
            },
        )

        // Only on a fresh start. After recreation the fragment manager restores the fragment and
        // the view model survives, so doing this again would resubmit the query and replace the
        // fragment.
        if (savedInstanceState == null) {
            viewModel.submitQuery(query)
            supportFragmentManager.beginTransaction()
                .replace(binding.searchListFrameLayout.id, GlobalSearchDrilldownFragment.newInstance(type))
                .commit()
        }

        // Only a non-null navigation target is handed on, together with the network id read above.
        viewModel.observeUiState(this) { state ->
            state.navigateTo.get(state)?.let { searchNavigationHandler.handleNavigation(it, networkEid, this) }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        hideSoftKeyboard()
        finish()
        return true
    }

    companion object {
        private const val EXTRA_TYPE = "SEARCH_ITEM_TYPE"
        private const val EXTRA_QUERY = "QUERY"

        /**
         * Builds the intent that onCreate expects. The type travels as a Serializable extra and is
         * read back with IntentCompat.
         */
        @JvmStatic
        fun getIntent(context: Context, type: SearchItemType, query: String): Intent =
            Intent(context, GlobalSearchDetailActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_QUERY, query)
    }
}
