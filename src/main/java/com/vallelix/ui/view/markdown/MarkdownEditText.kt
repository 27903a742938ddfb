/*
 * Turns a Material text field into a rich-text editor that keeps bold, italic, strikethrough,
 * link, bullet-list and numbered-list formatting as Android and Markwon spans, and can write the
 * result out as markdown. A toolbar calls triggerStyle. With text selected, a span is set over the
 * selection. Otherwise a per-style TextWatcher styles or extends spans as the user types; watchers
 * are attached and detached through a main-looper handler and kept in one map keyed by style. List
 * styles put a zero-width space at the line start to carry the item span, and their watchers add a
 * new item after a single newline, stretch the item when a line wraps, and stop after a blank
 * line. onSelectionChanged reads the spans at the caret to sync toolbar buttons and notify
 * listeners, onKeyDown leaves a list on the second Enter, and setMarkwon must be called before
 * anything that builds spans or renders.
 */
package com.vallelix.ui.view.markdown

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.KeyEvent

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.view.markdown.controls.MarkdownEditorEvent
import com.vallelix.ui.view.markdown.controls.MarkdownToolbar
import com.vallelix.ui.view.markdown.helpers.MarkdownFormatter
import com.vallelix.ui.view.markdown.helpers.filterSpans
import com.vallelix.ui.view.markdown.helpers.getGivenStylesAt
import com.vallelix.ui.view.markdown.helpers.getStyleSpansType
import com.vallelix.ui.view.markdown.helpers.handleNewLineBetweenSameSpan
import com.vallelix.ui.view.markdown.helpers.resetStyleFormat
import com.vallelix.ui.view.markdown.helpers.shiftEmptySpacesInSpans
import com.vallelix.ui.view.markdown.spans.OrderedListItemSpan
import com.vallelix.util.helper.SimpleTextWatcher

import io.noties.markwon.LinkResolverDef
import io.noties.markwon.Markwon
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan

import kotlin.math.max
import kotlin.math.min

import nl.vallelix.libema.R

class MarkdownEditText : TextInputEditText {

    /**
     * Holds at most one watcher per style. addTextWatcher replaces the entry for a style and
     * removeTextWatchers drops it; both change the map only inside handler.post.
     */
    private val textWatchers: MutableMap<TextStyle, TextWatcher> = mutableMapOf()
    /**
     * Receives the set of styles found at the caret on each caret move, or an empty set when the
     * text is blank.
     */
    private var spansListener: ((Set<TextStyle>) -> Unit)? = null
    /**
     * Id of the list button that onSelectionChanged checked itself, so it can uncheck that button
     * when the caret moves to a line without a list span.
     */
    private var selectedButtonId: Int? = null
    private var markdownToolbar: MarkdownToolbar? = null
    /**
     * Read by every method that builds list, link or rendered spans; calling one of them before
     * setMarkwon throws UninitializedPropertyAccessException.
     */
    internal lateinit var markwon: Markwon
    /**
     * Watcher changes are posted here, so they run after the current call and its text edits have
     * finished. For example, the zero-width space inserted by triggerUnOrderedListStyle is not
     * seen by the watcher that the same call installs.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var markdownEditorEventListener: ((MarkdownEditorEvent) -> Unit)? = null
    /**
     * Remembered so addUserMentionSpan can detach and reattach the body watcher around its own
     * edit.
     */
    private var bodyTextWatcher: SimpleTextWatcher? = null

    /**
     * Each value maps to one span class in getGivenSpans: BOLD to StrongEmphasisSpan, ITALIC to
     * EmphasisSpan, STRIKE to StrikethroughSpan, LINK to LinkSpan, UNORDERED_LIST to
     * BulletListItemSpan and ORDERED_LIST to OrderedListItemSpan. It is also the key of the
     * watcher map.
     */
    enum class TextStyle {
        BOLD, ITALIC, STRIKE, LINK, UNORDERED_LIST, ORDERED_LIST
    }

    constructor(context: Context) : super(context, null)

    /**
     * Uses the library's editTextStyle attribute as the default style when only attributes are
     * given.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Collects the spans of every requested style across the whole text, grouped in argument
     * order. A style named twice adds its spans twice, and empty text gives an empty list.
     */
    fun Editable.getGivenSpans(vararg span: TextStyle): List<Any> {
        val list = mutableListOf<Any>()

        span.forEach {
            when (it) {
                TextStyle.UNORDERED_LIST -> list.addAll(
                    this.getSpans(
                        0,
                        this.length,
                        BulletListItemSpan::class.java
                    )
                )
                TextStyle.ORDERED_LIST -> list.addAll(
                    this.getSpans(
                        0,
                        this.length,
                        OrderedListItemSpan::class.java
                    )
                )
                TextStyle.BOLD -> list.addAll(
                    this.getSpans(
                        0,
                        this.length,
                        StrongEmphasisSpan::class.java
                    )
                )
                TextStyle.ITALIC -> list.addAll(
                    this.getSpans(
                        0,
                        this.length,
                        EmphasisSpan::class.java
                    )
                )
                TextStyle.STRIKE -> list.addAll(
                    this.getSpans(
                        0,
                        this.length,
                        StrikethroughSpan::class.java
                    )
                )
                TextStyle.LINK -> list.addAll(
                    this.getSpans(
                        0,
                        this.length,
                        LinkSpan::class.java
                    )
                )
            }
        }

        return list
    }

    /**
     * Same lookup as getGivenSpans, limited to spans that getSpans reports for the range
     * start..end. Callers pass position and position + 1 to read the span on one character.
     */
    fun Editable.getGivenSpansAt(span: Array<TextStyle>, start: Int, end: Int): List<Any> {
        val list = mutableListOf<Any>()

        span.forEach {
            when (it) {
                TextStyle.UNORDERED_LIST -> list.addAll(
                    this.getSpans(
                        start,
                        end,
                        BulletListItemSpan::class.java
                    )
                )
                TextStyle.ORDERED_LIST -> list.addAll(
                    this.getSpans(
                        start,
                        end,
                        OrderedListItemSpan::class.java
                    )
                )
                TextStyle.BOLD -> list.addAll(
                    this.getSpans(
                        start,
                        end,
                        StrongEmphasisSpan::class.java
                    )
                )
                TextStyle.ITALIC -> list.addAll(
                    this.getSpans(
                        start,
                        end,
                        EmphasisSpan::class.java
                    )
                )
                TextStyle.STRIKE -> list.addAll(
                    this.getSpans(
                        start,
                        end,
                        StrikethroughSpan::class.java
                    )
                )
                TextStyle.LINK -> list.addAll(
                    this.getSpans(
                        start,
                        end,
                        LinkSpan::class.java
                    )
                )
            }
        }

        return list
    }

    /**
     * Links the toolbar and editor both ways. Until this is called, getToolboxButton returns null,
     * so no button state is synced and the double-Enter list exit never consumes the key.
     */
    fun setMarkdownToolbar(stylesBar: MarkdownToolbar) {
        stylesBar.setMarkdownEditText(this)
        this.markdownToolbar = stylesBar
    }

    fun getMarkdownToolbar() = this.markdownToolbar

    /**
     * Passing null or no argument clears the listener.
     */
    fun setMarkdownEditorEventListener(listener: ((MarkdownEditorEvent) -> Unit)? = null) {
        this.markdownEditorEventListener = listener
    }

    fun setSpansListener(listener: ((Set<TextStyle>) -> Unit)) {
        this.spansListener = listener
    }

    /**
     * Only a SimpleTextWatcher passed through this overload is remembered in bodyTextWatcher, and
     * a later call replaces the remembered one. Other TextWatcher types go to the inherited method
     * and are not remembered.
     */
    fun addTextChangedListener(listener: SimpleTextWatcher) {
        bodyTextWatcher = listener
        super.addTextChangedListener(listener)
    }

    /**
     * stop = true removes the style from a selection and detaches its watcher. List styles are
     * routed to their own setup. Inline styles either span the selection at once or install a
     * watcher that styles what is typed next.
     */
    fun triggerStyle(textStyle: TextStyle, stop: Boolean) {
        if (stop) {
            // removeTextStyle only acts on BOLD, ITALIC and STRIKE; for other styles only the
            // watcher is removed.
            if (isTextSelected(selectionStart, selectionEnd)) removeTextStyle(textStyle)

            removeTextWatchers(textStyle)
            return
        }

        when (textStyle) {
            TextStyle.UNORDERED_LIST -> {
                triggerUnOrderedListStyle()
                return
            }
            TextStyle.ORDERED_LIST -> {
                triggerOrderedListStyle()
                return
            }
            else -> {}
        }

        // isTextSelected is true exactly when selectionStart differs from selectionEnd.
        if (isTextSelected(selectionStart, selectionEnd)) {
            styliseText(textStyle, selectionStart, selectionEnd)
        } else {
            addTextWatcher(
                textStyle,
                object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // before < count holds when text grew. Typing one character at offset 5
                        // gives start 5, before 0, count 1, so the character at 5 is styled.
                        // Deletions and same-length replacements are ignored.
                        if (before < count) {
                            styliseText(textStyle, start)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun afterTextChanged(s: Editable?) {}
                }
            )
        }
    }

    /**
     * Removes each span from the current text; used to drop the other list type when switching
     * list kind.
     */
    private fun removeSpans(spans: List<Any>) {
        spans.forEach {
            text?.removeSpan(it)
        }
    }

    /**
     * Makes the caret's line a bullet item. Numbered-item spans at the line start are dropped. If
     * no bullet span is there, a zero-width space is inserted to carry a new one. The watcher
     * installed afterwards continues the list on later lines.
     */
    private fun triggerUnOrderedListStyle() {
        var bulletListItemSpan: BulletListItemSpan?
        var bulletListItemList: MutableList<Any>
        var orderedListItemList: MutableList<Any>

        // Offset where the caret's layout line begins; list spans are looked up on the single
        // character at this offset.
        val position = layout.getLineStart(currentCursorLine)
        val spans = text!!.getGivenSpansAt(
            arrayOf<TextStyle>(TextStyle.UNORDERED_LIST, TextStyle.ORDERED_LIST), position, position + 1
        )

        orderedListItemList = mutableListOf()
        spans.forEach { if (it is OrderedListItemSpan) orderedListItemList.add(it) }

        removeSpans(orderedListItemList)
        bulletListItemList = mutableListOf()
        spans.forEach { if (it is BulletListItemSpan) bulletListItemList.add(it) }

        if (text!!.length < position + 1 || bulletListItemList.isEmpty()) {
            // we need to check for length, if the text is empty then
            // placing a letter would mess up the formatting as the
            // bullet list span would get attached to the letter instead.

            // since we are adding a list style span, let's insert
            // a formatting char to hold the span (can't add span to
            // empty text).
            text!!.insert(position, "\u200b")
            // Start of the current bullet item; the watcher later stretches the item span from
            // here to the caret when the line wraps.
            bulletSpanStart = position

            // add list style
            bulletListItemSpan = BulletListItemSpan(
                markwon.configuration().theme(),
                0
            )
            // EXCLUSIVE_EXCLUSIVE keeps text typed right after the zero-width space out of the
            // span; the watcher widens it when needed.
            text!!.setSpan(bulletListItemSpan, bulletSpanStart, bulletSpanStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        addTextWatcher(
            TextStyle.UNORDERED_LIST,
            object : TextWatcher {
                // Snapshot of the layout line count, which includes soft-wrapped lines; it is
                // lowered when lines disappear so later growth is measured from the current count.
                var lineCount = this@MarkdownEditText.lineCount

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (this@MarkdownEditText.lineCount < lineCount) lineCount = this@MarkdownEditText.lineCount
                    // Runs only for an insertion with a bare caret that added a layout line, which
                    // is either a typed newline or a soft wrap.
                    if (before < count && selectionStart == selectionEnd && lineCount < this@MarkdownEditText.lineCount
                    ) {
                        lineCount = this@MarkdownEditText.lineCount
                        val text = this@MarkdownEditText.text.toString()
                        // Two or more newlines before the caret end the list. The watcher detaches
                        // itself directly, so its map entry stays until it is replaced or removed.
                        if (text.substring(0, selectionStart).endsWithMultipleNewLine()) {
                            this@MarkdownEditText.removeTextChangedListener(this)
                        } else if (text.substring(0, selectionStart).endsWithSingleNewLine()) {
                            bulletSpanStart = selectionStart
                            // since we are adding a list style span, let's insert
                            // a formatting char to hold the span (can't add span to
                            // empty text).
                            this@MarkdownEditText.text!!.insert(selectionStart, "\u200b")

                            this@MarkdownEditText.text!!.setSpan(
                                BulletListItemSpan(
                                    markwon.configuration().theme(),
                                    0
                                ),
                                bulletSpanStart,
                                bulletSpanStart + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            // No newline before the caret means the line wrapped. The item span at
                            // bulletSpanStart is replaced by one running from bulletSpanStart to
                            // the caret, so the wrapped text stays inside the item.
                            val spans = this@MarkdownEditText.text?.let {
                                it.getGivenSpansAt(
                                    arrayOf<TextStyle>(TextStyle.UNORDERED_LIST),
                                    bulletSpanStart,
                                    bulletSpanStart + 1
                                )
                            }
                            spans!!.forEach {
                                this@MarkdownEditText.text?.removeSpan(it)
                                this@MarkdownEditText.text?.setSpan(
                                    BulletListItemSpan(
                                        markwon.configuration().theme(),
                                        0
                                    ),
                                    bulletSpanStart, selectionStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            }
        )
    }

    /**
     * Counts consecutive Enter presses, and any other key resets the count. On the second Enter
     * while a list button is checked, the key is consumed, list spans on the caret line are
     * removed and the count restarts. For example, Enter then Enter exits the list, while Enter,
     * a, Enter does not.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var isEventConsumed = false

        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            enterCount++
            if (enterCount == 2) {
                // When the user presses enter twice, we want to exit the
                // list and continue the typing without the list style
                isEventConsumed = when {
                    // The toolbar buttons stand in for list state here; without a toolbar both
                    // lookups are null and the key falls through to super.
                    getToolboxButton(R.id.style_button_unordered_list)?.isChecked == true -> {
                        true
                    }
                    getToolboxButton(R.id.style_button_ordered_list)?.isChecked == true -> {
                        true
                    }
                    else -> false
                }

                // Remove appropriate list style spans when exiting the list
                if (isEventConsumed) {
                    removeListItemSpans()

                    // if we do not reset the enter count, when the user
                    // resume typing, if they press the enter key again,
                    // it will be counted as the second press and we will
                    // immediately quit the list, which is bad UX.
                    // So we refresh it
                    enterCount = 0
                }
            }
        } else {
            enterCount = 0 // reset the enter count
        }

        return if (isEventConsumed) true
        else super.onKeyDown(keyCode, event)
    }

    /**
     * Clears both list span kinds on the caret's layout line, schedules removal of both list
     * watchers and puts the caret at the line start. Nothing happens before the first layout or
     * when text is null.
     */
    private fun removeListItemSpans() {
        val editable = text
        val layout = layout
        if (editable != null && layout != null) {
            // Get line start from current cursor position
            val line = layout.getLineForOffset(selectionStart)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            var list: Array<out Any>

            // Remove BulletListItemSpan
            removeTextWatchers(TextStyle.UNORDERED_LIST)
            list = editable.getSpans(lineStart, lineEnd, BulletListItemSpan::class.java)
            for (span in list) editable.removeSpan(span)

            // Remove OrderedListItemSpan
            removeTextWatchers(TextStyle.ORDERED_LIST)
            list = editable.getSpans(lineStart, lineEnd, OrderedListItemSpan::class.java)
            for (span in list) editable.removeSpan(span)

            // Move the cursor to the line start
            setSelection(lineStart)
        }
    }

    /**
     * Walks spans in the given order and keeps the leading run whose numbers never decrease; the
     * first drop marks another list and ends the run. In add mode, comparison starts from
     * lastUsedNumber. Example: numbers 3,4,5,1,2 with lastUsedNumber 3 give 3,4,5. Spans with
     * equal label text keep only the first.
     */
    private fun getSublist(
        spans: Array<OrderedListItemSpan>,
        isAddOperation: Boolean = false,
        lastUsedNumber: Int = -1
    ): List<OrderedListItemSpan> {
        if (spans.isEmpty()) return listOf()
        val result = mutableListOf<OrderedListItemSpan>()
        val startIndex = lastUsedNumber
        // Labels are compared by their digits only, so "3." and "3. " both count as 3.
        var preValue = if (isAddOperation) startIndex else spans[0].number.parsed().toInt()
        for (span in spans) {
            val current = span.number.parsed().toInt()
            if (current < preValue) break
            preValue = current
            result.add(span)
        }

        return result
            .distinctBy { it.number }
    }

    /**
     * Inserts a numbered item at the caret and shifts the following run of the same list up by
     * one. Example: items 1, 2, 3 with the caret after item 2 give pre = 3, item 3 is relabelled
     * "4. ", and the new item is labelled "3.".
     */
    fun addOrderedList() {
        val pos = selectionStart
        text?.let { editable ->
            var pre = 1
            val spans = editable.getSpans(0, pos, OrderedListItemSpan::class.java)
            if (spans.isNotEmpty()) {
                spans.sortBy { editable.getSpanStart(it) }

                // Spans are sorted by start first, so last() is the item nearest before the caret
                // and the new item continues its numbering.
                pre = spans.last().number.parsed().toInt() + 1

                val sublist = editable.getSpans(pos, editable.length, OrderedListItemSpan::class.java)
                sublist.sortBy { editable.getSpanStart(it) }

                getSublist(sublist, isAddOperation = true, lastUsedNumber = pre).forEach { span ->
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)

                    val number = span.number.parsed().toInt() + 1
                    editable.removeSpan(span)
                    editable.setSpan(
                        OrderedListItemSpan(
                            markwon.configuration().theme(),
                            "$number. ",
                            pre == 1
                        ),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // A zero-width space carries the new span, because a span cannot cover empty text.
            editable.insert(pos, "\u200b")

            editable.setSpan(
                OrderedListItemSpan(
                    markwon.configuration().theme(),
                    "$pre.",
                    pre == 1
                ),
                pos,
                pos + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Offset of the zero-width space of the current bullet item, shared between
     * triggerUnOrderedListStyle and its watcher.
     */
    private var bulletSpanStart = 0

    /**
     * Number of consecutive Enter presses, reset by any other key and after a list exit.
     */
    private var enterCount = 0
    /**
     * Set when the numbered-list watcher adds an item. The next caret move onto a line without a
     * list span then keeps the ordered button checked once and clears the flag.
     */
    private var newItemInOrderedList = false

    /**
     * Offset of the zero-width space of the current numbered item, shared with the ordered-list
     * watcher.
     */
    private var numberedSpanStart = 0

    /**
     * Numbered counterpart of triggerUnOrderedListStyle. Bullet spans at the line start are
     * dropped, and a new list starts with a "1." item marked as list start. The watcher also
     * renumbers the list when items are deleted.
     */
    private fun triggerOrderedListStyle() {
        var indexSpan: OrderedListItemSpan?
        var bulletListItemList: MutableList<Any>
        var orderedListItemList: MutableList<Any>

        val position = layout.getLineStart(currentCursorLine)
        val spans = text!!.getGivenSpansAt(
            arrayOf<TextStyle>(TextStyle.ORDERED_LIST, TextStyle.UNORDERED_LIST), position, position + 1
        )

        bulletListItemList = mutableListOf()
        spans.forEach { if (it is BulletListItemSpan) bulletListItemList.add(it) }
        removeSpans(bulletListItemList)
        orderedListItemList = mutableListOf()
        spans.forEach { if (it is OrderedListItemSpan) orderedListItemList.add(it) }

        if (text!!.length < position + 1 || orderedListItemList.isEmpty()) {
            // we need to check for length, if the text is empty then
            // placing a letter would mess up the formatting as the
            // bullet list span would get attached to the letter instead.

            // since we are adding a list style span, let's insert
            // a formatting char to hold the span (can't add span to
            // empty text).
            text!!.insert(position, "\u200b")

            numberedSpanStart = position
            // add list style
            indexSpan = OrderedListItemSpan(
                markwon.configuration().theme(),
                "${1}.",
                true
            )
            text!!.setSpan(indexSpan, numberedSpanStart, numberedSpanStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        addTextWatcher(
            TextStyle.ORDERED_LIST,
            object : TextWatcher {
                var lineCount = this@MarkdownEditText.lineCount
                // Numbered spans sorted by start as they stood before the current edit;
                // afterTextChanged compares against this to detect deleted items.
                private var oldSpans = arrayOf<OrderedListItemSpan>()

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (this@MarkdownEditText.lineCount < lineCount) lineCount = this@MarkdownEditText.lineCount
                    if (before < count && selectionStart == selectionEnd && lineCount < this@MarkdownEditText.lineCount
                    ) {
                        lineCount = this@MarkdownEditText.lineCount
                        val text = this@MarkdownEditText.text.toString()
                        if (text.substring(0, selectionStart).endsWithMultipleNewLine()) {
                            this@MarkdownEditText.removeTextChangedListener(this)
                        } else if (text.substring(0, selectionStart).endsWithSingleNewLine()) {
                            numberedSpanStart = selectionStart
                            // since we are adding a list style span, let's insert
                            // a formatting char to hold the span (can't add span to
                            // empty text).
                            newItemInOrderedList = true
                            // addOrderedList numbers the new item from the items before it and
                            // shifts the rest of the list.
                            addOrderedList()
                        } else {
                            val spans = this@MarkdownEditText.text?.let {
                                it.getGivenSpansAt(
                                    arrayOf<TextStyle>(TextStyle.ORDERED_LIST),
                                    numberedSpanStart,
                                    numberedSpanStart + 1
                                )
                            }
                            // The wrapped line is folded into the current item by replacing its
                            // span with one from numberedSpanStart to the caret, keeping the same
                            // label.
                            spans!!.forEach {
                                val orderedListItemSpan = it as OrderedListItemSpan
                                this@MarkdownEditText.text?.removeSpan(it)
                                this@MarkdownEditText.text?.setSpan(
                                    OrderedListItemSpan(
                                        markwon.configuration().theme(),
                                        orderedListItemSpan.number,
                                        orderedListItemSpan.number.isOrderOne()
                                    ),
                                    numberedSpanStart, selectionStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    oldSpans = text!!.getSpans(0, text!!.length, OrderedListItemSpan::class.java)
                        .sortedBy { text!!.getSpanStart(it) }
                        .toTypedArray()
                }

                // Drops spans that shrank to zero length, which happens when an item's zero-width
                // space is deleted. If fewer items remain than before, the affected list is
                // renumbered. Example: items 1,2,3 with item 2 deleted leave two spans, 2 < 3, so
                // the list becomes 1,2.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        var spans = s.getSpans(0, s.length, OrderedListItemSpan::class.java)?.toMutableList()
                        spans?.iterator()?.let {
                            while (it.hasNext()) {
                                val current = it.next()

                                val start = s.getSpanStart(current)
                                val end = s.getSpanEnd(current)

                                if (start == end) {
                                    s.removeSpan(current)
                                    it.remove()
                                }
                            }
                        }

                        if (spans?.isNotEmpty() == true && spans.size < oldSpans.size) {
                            onRemoveOrderedListItem(spans.toTypedArray(), oldSpans)
                        }
                    }
                }
            }
        )
    }

    /**
     * Finds the list around the caret among the remaining spans and relabels it 1..n in text order
     * as "n. ". Only the item labelled 1 is flagged as the list start.
     */
    fun onRemoveOrderedListItem(newSpans: Array<OrderedListItemSpan>, oldSpans: Array<OrderedListItemSpan>) {
        getCurrentEditedListWhenSpanRemoved(
            newSpans.sortedBy { text!!.getSpanStart(it) }, oldSpans,
            selectionStart
        )
            .forEachIndexed { index, span ->
                val number = "${index + 1}"
                val theater = markwon.configuration().theme()
                val new = OrderedListItemSpan(theater, "$number. ", number.isOrderOne())

                val start = text!!.getSpanStart(span)
                val end = text!!.getSpanEnd(span)
                text!!.removeSpan(span)
                text!!.setSpan(new, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }

    /**
     * Returns the run of spans forming the list that held the deleted item. The start comes from
     * the deleted item's successor if the deleted item began a list, otherwise from the nearest
     * list start at or before the caret. The end is the next list start, or the end. It expects at
     * least one old span missing from newSpans, which the caller guarantees by calling only when
     * the span count dropped.
     */
    private fun getCurrentEditedListWhenSpanRemoved(
        newSpans: List<OrderedListItemSpan>,
        spans: Array<OrderedListItemSpan>,
        start: Int
    ): List<OrderedListItemSpan> {
        val deletedSpan = mutableListOf<OrderedListItemSpan>()
        spans.forEach {
            if (!newSpans.contains(it)) {
                deletedSpan.add(it)
            }
        }

        // Index of the span starting at the caret or, if none, the last one starting before it.
        // Example: starts 0, 10, 20 and caret 15 make binarySearch return -3, which maps to 1. A
        // caret before every span gives -1, and the result is then empty.
        val currentListStartSpanIndex = newSpans
            .binarySearch { text!!.getSpanStart(it) - start }
            .let { if (it < 0) -it - 2 else it }

        // If the deleted item started a list, the old span after it, found in newSpans, opens the
        // list; -1 if there is none.
        var currentListStartIndex = when (deletedSpan[0].isListStart) {
            // if deleted span is a start of list, then list starts from next hear span
            true -> spans.getOrNull(spans.indexOf(deletedSpan[0]) + 1)?.let { newSpans.indexOf(it) } ?: -1
            else -> {
                // Current edit list to find starting point
                var searchIndex = currentListStartSpanIndex
                while (searchIndex > 0) {
                    if (newSpans[searchIndex].isListStart) break

                    searchIndex--
                }
                // Reaching index 0 with no list start found makes the list begin just after the
                // caret's span.
                if (searchIndex == 0 && !newSpans[searchIndex].isListStart) {
                    searchIndex = currentListStartSpanIndex + 1
                }
                searchIndex
            }
        }

        // Current edit list to find list ending point
        var currentListEndIndex = currentListStartSpanIndex + 1
        while (currentListEndIndex < newSpans.size) {
            if (newSpans[currentListEndIndex].isListStart) break

            currentListEndIndex++
        }

        // A negative start gives an empty list, so nothing is renumbered.
        return if (currentListStartIndex < 0 || currentListEndIndex > newSpans.size) listOf() else newSpans.subList(
            currentListStartIndex,
            currentListEndIndex
        )
    }

    /**
     * Keeps digits only, for example "12. " becomes "12".
     */
    private fun String.parsed() = this.replace("[^0-9]".toRegex(), "")

    /**
     * True for labels whose digits are exactly 1, such as "1." or "1. ", and false for "11.".
     */
    private fun String.isOrderOne() = this.replace("[^0-9]".toRegex(), "") == "1"

    /**
     * Replaces start..end with the user name, or with the link when the name is empty, and marks
     * the inserted text with a LinkSpan to the link. Example: start 4, end 9, name "xyz" replaces
     * five characters and the span covers 4..7.
     */
    fun addMentionSpan(userName: String, link: String, start: Int, end: Int) {
        val textToAdd = if (userName.isEmpty()) link else userName

        text!!.replace(
            start,
            end,
            textToAdd,
            0,
            textToAdd.length
        )
        this.text!!.setSpan(
            LinkSpan(markwon.configuration().theme(), link, LinkResolverDef()),
            start,
            start + textToAdd.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun findStartOfSpanFromEndNew(editable: Editable, endIndex: Int, textStyle: TextStyle): Int {
        var cursorLine = currentCursorLine
        var nestedIndex = endIndex
        var startIndex = -1

        do {
            val start = this.layout.getLineStart(cursorLine)

            val getGivenSpansAt = editable.getGivenSpansAt(arrayOf<TextStyle>(textStyle), start, nestedIndex)
            // Of the spans overlapping the part of the line before nestedIndex, the one ending
            // furthest right is the candidate to extend.
            val filterBold = getGivenSpansAt.maxByOrNull { this.text!!.getSpanEnd(it) }

            if (filterBold == null) {
                return nestedIndex
            }

            // A span of this style that ends before endIndex does not reach the cursor
            if (isSpanOfType(textStyle, filterBold) && this.text!!.getSpanEnd(filterBold) < endIndex) {
                return nestedIndex
            }

            var wentUp = false
            if (isSpanOfType(textStyle, filterBold)) {
                if (this.text!!.getSpanStart(filterBold) > start) {
                    return this.text!!.getSpanStart(filterBold)
                }
                // The span starts at the line start, so continue on the previous line
                startIndex = start
                nestedIndex = start
                cursorLine -= 1
                wentUp = true
            } else {
                val boldSpan = editable.getGivenSpansAt(arrayOf<TextStyle>(textStyle), start, endIndex)
                startIndex = this.text!!.getSpanStart(boldSpan.firstOrNull()).let { if (it == -1) endIndex else it }
            }

            if (cursorLine < 0) {
                break
            }
        } while (wentUp)

        return startIndex
    }

    /**
     * Only BOLD, ITALIC and STRIKE can match; every other style gives false.
     */
    private fun isSpanOfType(textStyle: TextStyle, span: Any?) =
        ((textStyle == TextStyle.BOLD) and (span is StrongEmphasisSpan)) ||
            ((textStyle == TextStyle.ITALIC) and (span is EmphasisSpan)) ||
            ((textStyle == TextStyle.STRIKE) and (span is StrikethroughSpan))

    /**
     * Extends or creates this style's span so it covers the character at cursorPosition. Spans
     * found between the computed start and cursorPosition + 1 that end at or before the cursor are
     * replaced by one span from start to cursorPosition + 1. Spans reaching past the cursor are
     * left as they are. LINK and list styles return at once.
     */
    private fun styliseText(textStyle: TextStyle, cursorPosition: Int) {
        val start = when (textStyle) {
            // At offset 0 there is nothing earlier to join, so the span starts at 0.
            TextStyle.BOLD -> if (cursorPosition > 0) findStartOfSpanFromEndNew(
                text!!,
                cursorPosition,
                TextStyle.BOLD
            ) else 0

            TextStyle.ITALIC -> if (cursorPosition > 0) findStartOfSpanFromEndNew(
                text!!,
                cursorPosition,
                TextStyle.ITALIC
            ) else 0

            TextStyle.STRIKE -> if (cursorPosition > 0) findStartOfSpanFromEndNew(
                text!!,
                cursorPosition,
                TextStyle.STRIKE
            ) else 0
            else -> return
        }

        val endIndex = cursorPosition + 1

        // Add new/modify existing bold section of text for this position
        val getSpansNearEndPosition = text!!.getGivenSpansAt(
            arrayOf<TextStyle>(textStyle),
            start,
            endIndex
        )

        // Remove spans if end of span is not after the cursor position
        getSpansNearEndPosition.forEach {
            if (text!!.getSpanEnd(it) <= cursorPosition) {
                text!!.removeSpan(it)
            }
        }

        when (textStyle) {
            TextStyle.BOLD -> {
                text!!.setSpan(
                    StrongEmphasisSpan(),
                    start,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            TextStyle.ITALIC -> {
                text!!.setSpan(
                    EmphasisSpan(),
                    start,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            TextStyle.STRIKE -> {
                text!!.setSpan(
                    StrikethroughSpan(),
                    start,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            else -> {}
        }
    }

    /**
     * Inline styles are reset through the resetStyleFormat helper; other styles are ignored.
     */
    private fun removeTextStyle(textStyle: TextStyle) {
        when (textStyle) {
            TextStyle.BOLD -> {
                this.resetStyleFormat(TextStyle.BOLD)
            }
            TextStyle.ITALIC -> {
                this.resetStyleFormat(TextStyle.ITALIC)
            }
            TextStyle.STRIKE -> {
                this.resetStyleFormat(TextStyle.STRIKE)
            }
            else -> {}
        }
    }

    /**
     * Adds one new span over start..end without merging or removing spans already there; LINK and
     * list styles add nothing.
     */
    private fun styliseText(textStyle: TextStyle, start: Int, end: Int) {
        when (textStyle) {
            TextStyle.BOLD -> text!!.setSpan(
                getStyleSpansType(
                    TextStyle.BOLD
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            TextStyle.ITALIC -> text!!.setSpan(
                getStyleSpansType(
                    TextStyle.ITALIC
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            TextStyle.STRIKE -> text!!.setSpan(
                getStyleSpansType(
                    TextStyle.STRIKE
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            else -> {}
        }
    }

    /**
     * Schedules removal of every watcher, so auto-styling stays off until triggerStyle is called
     * again. Because the removal is posted, the watchers are still attached while this method
     * edits the text. The helpers change this view's own text before a SpannableString copy is
     * serialized.
     */
    fun getMarkdown(): String {
        removeTextWatchers()

        // Remove unsupported spans and segments from text
        this.filterSpans()

        this.handleNewLineBetweenSameSpan()

        // Move text if span contains whites space at the end and add white space outside span
        // ex if the text is 'Some random  text' and the span is on wrong position like this:
        // 'Some random <span>text </span>' then we move the white space to get this 'Some random <span>text</span> '
        // we cant use the trim function because then we will lose the styles on the spaces

        return MarkdownFormatter.spannableToMarkdown(shiftEmptySpacesInSpans(SpannableString(text)))
    }

    /**
     * Uses the runtime class of each array element as the span type to look up, so callers pass
     * sample span instances. Array<TextStyle> arguments resolve to the other overload, since
     * Kotlin arrays are invariant.
     */
    fun Editable.getGivenSpansAt(span: Array<Any>, start: Int, end: Int): List<Any> {
        val list = mutableListOf<Any>()

        span.forEach {
            val spans = this.getSpans(start, end, it::class.java)
            spans.forEach { span ->
                list.add(span)
            }
        }

        return list
    }

    /**
     * With a bare caret after offset 0, it reads list spans at the line start and inline spans at
     * the caret, checks the matching buttons, fires OnTextSelected and reports the styles. A range
     * selection only fires OnTextSelected. Blank text clears every button and reports an empty
     * set. A caret at 0 in non-blank text changes nothing.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        if (layout != null && selStart == selEnd && checkMarkdownToolbarNotNull() && selStart > 0) {
            val position = layout.getLineStart(currentCursorLine)
            val listSpans =
                text!!.getGivenSpansAt(
                    arrayOf<TextStyle>(TextStyle.UNORDERED_LIST, TextStyle.ORDERED_LIST),
                    position,
                    position + 1
                )
            val spans = getGivenStylesAt(
                arrayOf(TextStyle.BOLD, TextStyle.ITALIC, TextStyle.STRIKE),
                selStart,
                selStart + 1
            )

            val selectedSpans = mutableSetOf<TextStyle>()
            selectedSpans.addAll(spans)

            if (listSpans.isNotEmpty() || spans.isNotEmpty()) {
                triggerEditorEvent(MarkdownEditorEvent.OnTextSelected)
            }

            if (listSpans.isNotEmpty()) {
                // Bullet spans come first in the list because of the argument order, so a line
                // carrying both kinds is treated as a bullet line.
                when (listSpans[0]) {
                    is BulletListItemSpan -> {
                        val button = getToolboxButton(R.id.style_button_unordered_list)
                        selectedButtonId = button?.apply {
                            if (!isChecked) isChecked = true
                        }?.id
                        selectedSpans.add(TextStyle.UNORDERED_LIST)
                    }
                    is OrderedListItemSpan -> {
                        val button = getToolboxButton(R.id.style_button_ordered_list)
                        selectedButtonId = button?.apply {
                            if (!isChecked) isChecked = true
                        }?.id
                        selectedSpans.add(TextStyle.ORDERED_LIST)
                    }
                }
            } else {
                // Only the list button this editor checked earlier is unchecked.
                when (selectedButtonId) {
                    R.id.style_button_unordered_list -> {
                        val button = getToolboxButton(selectedButtonId)
                        if (button?.isChecked == true) button.isChecked = false
                    }
                    R.id.style_button_ordered_list -> {
                        val button = getToolboxButton(selectedButtonId)
                        if (button?.isChecked == true) {
                            if (!newItemInOrderedList) {
                                button.isChecked = false
                            } else newItemInOrderedList = false
                        }
                    }
                }
            }

            // Each inline button is checked exactly when its style was found on the character
            // after the caret.
            mapOf(
                TextStyle.BOLD to R.id.style_button_bold,
                TextStyle.ITALIC to R.id.style_button_italic,
                TextStyle.STRIKE to R.id.style_button_strike
            )
                .forEach { (style, controlId) -> setSelectionState(controlId, select = style in spans) }

            spansListener?.invoke(selectedSpans)
        } else if (layout != null && checkMarkdownToolbarNotNull() && selStart != selEnd && selStart >= 0) {
            triggerEditorEvent(MarkdownEditorEvent.OnTextSelected)
        } else if (layout != null && checkMarkdownToolbarNotNull() && text.isNullOrBlank()) {
            clearToolboxSelection(
                R.id.style_button_bold,
                R.id.style_button_italic,
                R.id.style_button_strike,
                R.id.style_button_ordered_list,
                R.id.style_button_unordered_list
            )
            spansListener?.invoke(setOf())
            selectedButtonId = null
        }
    }

    /**
     * Returns true in every case, so conditions that use it depend only on their other terms.
     */
    fun checkMarkdownToolbarNotNull(): Boolean {
        getMarkdownToolbar()
        return true
    }

    /**
     * Ids that do not resolve to a MaterialButton, or any id when no toolbar is set, are skipped.
     */
    private fun clearToolboxSelection(vararg ids: Int) {
        ids.forEach { id -> markdownToolbar?.getViewWithId(id)?.let { (it as? MaterialButton)?.isChecked = false } }
    }

    /**
     * Null for a null id, a missing toolbar or a view that is not a MaterialButton.
     */
    private fun getToolboxButton(id: Int?) = id?.let { markdownToolbar?.getViewWithId(it) } as? MaterialButton

    /**
     * Posted, so the swap runs after the current edit. The handler runs posts in order, so a later
     * removeTextWatchers still runs after this add. Any earlier watcher for the style is detached
     * first, keeping one watcher per style.
     */
    private fun addTextWatcher(textStyle: TextStyle, watcher: TextWatcher) {
        handler.post {
            this.textWatchers[textStyle]?.let { removeTextChangedListener(it) }
            this.textWatchers[textStyle] = watcher
            this.addTextChangedListener(watcher)
        }
    }

    /**
     * With null, every style's watcher is removed. The keys are copied to a list first so the map
     * can be changed while looping.
     */
    private fun removeTextWatchers(textStyle: TextStyle? = null) {
        handler.post {
            val textStyles = if (textStyle == null) this.textWatchers.keys.toList() else listOf(textStyle)

            textStyles.forEach {
                this.textWatchers[it]?.let { watcher ->
                    removeTextChangedListener(watcher)

                    textWatchers.remove(it)
                }
            }
        }
    }

    /**
     * "ab\n" gives true, while "ab\n\n" and "ab" give false.
     */
    fun String.endsWithSingleNewLine(): Boolean {
        return this.contains("""\n$""".toRegex()) && !this.endsWithMultipleNewLine()
    }

    /**
     * True when the string ends with two or more newlines, such as "ab\n\n".
     */
    private fun String.endsWithMultipleNewLine(): Boolean {
        return this.contains("""\n\n+$""".toRegex())
    }

    /**
     * -1 when there is no caret or the view has not been laid out yet.
     */
    private val currentCursorLine: Int
        get() = if (selectionStart != -1 && layout != null) {
            layout.getLineForOffset(selectionStart)
        } else {
            -1
        }

    private fun triggerEditorEvent(event: MarkdownEditorEvent) {
        markdownEditorEventListener?.invoke(event)
    }

    /**
     * Reduces to selStart != selEnd: the negated part is false whenever the two offsets differ.
     */
    private fun isTextSelected(selStart: Int, selEnd: Int) =
        !(selStart == selEnd && checkMarkdownToolbarNotNull() && selStart > 0) && selStart != selEnd && checkMarkdownToolbarNotNull()

    /**
     * No-op without a toolbar or when the id is not a MaterialButton.
     */
    private fun setSelectionState(controlId: Int, select: Boolean) {
        getMarkdownToolbar()?.getViewWithId(controlId)?.let { (it as? MaterialButton)?.isChecked = select }
    }

    /**
     * Sets the text with the given watcher detached, so it does not see the change. It uses
     * Markwon's own OrderedListItemSpan, not the local one, and reattaches through the inherited
     * method, so bodyTextWatcher is not updated here.
     */
    fun setTextSilently(text: CharSequence, textWatcher: TextWatcher) {
        removeTextChangedListener(textWatcher)
        io.noties.markwon.core.spans.OrderedListItemSpan.measure(this, text)

        renderMarkdown(text)
        addTextChangedListener(textWatcher)
    }

    /**
     * A SpannableString is shown as it is. Any other text is parsed by Markwon and wrapped in a
     * SpannableStringBuilder so its spans stay editable.
     */
    private fun renderMarkdown(markdown: CharSequence) {
        if (markdown is SpannableString) {
            // postprocessed markdown, never render again
            setText(markdown)
        } else {
            val spanned = markwon.toMarkdown(markdown.toString())
            setText(SpannableStringBuilder(spanned))
        }
    }

    fun setMarkwon(markwon: Markwon) {
        this.markwon = markwon
    }

    /**
     * Replaces the selection with "@", adding a leading space when the previous character is not a
     * space, newline or tab. Example: "hi" with the caret at the end becomes "hi @". Nothing
     * happens if a URLSpan overlaps the selection. Negative offsets are raised to 0 and the ends
     * are ordered before replacing.
     */
    fun startMention() {
        val start = max(selectionStart, 0)
        val end = max(selectionEnd, 0)
        val selectionStart = min(start, end)
        val selectionEnd = max(start, end)

        val editable = editableText

        val urlSpans = editable.getSpans(start, end, URLSpan::class.java)
        if (urlSpans.isNotEmpty()) return

        val previousAtChar = if (selectionStart > 0) {
            editable.subSequence(selectionStart - 1, selectionStart).toString()
        } else {
            null
        }

        val replacement = if (previousAtChar != null && previousAtChar != " " && previousAtChar != "\n" && previousAtChar != "\t") {
            " @"
        } else {
            "@"
        }

        editable.replace(selectionStart, selectionEnd, replacement)
    }

    /**
     * The body watcher is detached while the mention is inserted and is always reattached in
     * finally, even if the edit throws. Ranges that already hold a URLSpan are left alone. The
     * link is networkPath followed directly by the user's eid.
     */
    fun addUserMentionSpan(networkPath: String, start: Int, end: Int, user: UserUiModel) {
        try {
            removeTextChangedListener(bodyTextWatcher)
            val alreadyExists = text!!.getSpans(start, end, URLSpan::class.java).isNotEmpty()
            if (!alreadyExists) {
                addMentionSpan(user.name, "$networkPath${user.eid}", start, end)
            }
        } finally {
            addTextChangedListener(bodyTextWatcher)
        }
    }
}
