/*
 * Shows a Compose list of roles and returns the chosen one to the caller. The view model loads
 * roles in onCreate, and the composable reads its UI state on each composition. A selection stores
 * the role's key and name as result extras with RESULT_OK and then finishes. A non-null error in a
 * new state shows a long toast. Toolbar home and back both leave with a reverse slide animation.
 */
package com.vallelix.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.vallelix.feature.integrations.role.Roles
import com.vallelix.feature.integrations.role.RolesUiModel
import com.vallelix.feature.integrations.role.RolesUiState
import com.vallelix.feature.integrations.role.RolesViewModel
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

class SelectRoleActivity : Hilt_SelectRoleActivity() {

    private val viewModel: RolesViewModel by viewModels()

    companion object {
        const val SELECT_ROLE_REQUEST_CODE = 503

        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, SelectRoleActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Edge-to-edge is enabled before super.onCreate, so the window is already set up when the
        // content view is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContentView(
            ComposeView(this).apply {
                setContent {
                    ContentContainer()
                }
            }
        )

        // This runs after the content is set and on every onCreate, so roles reload after
        // recreation.
        viewModel.loadRoles()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar home goes through onBackPressed so that it gets the same slide-back animation as
        // a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Applies the backward slide animation when leaving the screen.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_back_in, R.anim.activity_slide_back_out)
    }

    @Composable
    private fun ContentContainer() {
        VallelixTheme {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                val state = viewModel.observeUiState().value
                // This runs only when the state changes, so a recomposition with the same state does
                // not show the toast again.
                LaunchedEffect(state) {
                    handleEvents(state)
                }

                // Navigating up calls finish directly, without the slide-back animation, and sets
                // no result, so the caller receives Android's default RESULT_CANCELED.
                Roles(
                    state = state,
                    onNavigateUp = {
                        finish()
                    },
                    onRoleSelected = { role ->
                        setResult(role)
                        finish()
                    }
                )
            }
        }
    }

    /**
     * Callers must read the result under these exact extra keys.
     */
    private fun setResult(role: RolesUiModel) {
        Intent().apply {
            putExtra("SELECT_ROLE_ACTIVITY_RESULT_KEY", role.key)
            putExtra("SELECT_ROLE_ACTIVITY_RESULT_NAME", role.name)
        }.also {
            setResult(RESULT_OK, it)
        }
    }

    private fun handleEvents(state: RolesUiState) {
        // The toast appears only when the error lookup is non-null; any other state changes
        // nothing here.
        if (state.error.get(state) != null) {
            Toast.makeText(
                this,
                R.string.GENERAL_ERROR_DESCRIPTION,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
