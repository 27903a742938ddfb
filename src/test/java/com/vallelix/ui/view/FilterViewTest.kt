/*
 * Builds a FilterView under a plain Application, as set by Config, so the app's own component is
 * not created. It checks that the text and prefix properties reach the inflated label views, and
 * that the prefix view becomes GONE once the prefix is empty.
 */
package com.vallelix.ui.view

import android.app.Application
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import nl.vallelix.libema.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterViewTest {

    private val view = FilterView(RuntimeEnvironment.getApplication())

    @Test
    fun inflatesItsLayoutThroughTheBindingAndShowsTheText() {
        view.text = "Groups"

        assertEquals("Groups", view.findViewById<TextView>(R.id.labelFilter)!!.text.toString())
    }

    @Test
    fun prefixIsShownOnlyWhileItHasText() {
        val prefix = view.findViewById<TextView>(R.id.prefixTextView)!!

        view.prefix = "Type:"
        assertEquals(View.VISIBLE, prefix.visibility)
        assertEquals("Type:", prefix.text.toString())

        // An empty string hides the prefix view; it does not just show blank text.
        view.prefix = ""
        assertEquals(View.GONE, prefix.visibility)
    }
}
