/*
 * Shows a screen listing roles for the user to pick from. Roles wraps a top bar with up navigation
 * and a lazy list of rows built from the roles in the given state. Each row is drawn by RoleItem,
 * and a click passes that role's whole model back through onRoleSelected. A light and dark preview
 * renders two sample roles.
 */
package com.vallelix.feature.integrations.role

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelix.feature.components.TopAppBar
import com.vallelix.ui.compose.theme.getDefaultTextStyle
import com.vallelix.viewmodel.rx.OneShot

import nl.vallelix.libema.R

@Composable
internal fun Roles(
    state: RolesUiState? = null,
    onNavigateUp: () -> Unit,
    onRoleSelected: (RolesUiModel) -> Unit,
) {
    // Remembered at this level, not inside the Scaffold content, so the scroll position is kept
    // even while the list is not composed.
    val lazyListState = rememberLazyListState()
    // Only horizontal and bottom safe-drawing insets go to the content; the top is left to the top
    // bar.
    Scaffold(
        topBar = { TopAppBar(title = stringResource(R.string.SELECT_ROLE_TITLE), onNavigateUp = onNavigateUp) },
        contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
    ) { padding ->
        // Nothing to show until the roles are available
        val roles = state?.roles ?: return@Scaffold
        // Items are keyed by role.key, so Compose keeps each row's identity when the list changes;
        // keys must be unique, or LazyColumn throws.
        LazyColumn(
            modifier = Modifier.padding(padding),
            state = lazyListState,
            content = {
                items(
                    items = roles,
                    key = { role -> role.key },
                    itemContent = { role ->
                        RoleItem(role = role, onItemClick = onRoleSelected)
                    },
                )
            },
        )
    }
}

@Composable
fun RoleItem(role: RolesUiModel, onItemClick: (RolesUiModel) -> Unit) {
    // clickable comes before padding, so the padded area around the texts also takes clicks across
    // the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(role) }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both texts align by their last baseline, so the 15sp name and the 14sp count share one
        // text line even though the Row aligns to Top.
        Text(
            modifier = Modifier
                .alignBy(LastBaseline),
            text = role.displayName,
            style = getDefaultTextStyle().copy(
                color = colorResource(R.color.message_primary_text_color),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        // The user count sits 10dp after the name, smaller and in the secondary color.
        Text(
            modifier = Modifier
                .padding(start = 10.dp)
                .alignBy(LastBaseline),
            text = role.displayNumUsers,
            style = getDefaultTextStyle().copy(
                color = colorResource(R.color.message_secondary_text_color),
                fontSize = 14.sp,
            ),
        )
    }
}

@PreviewLightDark
@Composable
private fun RolesPreview() {
    // Two sample roles with distinct keys, not loading and with no error.
    val state = RolesUiState(
        roles = listOf(
            RolesUiModel(
                key = "1",
                name = "admin",
                displayName = "Administrator",
                displayNumUsers = "1 user",
            ),
            RolesUiModel(
                key = "2",
                name = "member",
                displayName = "Member",
                displayNumUsers = "2 users",
            ),
        ),
        isLoading = false,
        error = OneShot.empty(),
    )
    // The callbacks do nothing, because the preview only checks layout.
    Roles(
        state = state,
        onNavigateUp = {},
        onRoleSelected = {},
    )
}
