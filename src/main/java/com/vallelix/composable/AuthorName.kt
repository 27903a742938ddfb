/*
 * Renders an author's name and pronoun as one clickable Compose text, using an annotated string
 * that is rebuilt only when the name, pronoun or style changes. Tapping it passes the author EID
 * to the caller.
 */
package com.vallelix.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.HasAuthor
import com.vallelix.ui.models.HasAuthorPronoun
import com.vallelix.util.CommonUtils
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Accepts any model that exposes both author and pronoun data; multiline allows up to three lines
 * instead of one, with an ellipsis past the limit.
 */
@Composable
fun <T> AuthorName(
    model: T,
    multiline: Boolean,
    onClick: (String) -> Unit = {},
) where T : HasAuthor, T : HasAuthorPronoun {
    // This quaternary-coloured span style goes to the annotated-string builder, apart from the
    // primary colour and semibold base style that Text sets below.
    val style = VallelixTheme.typography.textSmRegular.copy(color = VallelixTheme.colorScheme.textQuarterary).toSpanStyle()
    // Keyed on name, pronoun and style, so the annotated string is rebuilt only when one of them
    // changes, not on every recomposition.
    val annotated by remember(model.authorName, model.pronoun, style) {
        mutableStateOf(
            CommonUtils.buildUserNameAnnotatedString(
                model.authorName,
                model.pronoun,
                style
            )
        )
    }
    // onClick runs only when authorEid is non-null; with a null EID a tap does nothing.
    Row(
        modifier = Modifier.clickableNoRipple { model.authorEid?.let { onClick(it) } },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f, false) lets the text shrink within the row without forcing it to fill the
        // leftover width, so the ellipsis shows once space runs out.
        Text(
            text = annotated,
            modifier = Modifier
                .weight(1f, false),
            color = VallelixTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (multiline) 3 else 1,
            style = VallelixTheme.typography.textSmSemibold
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    // Renders a single-line name with fixed values in the preview theme.
    VallelixPreviewTheme {
        AuthorName(
            object : HasAuthor, HasAuthorPronoun {
                override val authorName: String
                    get() = "Name"
                override val authorEid: String
                    get() = ""
                override val pronoun: String
                    get() = ""
            }, multiline = false
        )
    }
}
