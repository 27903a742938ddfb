/*
 * Holds fixed composable lambdas for the empty files list: a full-width empty-state item with an
 * image, a title and a description, plus a preview of FilesListEmpty.
 */
package com.vallelix.feature.files.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.EmptyState
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

/**
 * Each lambda is a JvmField of an object, so it is built once and the same instance is reused on
 * every composition.
 */
internal object ComposableSingletonsFilesListEmptyKt {
  // Empty-state list item shown when there are no files.
  @JvmField public val filesEmptyStateItem: @Composable LazyItemScope.() -> Unit = {
    EmptyState(
        modifier = Modifier.fillMaxWidth(),
        image = painterResource(R.drawable.image_feed_empty),
        title = stringResource(R.string.NO_FILES_ADDED_YET),
        description = stringResource(R.string.LOOKS_LIKE_NO_ONES_ADDED_ANYTHING_YET),
    )
  }

  /**
   * Renders FilesListEmpty over the theme's tertiary alternate background.
   */
  @JvmField public val filesListEmptyPreview: @Composable () -> Unit = {
    FilesListEmpty(modifier = Modifier.background(VallelixTheme.colorScheme.bgTertiaryAlt))
  }
}
