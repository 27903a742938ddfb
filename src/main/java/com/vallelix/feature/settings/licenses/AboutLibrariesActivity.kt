/*
 * Builds the whole screen in Compose inside onCreate: the app theme wraps a full-size surface,
 * whose scaffold holds the title bar and passes its inner padding to the library list. Callers
 * start it through createIntent, which adds no extras, and the only state is the library list that
 * Compose remembers while the resource is read.
 */
package com.vallelix.feature.settings.licenses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.mikepenz.aboutlibraries.ui.compose.android.rememberLibraries
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer
import com.vallelix.feature.components.TopAppBar
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

// Host of the open source licences screen opened from SettingsAboutFragment: the libraries the app
// ships, read from res/raw/aboutlibraries.json, under a bar whose Up returns to About.
class AboutLibrariesActivity : AppCompatActivity() {

    companion object {
        /**
         * JvmStatic lets Java callers write AboutLibrariesActivity.createIntent(context) without
         * going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, AboutLibrariesActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is switched on before super.onCreate, so the window lays out behind the
        // system bars, and the insets set on the scaffold then decide what the content has to keep
        // clear of.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(
            ComposeView(this).apply {
                setContent {
                    VallelixTheme {
                        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                            // Content insets are limited to the horizontal and bottom safe-drawing
                            // edges, so the top safe-drawing inset is not part of the padding
                            // handed to the list.
                            Scaffold(
                                topBar = {
                                    TopAppBar(title = stringResource(R.string.SETTINGS_ABOUT_LICENSES), onNavigateUp = { finish() })
                                },
                                contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
                            ) { padding ->
                                // Read off the main thread; the list stays empty until the file is parsed.
                                val libraries by rememberLibraries(R.raw.aboutlibraries)
                                // The scaffold padding goes in as contentPadding, not as a padding
                                // modifier, so the container itself still fills the whole scaffold
                                // body.
                                LibrariesContainer(libraries, Modifier.fillMaxSize(), contentPadding = padding)
                            }
                        }
                    }
                }
            }
        )
    }
}
