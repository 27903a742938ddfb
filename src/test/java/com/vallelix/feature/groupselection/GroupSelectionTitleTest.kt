/*
 * Checks the toolbar titles GroupSelectionActivity sets: the people filter type, which brings no
 * title, gets the default Filter by, while a news recipient picker shows the title it is given.
 */
package com.vallelix.feature.groupselection

import androidx.appcompat.widget.Toolbar
import com.vallelix.testing.SignedInBackend
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupSelectionTitleTest {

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
    fun aFilterWithoutATitleOfItsOwnIsTitledFilterBy() {
        backend.selectNetwork()
        // The people list opens its filter with a type that carries no title; a recipient picker brings its own.
        val filter = Robolectric.buildActivity(
            GroupSelectionActivity::class.java,
            GroupSelectionActivity.getIntent(backend.application, GroupSelectionCollectionType.PeopleFilter),
        ).setup().get()
        // Same activity with a type that carries its own title, built alongside so both toolbars
        // can be compared.
        val picker = Robolectric.buildActivity(
            GroupSelectionActivity::class.java,
            GroupSelectionActivity.getIntent(backend.application, GroupSelectionCollectionType.RecipientPickerForNews("Post to")),
        ).setup().get()

        // Read right after setup with no looper idling, so the titles must be set while the
        // activity is created.
        assertEquals("Filter by", filter.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("Post to", picker.findViewById<Toolbar>(R.id.toolbar).title)
    }
}
