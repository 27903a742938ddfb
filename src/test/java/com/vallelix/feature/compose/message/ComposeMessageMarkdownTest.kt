/*
 * Launches ComposeMessageActivity with the markdown editor enabled and checks that the markdown
 * edit field holds the very markwon object of the activity.
 */
package com.vallelix.feature.compose.message

import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.view.markdown.MarkdownEditText
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeMessageMarkdownTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theMarkdownComposerGivesItsEditorTheActivitysRenderer() {
        val intent = ComposeMessageActivity.newUpdateIntent(backend.application, backend.networkEid, null, isMobileMarkdownEditorEnabled = true)
        val activity = Robolectric.buildActivity(ComposeMessageActivity::class.java, intent).setup().get()

        // assertSame compares identity, so a separately built renderer, even with the same setup,
        // would fail this check.
        assertSame(activity.markwon, activity.findViewById<MarkdownEditText>(R.id.contentEditTextMarkDown).markwon)
    }
}
