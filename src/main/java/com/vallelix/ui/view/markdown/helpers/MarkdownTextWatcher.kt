/*
 * Keeps markdown spans from vanishing when editor text changes. Before each change it records
 * every span of five types with its start and end. After the change, each type that had spans
 * before and has none now gets its recorded spans set again at the old offsets, skipping any that
 * no longer fit. The watcher detaches from the editor while it does this, then attaches again
 * before passing the text to the afterTextChanged callback. onTextChanged is only forwarded.
 */
package com.vallelix.ui.view.markdown.helpers

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import com.vallelix.ui.view.markdown.MarkdownEditText
import com.vallelix.ui.view.markdown.spans.OrderedListItemSpan
import com.vallelix.util.helper.SimpleTextWatcher
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan

class MarkdownTextWatcher(
    private val markdownEditText: MarkdownEditText?,
    private val onTextChanged: (CharSequence, Int, Int, Int) -> Unit,
    private val afterTextChanged: (Editable) -> Unit
) : SimpleTextWatcher {

    /**
     * Snapshots taken in beforeTextChanged: each span with its pre-edit start and end. They are
     * overwritten on every change and read in afterTextChanged.
     */
    var strongEmphasisSpans: List<Triple<StrongEmphasisSpan, Int, Int>> = emptyList()
    var emphasisSpans: List<Triple<EmphasisSpan, Int, Int>> = emptyList()
    var orderedListItemSpans: List<Triple<OrderedListItemSpan, Int, Int>> = emptyList()
    var bulletListItemSpans: List<Triple<BulletListItemSpan, Int, Int>> = emptyList()
    var linkSpans: List<Triple<LinkSpan, Int, Int>> = emptyList()

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
        val spannable = SpannableString.valueOf(sequence)

        strongEmphasisSpans = spannable.getSpans(0, sequence.length, StrongEmphasisSpan::class.java)
            .map {
                Triple(it, spannable.getSpanStart(it), spannable.getSpanEnd(it))
            }
        emphasisSpans = spannable.getSpans(0, sequence.length, EmphasisSpan::class.java)
            .map {
                Triple(it, spannable.getSpanStart(it), spannable.getSpanEnd(it))
            }
        orderedListItemSpans = spannable.getSpans(0, sequence.length, OrderedListItemSpan::class.java)
            .map {
                Triple(it, spannable.getSpanStart(it), spannable.getSpanEnd(it))
            }
        bulletListItemSpans = spannable.getSpans(0, sequence.length, BulletListItemSpan::class.java)
            .map {
                Triple(it, spannable.getSpanStart(it), spannable.getSpanEnd(it))
            }
        linkSpans = spannable.getSpans(0, sequence.length, LinkSpan::class.java)
            .map {
                Triple(it, spannable.getSpanStart(it), spannable.getSpanEnd(it))
            }
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged.invoke(sequence, start, before, count)
    }

    override fun afterTextChanged(editable: Editable) {
        // Detached while spans are restored so edits made here do not call this watcher again.
        // With a null editor, nothing is detached or attached.
        markdownEditText?.removeTextChangedListener(this)

        val strongEmphasisSpansInEditable = editable.getSpans(0, editable.length, StrongEmphasisSpan::class.java)
        // Restores only when every span of this type is gone; if even one remains, none are
        // restored. Offsets are the pre-edit ones and are not shifted for inserted or deleted
        // text.
        if (strongEmphasisSpans.isNotEmpty() && strongEmphasisSpansInEditable.isEmpty()) {
            editable.removeExistingSpans(StrongEmphasisSpan::class.java)
            strongEmphasisSpans.forEach {
                editable.setSpan(it.first, it.second, it.third)
            }
        }

        val emphasisSpansInEditable = editable.getSpans(0, editable.length, EmphasisSpan::class.java)
        if (emphasisSpans.isNotEmpty() && emphasisSpansInEditable.isEmpty()) {
            editable.removeExistingSpans(EmphasisSpan::class.java)
            emphasisSpans.forEach {
                editable.setSpan(it.first, it.second, it.third)
            }
        }

        val orderedListItemSpansInEditable = editable.getSpans(0, editable.length, OrderedListItemSpan::class.java)
        if (orderedListItemSpans.isNotEmpty() && orderedListItemSpansInEditable.isEmpty()) {
            editable.removeExistingSpans(OrderedListItemSpan::class.java)
            orderedListItemSpans.forEach {
                editable.setSpan(it.first, it.second, it.third)
            }
        }

        val bulletListItemSpansInEditable = editable.getSpans(0, editable.length, BulletListItemSpan::class.java)
        if (bulletListItemSpans.isNotEmpty() && bulletListItemSpansInEditable.isEmpty()) {
            editable.removeExistingSpans(BulletListItemSpan::class.java)
            bulletListItemSpans.forEach {
                editable.setSpan(it.first, it.second, it.third)
            }
        }

        val linkSpansInEditable = editable.getSpans(0, editable.length, LinkSpan::class.java)
        if (linkSpans.isNotEmpty() && linkSpansInEditable.isEmpty()) {
            editable.removeExistingSpans(LinkSpan::class.java)
            linkSpans.forEach {
                editable.setSpan(it.first, it.second, it.third)
            }
        }

        // Attached again before the callback, so changes the callback makes to the text go through
        // this watcher.
        markdownEditText?.addTextChangedListener(this)
        afterTextChanged.invoke(editable)
    }

    private fun Editable.setSpan(span: Any, from: Int, to: Int) {
        // Skips offsets past the edited text and reversed ranges. Example: bold recorded over 0..3
        // in "abc" and all text deleted. The length is 0 and 3 > 0, so the span is not set.
        if (from <= this.length && to <= this.length && from <= to) {
            // Exclusive at both ends, so text typed right at either edge of the restored span is
            // not styled by it.
            this.setSpan(span, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun <T> Editable.removeExistingSpans(type: Class<T>) {
        // Removes every span of the given class across the whole text.
        getSpans(0, length, type)?.forEach { removeSpan(it) }
    }
}
