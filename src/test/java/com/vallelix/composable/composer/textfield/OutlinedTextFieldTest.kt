/*
 * Renders OutlinedTextField with a value and no character limit in a bare ComponentActivity, then
 * reads every Text semantics property under its Compose root. @Config swaps in a plain Application
 * for the app's own, so no app start-up runs. The test expects no text at all.
 */
package com.vallelix.composable.composer.textfield

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutlinedTextFieldTest {

    @Test
    fun withoutACharacterLimitNoCounterIsShown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { OutlinedTextField(value = TextFieldValue("Hi"), onValueChange = { _, _ -> }) }
        shadowOf(Looper.getMainLooper()).idle()

        // setContent puts a ComposeView as the content's first child, and that view's first child
        // is the host implementing RootForTest. Any other layout fails one of these casts.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as RootForTest
        val texts = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(emptyList<String>(), texts)
    }
}
