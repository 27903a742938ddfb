/*
 * Builds the search screen around a SearchView added to the toolbar. Every text change and every
 * submit goes to the activity-scoped view model. Navigation that the state carries goes to
 * searchNavigationHandler together with the stored network id. Without a stored network id, the
 * activity finishes before it adds the search field, the fragment or the observer.
 */
package com.vallelix.feature.search.global

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import com.vallelix.feature.search.global.results.GlobalSearchResultsFragment
import com.vallelix.feature.search.global.results.GlobalSearchResultsViewModel
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.hideSoftKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.vallelix.databinding.ActivitySearchBinding

/**
 * Hosts [GlobalSearchResultsFragment]: owns the search field, feeds its text to the shared
 * [GlobalSearchResultsViewModel] and opens the screens its navigation asks for.
 */
@AndroidEntryPoint
class GlobalSearchActivity : Hilt_GlobalSearchActivity() {

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var searchNavigationHandler: SearchNavigationHandler

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private val viewModel: GlobalSearchResultsViewModel by viewModels()

    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)

        // The navigation handler needs the network id, so without one the activity finishes and
        // returns, and nothing below runs.
        val networkEid = sharedStorageUtils.getNetworkEid() ?: run {
            finish()
            return
        }

        binding.toolbar.addView(
            SearchView(this).apply {
                // Int.MAX_VALUE lifts the SearchView's width limit so it can fill the toolbar, and
                // isIconified false shows it already expanded.
                maxWidth = Int.MAX_VALUE
                isIconified = false
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Returning true marks the event as handled, so the SearchView does not run
                    // its own submit action.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        viewModel.submitQuery(query)
                        hideSoftKeyboard()
                        return true
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        viewModel.changeQuery(newText)
                        return true
                    }
                })
            },
        )

        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // replacing it again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.searchListFrameLayout.id, GlobalSearchResultsFragment.newInstance(), GlobalSearchResultsFragment.TAG)
                .commit()
        }

        // A null result from get sends nothing to the handler.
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
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, GlobalSearchActivity::class.java)
    }
}
