package com.vallelix.controller.message

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Marks a mention of the user [eid] in a text and shows it in [highlightColor]. The text under the
 * span is the name as shown; the eid is what is sent.
 */
class MentionSpan(
    val eid: String,
    @ColorInt highlightColor: Int,
) : ForegroundColorSpan(highlightColor)
