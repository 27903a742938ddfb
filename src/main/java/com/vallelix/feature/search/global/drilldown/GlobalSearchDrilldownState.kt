/*
 * Holds the immutable state of the drilldown search screen: the rendered list, loading, paging and
 * empty-screen flags, the last error, and one-shot events for navigation, storage permission and
 * snackbars.
 */
package com.vallelix.feature.search.global.drilldown

import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.feature.search.global.SearchUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Identity comes from the UiStateWithIdDelegate, so copies made with copy get their identity from
 * that delegate.
 */
data class GlobalSearchDrilldownState(
    val results: List<SearchUiModel>,
    val isLoading: Boolean,
    val isLastPage: Boolean,
    val isInitialScreen: Boolean,
    val isEmptyContent: Boolean,
    val error: Throwable?,
    val navigateTo: OneShot<SearchNavigation>,
    val requestStoragePermission: OneShot<Unit>,
    val showSnackbar: OneShot<String>,
) : UiStateWithId by UiStateWithIdDelegate()
