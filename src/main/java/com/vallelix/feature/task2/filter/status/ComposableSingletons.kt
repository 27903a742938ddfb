/*
 * Holds composable lambdas as fields of one object, so each is built once and can be passed around
 * without being recreated. Two of them render TaskStatusFilterBottomSheet, one with each starting
 * status filter. The other three draw small pieces of UI: a text label and two icons, all styled
 * from VallelixTheme.
 */
package com.vallelix.feature.task2.filter.status

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.feature.task2.filter.TaskFilterState
import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

// Shared composable lambdas used by the task status filter bottom sheet and its previews.
internal object `ComposableSingletons$TaskStatusFilterBottomSheetKt` {
  internal val `lambda$429663992`: @Composable () -> Unit = @Composable {
    TaskStatusFilterBottomSheet(TaskFilterState.StatusFilter.NONE)
  }

  /**
   * Same sheet as the lambda above, but starting with TO_DO selected instead of NONE.
   */
  internal val `lambda$-49917814`: @Composable () -> Unit = @Composable {
    TaskStatusFilterBottomSheet(TaskFilterState.StatusFilter.TO_DO)
  }

  /**
   * The RowScope receiver means this lambda can only be invoked where a RowScope is in scope.
   */
  internal val `lambda$-728040825`: @Composable RowScope.() -> Unit = @Composable {  
    Text(stringResource(R.string.CLEAR), color = VallelixTheme.colorScheme.textSecondary, style = VallelixTheme.typography.textSmMedium)
  }

  internal val `lambda$758886477`: @Composable () -> Unit = @Composable {  
    // No modifier is passed, so the icon keeps the Material default size.
    Icon(painterResource(R.drawable.ic_chevron_left), stringResource(R.string.BACK), tint = VallelixTheme.colorScheme.fgQuinary)
  }

  internal val `lambda$797717340`: @Composable () -> Unit = @Composable {  
    // The arguments are positional: painter, content description, modifier, tint. The 16.dp size
    // makes this icon smaller than the back icon.
    Icon(painterResource(R.drawable.ic_x_close), stringResource(R.string.ACTION_REMOVE), Modifier.size(16.dp), VallelixTheme.colorScheme.fgQuinary)
  }
}
