/*
 * Shows a group's featured links and files in a sectioned list, driven by a Hilt view model whose
 * observed state feeds both the rendering and several side effects. FeaturedList starts loading
 * when a group id is given and passes the current state to FeaturedListContent. Its LaunchedEffect
 * blocks watch the navigation and error fields and turn them into onNavigateTo calls or a snackbar
 * that hides itself after a delay. FeaturedListContent picks the empty, skeleton or real list view
 * and lays the snackbar over it, above the bottom inset. RenderFeaturedList lays out a links
 * section and then a files section, each only when it has items.
 */
package com.vallelix.feature.featured

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.ContentLoadingAnimationWrapper
import com.vallelix.feature.files.list.FilesListLoading
import com.vallelix.ui.composable.snackbar.Snackbar
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.FileUiModel
import com.vallelix.ui.navigation.NavigateToBrowser
import com.vallelix.ui.navigation.NavigateToFilePreview
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.viewmodel.featured.FeaturedState
import com.vallelix.viewmodel.featured.FeaturedViewModelCo
import com.vallelix.viewmodel.featured.LinkUiModel
import kotlinx.coroutines.delay
import nl.vallelix.libema.R

/**
 * The onNavigateTo callback receives NavigateToBrowser or NavigateToFilePreview objects, and the
 * caller decides how to route them.
 */
@Composable
fun FeaturedList(
    modifier: Modifier = Modifier,
    groupEid: String? = null,
    values: PaddingValues = PaddingValues(),
    onNavigateTo: (Any) -> Unit
) {
    val viewModel: FeaturedViewModelCo = hiltViewModel()
    val state = viewModel.observeUiState()
    // The snackbar state lives here in remember, not in the view model, so it survives
    // recomposition but is lost when this composable leaves composition.
    val snackbarState = remember {
        mutableStateOf(SnackbarState())
    }
    // Keyed on groupEid, so initialize and loadData run again whenever the group changes.
    // initialize always runs first. Without a groupEid nothing is loaded.
    LaunchedEffect(groupEid) {
        val eid = groupEid ?: return@LaunchedEffect
        viewModel.initialize(eid)
        viewModel.loadData(eid)
    }
    FeaturedListContent(
        modifier = modifier,
        state = state.value,
        values = values,
        snackbarState = snackbarState.value,
        onLinkClick = viewModel::openLink,
        onFileClick = viewModel::previewFile
    )
    // The effect restarts whenever the navigateToUrl field changes. What its get returns for the
    // current state decides the outcome: a URL opens the browser, and null does nothing.
    LaunchedEffect(state.value.navigateToUrl) {
        state.value.navigateToUrl.get(state.value)?.let { url ->
            onNavigateTo(NavigateToBrowser(url = url))
        }
    }
    LaunchedEffect(state.value.navigateToFilePreview) {
        // The result destructures into the file and a network eid. A file whose url is null is
        // skipped without any navigation or message.
        state.value.navigateToFilePreview.get(state.value)?.let { (file, networkEid) ->
            file.url?.let { url ->
                onNavigateTo(
                    NavigateToFilePreview(
                        fileUrl = url,
                        fileName = file.title,
                        mimeType = file.mimeType,
                        networkEid = networkEid
                    )
                )
            }
        }
    }

    // Resources are read during composition because the coroutines below cannot read composition
    // locals; they use this reference to look up the message strings.
    val context = LocalResources.current
    LaunchedEffect(state.value.fileDownloadFailed) {
        state.value.fileDownloadFailed.get(state.value)?.let {
            snackbarState.value = SnackbarState(
                isVisible = true,
                data = SnackbarData(message = context.getString(R.string.ERROR_DOWNLOAD_FAILED))
            )
            // After 3000 ms only the visibility is turned off. copy keeps the message, so the text
            // does not change while the snackbar hides. If the key changes during the delay,
            // Compose cancels this coroutine and starts a new one.
            delay(3000)
            snackbarState.value = snackbarState.value.copy(isVisible = false)
        }
    }
    // Both error effects write the same snackbarState, so the later message replaces the earlier
    // one. The earlier effect's hide still fires on its own schedule: a message shown at 2000 ms
    // is hidden at 3000 ms if the other one was shown at 0 ms.
    LaunchedEffect(state.value.nonValidUrl) {
        state.value.nonValidUrl.get(state.value)?.let {
            snackbarState.value = SnackbarState(
                isVisible = true,
                data = SnackbarData(message = context.getString(R.string.GENERAL_ERROR_DESCRIPTION))
            )
            delay(3000)
            snackbarState.value = snackbarState.value.copy(isVisible = false)
        }
    }
}

@Composable
fun FeaturedListContent(
    modifier: Modifier,
    state: FeaturedState,
    values: PaddingValues,
    snackbarState: SnackbarState,
    onLinkClick: (LinkUiModel) -> Unit,
    onFileClick: (FileUiModel) -> Unit
) {
    Box(
        modifier = modifier
            .background(VallelixTheme.colorScheme.bgSecondaryAlt),
        contentAlignment = Alignment.TopStart
    ) {
        // The fallback is the empty view, the loading content is the skeleton, and the content is
        // the real list. The skeleton only appears while loading with no links and no files. Once
        // any item exists, the list stays visible during a reload.
        ContentLoadingAnimationWrapper(
            isLoading = state.isLoading && state.links.isEmpty() && state.files.isEmpty(),
            showFallback = !state.isLoading && state.links.isEmpty() && state.files.isEmpty(),
            fallbackContent = {
                FeaturedListEmpty(Modifier.fillMaxSize(), values)
            },
            loadingContent = {
                FilesListLoading(Modifier.fillMaxSize(), values)
            },
            content = {
                RenderFeaturedList(Modifier.fillMaxSize(), values, state, onLinkClick, onFileClick)
            }
        )
        // A negative y offset lifts the snackbar above the bottom content padding plus spacingLg.
        // For example, 56dp of bottom padding and 16dp of spacing move it up 72dp.
        Snackbar(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -(VallelixTheme.spacing.spacingLg + values.calculateBottomPadding())),
            state = snackbarState
        )
    }
}

@Composable
private fun RenderFeaturedList(
    modifier: Modifier,
    values: PaddingValues,
    state: FeaturedState,
    onLinkClick: (LinkUiModel) -> Unit,
    onFileClick: (FileUiModel) -> Unit
) {
    // contentPadding puts the insets inside the scrolling area, so the first and last items can
    // scroll clear of bars.
    LazyColumn(modifier = modifier, contentPadding = values) {
        if (state.links.isNotEmpty()) {
            item { FeaturedSectionHeader(stringResource(R.string.LABEL_LINK_plural)) }
            // Item keys must be unique across the whole LazyColumn. Duplicate linkIds, or a linkId
            // equal to a fileEid below, would clash because both sections share one key space.
            items(state.links, key = { it.linkId }) { link ->
                FeaturedLinkItem(
                    link = link,
                    onClick = { onLinkClick(link) }
                )
            }
        }

        if (state.files.isNotEmpty()) {
            // Files always come after links. Each header is emitted only when its section has
            // items, so an empty section leaves no orphan title.
            item { FeaturedSectionHeader(stringResource(R.string.LABEL_FILE_plural)) }
            items(state.files, key = { it.fileEid }) { file ->
                FeaturedFileItem(
                    file = file,
                    onClick = { onFileClick(file) }
                )
            }
        }
    }
}

@Composable
fun FeaturedSectionHeader(title: String) {
    // The horizontal padding matches spacingXl on both sides. The top gap is larger than the
    // bottom one so that the header sits closer to the items it introduces.
    Text(
        text = title,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = VallelixTheme.spacing.spacingXl,
                    top = VallelixTheme.spacing.spacingLg,
                    end = VallelixTheme.spacing.spacingXl,
                    bottom = VallelixTheme.spacing.spacingXs
                ),
        color = VallelixTheme.colorScheme.textQuarterary,
        style = VallelixTheme.typography.textXsRegular
    )
}

@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
    }
}
