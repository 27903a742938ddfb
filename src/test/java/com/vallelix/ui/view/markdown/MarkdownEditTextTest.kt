/*
 * Exercises MarkdownEditText under Robolectric, with a themed context and a Markwon renderer set
 * on the view. One test removes a numbered list item the way the ordered-list watcher would report
 * it, then checks that the remaining list keeps its number. The other checks that a link span
 * crossing a line break is written back as one markdown link per line.
 */
package com.vallelix.ui.view.markdown

import android.app.Application
import android.text.Spanned
import android.view.ContextThemeWrapper
import com.vallelix.ui.view.markdown.spans.OrderedListItemSpan
import io.noties.markwon.LinkResolverDef
import io.noties.markwon.Markwon
import io.noties.markwon.core.spans.LinkSpan
import nl.vallelix.libema.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarkdownEditTextTest {

    /**
     * Wraps the application in AppTheme so the view and Markwon are both built against that theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val renderer = Markwon.create(context)
    private val editText = MarkdownEditText(context).apply { setMarkwon(renderer) }

    @Test
    fun deletingTheOnlyItemOfTheLastNumberedListLeavesTheEarlierListNumbered() {
        editText.setText("\u200bone\n\u200btwo")
        val text = editText.text!!
        val firstList = OrderedListItemSpan(renderer.configuration().theme(), "1.", true)
        val lastList = OrderedListItemSpan(renderer.configuration().theme(), "1.", true)
        text.setSpan(firstList, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(lastList, 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The user deletes the second list's only item, as the ordered-list watcher reports it.
        text.delete(5, 9)
        editText.setSelection(5)

        // The two arrays differ only by lastList, the span whose only item was just deleted.
        editText.onRemoveOrderedListItem(arrayOf(firstList), arrayOf(firstList, lastList))

        assertEquals(listOf("1."), text.getSpans(0, text.length, OrderedListItemSpan::class.java).map { it.number })
    }

    @Test
    fun aMentionRunningOverALineBreakKeepsItsLinkInTheMarkdown() {
        editText.setText("hi Ann\nLee")
        editText.text!!.setSpan(
            LinkSpan(renderer.configuration().theme(), "https://x.test/u/7", LinkResolverDef()),
            3,
            10,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // Span 3 to 10 covers the name on both sides of the newline at index 6; the expected
        // markdown gives each line's part its own link with the same target and leaves the newline
        // outside both.
        assertEquals("hi [Ann](https://x.test/u/7)\n[Lee](https://x.test/u/7)", editText.getMarkdown())
    }
}
