/*
 * Holds a preview composable that renders FilesListContent with five mock files from FilesUiMocks,
 * with ids file_1 to file_5 and titles Document_1.pdf to Document_5.pdf. The state passes three
 * false flags by position, with empty one-shot navigation and error events. The content gets a new
 * snackbar state, a remembered list state, zero padding, pull-to-refresh turned off and a no-op
 * click handler kept by remember across recompositions.
 */
package com.vallelix.feature.files.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelix.feature.files.FilesUiMocks
import com.vallelix.ui.composable.snackbar.SnackbarState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.viewmodel.rx.OneShot

/**
 * The object creates its lambda once and shares that instance wherever it is used.
 */
internal object ComposableSingletonsFilesListKt {
  // Sample content listing five mock files.
  @JvmField public val filesListPreview: @Composable () -> Unit = {
    val sampleFiles = (1..5).map { index ->
      FilesUiMocks.createFileUiModel(
        fileEid = "file_$index",
        title = "Document_$index.pdf"
      )
    }

    val state = FilesListState(
      false,
      false,
      false,
      files = sampleFiles,
      navigateTo = OneShot.empty(),
      error = OneShot.empty()
    )

    FilesListContent(
      modifier = Modifier
          .fillMaxSize()
          .background(VallelixTheme.colorScheme.bgPrimaryAlt),
      state = state,
      snackbarState = SnackbarState(),
      listState = rememberLazyListState(),
      values = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
      isBuiltInPullToRefresh = false,
      onItemClick = remember {
        {
        }
      },
    )
  }
}
