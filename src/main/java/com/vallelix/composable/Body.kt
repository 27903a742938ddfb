/*
 * Renders a message body by choosing a renderer from the model's deleted state, markdown and
 * translation flags, and HTML flag, falling back to plain text. The plain-text path measures the
 * text off screen to see whether it overflows the line limit, cuts it to the visible part with an
 * ellipsis, and appends a more/less label before adding mention and URL annotations. The width
 * used for measuring starts as an estimate from the screen width and is replaced by the width
 * reported after layout, which measures the text again. Taps are mapped to a character offset
 * through the last layout result, and the mention, URL and body handlers all run on each tap.
 */
package com.vallelix.composable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.vallelix.composable.richtext.HtmlBodyAndroidView
import com.vallelix.composable.richtext.HtmlBodyComposable
import com.vallelix.feature.mentions.MentionsHelper
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Deletable
import com.vallelix.ui.models.HasAttachments
import com.vallelix.ui.models.HasBody
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Translatable
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compose.addLinkAnnotations
import com.vallelix.util.compose.getUrl
import nl.vallelix.libema.R
import kotlin.math.roundToInt

/**
 * The order of the checks matters: deleted content wins over every format, and markdown is used
 * only while no translation is active, so translated markdown falls through to the HTML or plain
 * path. The Android view HTML renderer is chosen only when useComposeHtml is false and the model
 * has attachments. maxLines, isExpandable and linkify reach only the plain-text path.
 */
@Composable
fun <T> Body(
    modifier: Modifier,
    model: T,
    maxLines: Int = Int.MAX_VALUE,
    isExpandable: Boolean = false,
    linkify: Boolean = true,
    isExpanded: Boolean = false, // needed for markdown only
    onBodyClick: (Message) -> Unit = {},
    onUserClick: (userId: String) -> Unit = {},
    onUrlClick: (url: String) -> Unit = {},
    onOptionsClick: (optionIndex: Int, optionAnswers: List<Int>) -> Unit = { _, _ -> },
    onVideoClick: (AttachmentUiModel.Video) -> Unit = {},
    onFileClick: (AttachmentUiModel.File) -> Unit = {},
    onAttachmentClick: (AttachmentUiModel) -> Unit = {},
    useComposeHtml: Boolean = true
) where T : HasBody, T : Translatable {
    if (model is Deletable && model.isDeleted()) {
        DeletedBodyText(modifier, model)
    } else if (model.body.isMarkdown && !model.isTranslationActive) {
        MarkdownBodyAndroidView(modifier, model, isExpanded, onBodyClick, onUrlClick)
    } else if (model.body.isHtml) {
        if (useComposeHtml || model !is HasAttachments) {
            HtmlBodyComposable(modifier, model, false, onUrlClick, onVideoClick = onVideoClick, onStartDownloadClick = onFileClick, onAttachmentClick = onAttachmentClick)
        } else {
            HtmlBodyAndroidView(modifier, model, onBodyClick, onUserClick, onUrlClick)
        }
    } else {
        BodyText(modifier, model, maxLines, isExpandable, linkify, onUserClick, onUrlClick, onBodyClick)
    }
}

/**
 * Padding in dp on each side, so it is doubled. For example, a 360dp screen at density 2 gives
 * 720px, minus 2 × 96px, for a 528px starting width.
 */
private const val AVERAGE_HORIZONTAL_PADDING = 48

/**
 * Fraction of bodyWidth; with a 500px body, a last visible line ending at 400px or more counts as
 * full.
 */
private const val LAST_LINE_OCCUPANCY_THRESHOLD = .8
/**
 * Extra characters cut when the last line is full, on top of the label length and the fixed 3.
 */
private const val ADDITIONAL_SPACE_FOR_MORE_TEXT = 2

@Composable
private fun <T> BodyText(
    modifier: Modifier,
    model: T,
    maxLines: Int,
    isExpandable: Boolean,
    linkify: Boolean,
    onUserClick: (userId: String) -> Unit = {},
    onUrlClick: (url: String) -> Unit = {},
    onBodyClick: (Message) -> Unit = {}
) where T : HasBody, T : Translatable {
    // Local expansion toggle, flipped only by the clickable label; it is a key for both remembered
    // values below.
    var isExpanded by remember { mutableStateOf(false) }
    // Stays null until the first layout, so taps before then do nothing.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    val bodyTextStyle = VallelixTheme.typography.textSmRegular
    val hyperlinkStyle = VallelixTheme.typography.textSmSemibold
        .copy(color = VallelixTheme.colorScheme.textBrandLink)
        .toSpanStyle()
    val expandHyperlinkStyle = hyperlinkStyle
    val showMore = stringResource(id = R.string.MORE)
    val showLess = stringResource(id = R.string.LESS)

    // TODO: using a remember can lead to inconsistent behavior when the context changes (screen rotation...)
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Remembered without keys, so it is computed once and only seeds bodyWidth until the real
    // width is known.
    val screenWidth = remember { with(density) { configuration.screenWidthDp.dp.toPx().roundToInt() } }
    val maxWidth = remember { (screenWidth - with(density) { AVERAGE_HORIZONTAL_PADDING.dp.toPx() } * 2).roundToInt() }
    var bodyWidth by remember { mutableIntStateOf(maxWidth) }

    // Measured again when the limit, expansion, model or measured width changes; the style and
    // label text are not keys.
    val bodyTextInfo by remember(maxLines, isExpanded, model, bodyWidth) {
        mutableStateOf(
            getBodyTextInfo(
                model = model,
                isExpanded = isExpanded,
                defaultRenderedLines = maxLines,
                textMeasurer = textMeasurer,
                bodyWidth = bodyWidth,
                bodyTextStyle = bodyTextStyle,
                showMoreText = showMore
            )
        )
    }

    // The body text comes first and the label is appended after it, so annotations added later use
    // offsets into bodyText.
    val annotatedString by remember(bodyTextInfo, isExpanded) {
        mutableStateOf(
            AnnotatedString.Builder().apply {
                append(bodyTextInfo.bodyText)
                if (bodyTextInfo.isShowMore) {
                    addShowMoreOrLessButton(
                        isExpandable = isExpandable,
                        isExpanded = isExpanded,
                        spanStyle = expandHyperlinkStyle,
                        showMoreText = showMore,
                        showLessText = showLess
                    ) {
                        // Changing this state invalidates bodyTextInfo and this string, so the
                        // text switches between cut and full.
                        isExpanded = !isExpanded
                    }
                }
                with(MentionsHelper) { addUserMentionAnnotations(model.body.mentions, hyperlinkStyle) }
                if (linkify) {
                    // Links are looked for in the displayed text, which may be cut and end in
                    // "...".
                    addLinkAnnotations(bodyTextInfo.bodyText, hyperlinkStyle)
                }
            }.toAnnotatedString()
        )
    }

    Text(
        text = annotatedString,
        modifier = modifier
            .pointerInput(annotatedString, textLayoutResult) {
                // The three handlers are independent, and each checks the same tap offset for its
                // own case.
                detectTapGestures(
                    onTap = { position ->
                        handleMentionsClick(textLayoutResult, position, annotatedString, onUserClick)
                        handleUrlClick(textLayoutResult, position, annotatedString, onUrlClick)
                        handleBodyClick(model, textLayoutResult, position, annotatedString, onBodyClick)
                    }
                )
            }
            .onGloballyPositioned {
                // The check avoids a state write on every layout; a real change sets off a new
                // measure.
                if (bodyWidth != it.size.width) {
                    bodyWidth = it.size.width
                }
            },
        color = VallelixTheme.colorScheme.textSecondary,
        onTextLayout = {
            textLayoutResult = it
        },
        style = bodyTextStyle
    )
}

@Composable
private fun DeletedBodyText(modifier: Modifier, deletable: Deletable) {
    // Nothing is shown when there is no deleted text.
    deletable.deletedText?.let {
        Text(
            text = it,
            modifier = modifier,
            color = VallelixTheme.colorScheme.textDisabled,
            style = VallelixTheme.typography.textSmRegular
        )
    }
}

/**
 * A space is added before the label. Only expandable bodies get a clickable link that switches
 * between the less and more labels. Other bodies always show the more label as styled text that
 * does not react to taps.
 */
private fun AnnotatedString.Builder.addShowMoreOrLessButton(
    isExpandable: Boolean,
    isExpanded: Boolean,
    spanStyle: SpanStyle,
    showMoreText: String,
    showLessText: String,
    onExpandClick: () -> Unit = {}
) {
    val expand = LinkAnnotation.Clickable(
        tag = "expand",
        styles = TextLinkStyles(style = spanStyle),
        linkInteractionListener = { onExpandClick() }
    )
    append(" ")
    if (isExpandable) {
        withLink(expand) {
            append(if (isExpanded) showLessText else showMoreText)
        }
    } else {
        withStyle(spanStyle) {
            append(showMoreText)
        }
    }
}

/**
 * Turns the tap into a character offset and passes on the user id of any mention found there.
 */
private fun handleMentionsClick(
    layoutResult: TextLayoutResult?,
    position: Offset,
    annotatedString: AnnotatedString,
    onUserClick: (userId: String) -> Unit
) {
    layoutResult?.let {
        val offset = it.getOffsetForPosition(position)
        val userId = with(MentionsHelper) { annotatedString.getMention(offset) }
        if (userId != null) {
            onUserClick(userId)
        }
    }
}

private fun handleUrlClick(
    layoutResult: TextLayoutResult?,
    position: Offset,
    annotatedString: AnnotatedString,
    onUrlClick: (url: String) -> Unit
) {
    layoutResult?.let {
        // Only a non-null URL at the tapped offset is passed on.
        annotatedString.getUrl(it.getOffsetForPosition(position))?.let {
            onUrlClick(it)
        }
    }
}

private fun handleBodyClick(
    model: Message,
    layoutResult: TextLayoutResult?,
    position: Offset,
    annotatedString: AnnotatedString,
    onBodyClick: (Message) -> Unit
) {
    layoutResult?.let {
        val offset = it.getOffsetForPosition(position)
        // The body callback fires only when no string annotation covers the tapped offset.
        if (annotatedString.getStringAnnotations(offset, offset).isEmpty()) {
            onBodyClick(model)
        }
    }
}

/**
 * Measures the full text at bodyWidth with the line limit. For example, with maxLines 3 and an
 * overflow, suppose line index 2 ends visibly at offset 120 and its right edge passes the
 * threshold. With a four-character label, 2 + 4 + 3 = 9 is subtracted, so characters 0–110 are
 * kept, trimmed, and "..." is added.
 */
private fun <T> getBodyTextInfo(
    model: T,
    isExpanded: Boolean,
    defaultRenderedLines: Int,
    textMeasurer: TextMeasurer,
    bodyWidth: Int,
    bodyTextStyle: TextStyle,
    showMoreText: String
): BodyTextInfo where T : HasBody, T : Translatable {
    var bodyText = model.body.fullText.toString()

    val textLayoutResult = textMeasurer.measure(
        text = bodyText,
        style = bodyTextStyle,
        constraints = Constraints(maxWidth = bodyWidth),
        maxLines = defaultRenderedLines
    )

    // Computed before looking at isExpanded, so an expanded body still reports overflow and keeps
    // its label, which then reads as less.
    val isShowMore = textLayoutResult.hasVisualOverflow

    // Only a collapsed, overflowing body is cut; in every other case the full text is used.
    if (isShowMore && !isExpanded) {
        var lastLineEndOffset = textLayoutResult.getLineEnd(
            lineIndex = textLayoutResult.lineCount - 1,
            visibleEnd = true
        )

        // Compares the line's right edge in pixels with the threshold to make room for the
        // appended label.
        if (textLayoutResult.getLineRight(textLayoutResult.lineCount - 1) >= bodyWidth * LAST_LINE_OCCUPANCY_THRESHOLD) {
            lastLineEndOffset -=
                ADDITIONAL_SPACE_FOR_MORE_TEXT + showMoreText.length + 3 // widen space and length of show more button
        }

        val trimmedBodyText = model.body.fullText.subSequence(0, lastLineEndOffset).toString().trim()

        bodyText = "$trimmedBodyText..."
    } else {
        bodyText = model.body.fullText.toString()
    }

    return BodyTextInfo(isShowMore, bodyText)
}

@Preview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
    }
}
