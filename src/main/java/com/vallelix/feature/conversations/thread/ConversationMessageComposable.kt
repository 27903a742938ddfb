/*
 * Renders one message row of a conversation thread with Jetpack Compose: an optional separator,
 * then either a centred announcement line or a private message split into a text-and-files card
 * and a stack of image cards. ConversationMessage picks the branch from the message type. Each
 * card's side (end for own messages, start for others), background colour and corner shape come
 * from shared helpers. The corners on the sender's side shrink to 2dp where a neighbouring card or
 * message by the same author joins it. Taps on links, files and images go to the caller's
 * callbacks, and a long press on text copies the body to the clipboard with a toast.
 */
package com.vallelix.feature.conversations.thread

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.compose.theme.getDefaultTextStyle
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.util.Logger
import com.vallelix.util.compose.ClickableTextComposable
import com.vallelix.util.compose.getUrl
import com.vallelix.util.compose.linkify
import com.vallelix.util.compose.NetworkColorsComposableUtils
import com.vallelix.util.compose.VallelixPreviewTheme
import kotlin.text.trim
import nl.vallelix.libema.R

/**
 * A run of spaces ending in a non-breaking space, appended to the body text and to file sizes. The
 * timestamp is drawn over the bottom-end corner of the same box, so this run widens the last text
 * line to leave room for it.
 */
private const val PADDING = "                   \u00a0"

@Composable
fun ConversationMessage(
    message: ConversationMessageUiModel,
    hideSenderName: Boolean,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onUriClick: (Uri) -> Unit
) {
    // Any separator in beforeSeparator is drawn first, even for types that fall to the warning
    // branch and show nothing else.
    Column(Modifier.fillMaxWidth()) {
        message.beforeSeparator?.let {
            AnnouncementSeparator(it)
        }

        when (message.type) {
            MessageModel.Type.PRIVATE -> {
                // Top gap before the message: grid_4 when isNextMessageSameAuthor is set and
                // grid_16 otherwise, so a run of messages from one author sits close together.
                Spacer(Modifier.height(if (message.isNextMessageSameAuthor) dimensionResource(id = R.dimen.grid_4) else dimensionResource(id = R.dimen.grid_16)))
                // Text and files come before images. A message with both gets a text card followed
                // by one card per image, and their shared corners are tightened in TextContent and
                // ImagesContent.
                TextContentContainer(message, hideSenderName, onAttachmentClick, onUriClick)
                ImageContentContainer(message, hideSenderName, onAttachmentClick)
            }
            MessageModel.Type.ANNOUNCEMENT -> {
                AnnouncementSeparator(message.body)
            }
            else -> Logger.reportWarning(message = "Unknown message type for conversation: ${message.type.type}")
        }
    }
}

/**
 * Skips the text card when there is neither body nor files, so an image-only message shows only
 * its image cards.
 */
@Composable
private fun TextContentContainer(
    model: ConversationMessageUiModel,
    hideSenderName: Boolean,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onUriClick: (Uri) -> Unit
) {
    if (model.body.isNotEmpty() || model.files.isNotEmpty()) {
        // fillMaxWidth followed by wrapContentWidth lets the card keep its own width and sit at
        // the end for own messages or the start for others.
        TextContent(
            Modifier.fillMaxWidth().wrapContentWidth(getHorizontalAlignmentByPerson(model)),
            model,
            hideSenderName,
            onAttachmentClick,
            onUriClick
        )
    }
}

/**
 * Declared on ColumnScope so the image cards can use Column.align for the same sender-based side
 * as the text card.
 */
@Composable
private fun ColumnScope.ImageContentContainer(
    model: ConversationMessageUiModel,
    hideSenderName: Boolean,
    onAttachmentClick: (AttachmentUiModel) -> Unit
) {
    if (model.images.isNotEmpty()) {
        ImagesContent(
            Modifier.align(getHorizontalAlignmentByPerson(model)),
            hideSenderName,
            model,
            onAttachmentClick
        )
    }
}

@Composable
private fun TextContent(
    modifier: Modifier,
    model: ConversationMessageUiModel,
    hideSenderName: Boolean,
    onAttachmentClick: (AttachmentUiModel) -> Unit,
    onUriClick: (Uri) -> Unit
) {
    val maxHorizontalSpacing = dimensionResource(id = R.dimen.grid_40)
    val cardRadius = dimensionResource(id = R.dimen.grid_16)
    // Own messages are indented at the start by grid_40 and others at the end, so a bubble never
    // spans the full row. Both margins are cached per value of model.me.
    val startCardMargin = remember(model.me) { if (model.me) maxHorizontalSpacing else 0.dp }
    val endCardMargin = remember(model.me) { if (model.me) 0.dp else maxHorizontalSpacing }
    // The keys omit cardRadius although the shape reads it; a change to it alone keeps the cached
    // shape.
    val cardShape = remember(model.me, model.isPreviousMessageSameAuthor, model.isNextMessageSameAuthor, model.images.isNotEmpty()) {
        // The bottom-side flag is also set when images follow, so the text card's corner facing
        // the first image is tightened even if the previous message is by someone else.
        getCardRoundedCornerShape(model.isPreviousMessageSameAuthor || model.images.isNotEmpty(), model.isNextMessageSameAuthor, model.me, cardRadius)
    }
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    Card(
        shape = cardShape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
        modifier = modifier
            .padding(
                start = startCardMargin,
                end = endCardMargin,
                bottom = 0.dp,
                top = 0.dp
            )
            .combinedClickable(
                onClick = {},
                onLongClick = {
                    copyTextToClipboard(model.body, clipboardManager, context)
                }
            )
    ) {
        Box(
            modifier = Modifier
                .background(getMessageBackgroundColor(model.me))
                .padding(
                    top = dimensionResource(id = R.dimen.grid_16),
                    start = dimensionResource(id = R.dimen.grid_16),
                    end = dimensionResource(id = R.dimen.grid_16),
                    bottom = dimensionResource(id = R.dimen.grid_16)
                )
        ) {
            // CardContent runs in this Box's scope so its timestamp can align to the box's
            // bottom-end corner over the column.
            CardContent(model, hideSenderName, onAttachmentClick, onUriClick)
        }
    }
}

@Composable
private fun BoxScope.CardContent(model: ConversationMessageUiModel, hideSenderName: Boolean, onAttachmentClick: (AttachmentUiModel) -> Unit, onUriClick: (Uri) -> Unit) {
    Column {
        // The sender name is shown only on others' messages, and only when the caller does not ask
        // to hide it.
        if (!model.me && !hideSenderName) {
            SenderName(model.senderName)
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.grid_4)))
        }
        if (model.body.isNotEmpty()) {
            // Built once per body string. Tap offsets are looked up in this unpadded text, which
            // works because PADDING is only appended after it.
            val messageText = getLinkAnnotatedString(model.body)
            val clipboardManager = LocalClipboardManager.current
            val context = LocalContext.current
            ClickableTextComposable(
                text = messageText + AnnotatedString(PADDING),
                color = colorResource(id = R.color.black_text),
                fontSize = 15.sp,
                onClick = { offset ->
                    messageText.getUrl(offset)?.let { url -> onUriClick(Uri.parse(url)) }
                },
                onLongClick = {
                    copyTextToClipboard(model.body, clipboardManager, context)
                }
            )
        }
        // Extra grid_4 gap between body and files only when both are present. Every file also gets
        // its own grid_8 spacer above it.
        if (model.body.isNotEmpty() && model.files.isNotEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.grid_4)))
        }
        if (model.files.isNotEmpty()) {
            model.files.forEach { file ->
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.grid_8)))
                FileContent(file, onAttachmentClick)
            }
        }
    }
    // Drawn as a sibling of the column and aligned to the bottom end, so it overlaps the last line
    // of body or file size, which PADDING keeps clear.
    Text(
        text = model.timestamp,
        fontSize = 13.sp,
        style = getDefaultTextStyle(),
        color = colorResource(
            if (model.me) {
                R.color.conversations_own_timestamp
            } else {
                R.color.conversations_others_timestamp
            }
        ),
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.grid_4)).align(Alignment.BottomEnd)
    )
}

/**
 * The same modifier, carrying the sender-side alignment, is reused for every image, each at 85% of
 * the row width.
 */
@Composable
private fun ImagesContent(
    modifier: Modifier,
    hideSenderName: Boolean,
    model: ConversationMessageUiModel,
    onAttachmentClick: (AttachmentUiModel) -> Unit
) {
    model.images.forEachIndexed { index, image ->
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.grid_4)))
        ImageContent(
            modifier = modifier.fillMaxWidth(.85f),
            senderName = if (model.me || hideSenderName) "" else model.senderName,
            image = image,
            isMe = model.me,
            isPreviousMessageSameAuthor = !(!model.isPreviousMessageSameAuthor && index >= model.images.lastIndex),
            isNextMessageSameAuthor = model.isNextMessageSameAuthor || model.body.isNotEmpty() && index == 0,
            onImageClick = onAttachmentClick
        )
    }
}

/**
 * One image attachment in a bubble-shaped card, with an optional sender header above a cropped
 * preview and the timestamp overlaid in white. The whole card is clickable and passes the image to
 * onImageClick.
 */
@Composable
internal fun ImageContent(
    modifier: Modifier,
    senderName: String,
    image: AttachmentUiModel.Image,
    isMe: Boolean,
    isPreviousMessageSameAuthor: Boolean,
    isNextMessageSameAuthor: Boolean,
    onImageClick: (AttachmentUiModel) -> Unit
) {
    val cardRadius = dimensionResource(id = R.dimen.grid_16)
    // Cached on the three flags only. cardRadius is read inside but is not a key.
    val cardShape = remember(isPreviousMessageSameAuthor, isNextMessageSameAuthor, isMe) {
        getCardRoundedCornerShape(isPreviousMessageSameAuthor, isNextMessageSameAuthor, isMe, cardRadius)
    }

    Card(
        shape = cardShape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = getMessageBackgroundColor(isMe)
        ),
        modifier = modifier.clickable { onImageClick(image) }
    ) {
        Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.grid_16))) {
            if (senderName.isNotEmpty()) {
                SenderName(senderName)
                Spacer(Modifier.height(dimensionResource(id = R.dimen.grid_8)))
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.grid_8)))
            ) {
                // Loads previewUrlBig with a crossfade and crops it into a fixed 1.3:1 frame, so
                // the card height does not depend on the image's own proportions.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(image.previewUrlBig)
                        .crossfade(true)
                        .build(),
                    contentDescription = "image content",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.aspectRatio(1.3f)
                )
                Text(
                    text = image.timestamp ?: "",
                    fontSize = 13.sp,
                    style = getDefaultTextStyle(),
                    color = colorResource(R.color.white),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = dimensionResource(id = R.dimen.grid_8),
                            bottom = dimensionResource(id = R.dimen.grid_8)
                        )
                        .shadow(4.dp)
                )
            }
        }
    }
}

@Composable
private fun getLinkAnnotatedString(it: String): AnnotatedString {
    val linkStyles = SpanStyle(
        color = NetworkColorsComposableUtils.getLinkColor(),
        textDecoration = TextDecoration.Underline
    )
    return remember(it) {
        it.linkify(linkStyles)
    }
}

/**
 * A horizontal rule broken by centred grey text, used both for the optional separator before a
 * message and for announcement bodies.
 */
@Composable
fun AnnouncementSeparator(message: String) {
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.grid_8))
    ) {
        // Three constraint refs: the left line runs from the parent start to the text, and the
        // right line from the text to the parent end.
        val (line1, text, line2) = createRefs()
        // Line 1
        Box(
            Modifier
                .height(1.dp)
                .background(colorResource(id = R.color.message_lines_color))
                .constrainAs(line1) {
                    start.linkTo(parent.start)
                    end.linkTo(text.start)
                    centerVerticallyTo(text)
                    // fillToConstraints stretches each 1dp line across whatever width the text
                    // leaves on its side, and centerVerticallyTo keeps the lines at the text's
                    // mid-height.
                    width = Dimension.fillToConstraints
                }
        )
        // Text
        Text(
            text = message,
            color = colorResource(id = R.color.grey_450),
            style = getDefaultTextStyle(),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.grid_8),
                    end = dimensionResource(id = R.dimen.grid_8)
                )
                .constrainAs(text) {
                    // Only the text is tied to the parent's top, so it sets the row height. The
                    // lines follow its vertical centre, including when the text wraps.
                    top.linkTo(parent.top)
                    start.linkTo(line1.end)
                    end.linkTo(line2.start)
                }
        )
        // Line 2
        Box(
            Modifier
                .height(1.dp)
                .background(colorResource(id = R.color.message_lines_color))
                .constrainAs(line2) {
                    start.linkTo(text.end)
                    end.linkTo(parent.end)
                    centerVerticallyTo(text)
                    width = Dimension.fillToConstraints
                }
        )
    }
}

@Composable
private fun SenderName(senderName: String) {
    Text(
        text = senderName,
        fontSize = 14.sp,
        color = colorResource(id = R.color.black_text),
        style = getDefaultTextStyle(),
        fontWeight = FontWeight.Bold,
        maxLines = 3
    )
}

@Composable
private fun getMessageBackgroundColor(me: Boolean): Color {
    return if (me)
        colorResource(id = R.color.conversations_own_background)
    else
        colorResource(id = R.color.conversations_others_background)
}

/**
 * RoundedCornerShape takes corners in the order topStart, topEnd, bottomEnd, bottomStart. Joined
 * corners drop from cardRadius to 2dp.
 */
private fun getCardRoundedCornerShape(isPreviousMessageSameAuthor: Boolean, isNextMessageSameAuthor: Boolean, isMe: Boolean, cardRadius: Dp): RoundedCornerShape {
    // Own messages tighten the end-side corners: with next=true and previous=false the result is
    // (r, 2dp, r, r). Others tighten the start side instead, giving (2dp, r, r, r) for the same
    // flags.
    return if (isMe) RoundedCornerShape(
        cardRadius,
        if (isNextMessageSameAuthor) 2.dp else cardRadius,
        if (isPreviousMessageSameAuthor) 2.dp else cardRadius,
        cardRadius
    ) else RoundedCornerShape(
        if (isNextMessageSameAuthor) 2.dp else cardRadius,
        cardRadius,
        cardRadius,
        if (isPreviousMessageSameAuthor) 2.dp else cardRadius
    )
}

@Composable
private fun getHorizontalAlignmentByPerson(model: ConversationMessageUiModel): Alignment.Horizontal {
    return if (model.me) Alignment.End else Alignment.Start
}

/**
 * Leading and trailing whitespace is removed before copying, and a short toast confirms the copy.
 */
private fun copyTextToClipboard(text: String, clipboardManager: ClipboardManager, context: Context) {
    clipboardManager.setText(AnnotatedString(text.trim()))
    Toast.makeText(context, R.string.MESSAGE_TEXT_COPIED, Toast.LENGTH_SHORT).show()
}

@Composable
private fun FileContent(file: AttachmentUiModel.File, onAttachmentClick: (AttachmentUiModel) -> Unit) {
    // The whole row (icon, name and size) is one tap target that passes the file to
    // onAttachmentClick.
    Row(
        Modifier.clickable { onAttachmentClick(file) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon's content description is the file's MIME type.
        Image(painterResource(file.smallIconResId), contentDescription = file.mimeType)
        Spacer(Modifier.width(dimensionResource(id = R.dimen.grid_8)))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(file.name, fontSize = 14.sp, color = colorResource(id = R.color.black_text), fontWeight = FontWeight.Bold, style = getDefaultTextStyle())
            // PADDING keeps the size line clear of the card's timestamp when a file is the last
            // item in the card.
            Text(file.byteSize + PADDING, fontSize = 13.sp, color = colorResource(id = R.color.silver_chalice), style = getDefaultTextStyle())
        }
    }
}

@Composable
@PreviewLightDark
@Preview(name = "Compact", device = Devices.PIXEL_4, showBackground = true)
@Preview(name = "Large font", fontScale = 1.5f, device = Devices.PIXEL_TABLET, showBackground = true)
private fun TextContentPreview(@PreviewParameter(ConversationThreadStateProvider::class) state: ConversationThreadState) {
    // Uses the first message of the provider's thread state, which must not be empty.
    val model = state.messages.first()

    VallelixPreviewTheme {
        Box(
            Modifier
                .padding(16.dp)
        ) {
            TextContent(
                Modifier.fillMaxWidth().wrapContentWidth(if (model.me) Alignment.End else Alignment.Start),
                model = model,
                hideSenderName = false,
                {},
                {}
            )
        }
    }
}

@Composable
@PreviewLightDark
@Preview(name = "Compact", device = Devices.PIXEL_4, showBackground = true)
@Preview(name = "Large font", fontScale = 1.5f, device = Devices.PIXEL_TABLET, showBackground = true)
private fun AnnouncementSeparatorPreview(@PreviewParameter(ConversationThreadStateProvider::class) state: ConversationThreadState) {
    VallelixPreviewTheme {
        // Reads the third message's body, so the provider's state needs at least three messages.
        AnnouncementSeparator(state.messages[2].body)
    }
}

@PreviewLightDark
@Composable
@Preview(name = "Compact", device = Devices.PIXEL_4, showBackground = true)
@Preview(name = "Large font", fontScale = 1.5f, device = Devices.PIXEL_TABLET, showBackground = true)
private fun ImageContentPreview() {
    VallelixPreviewTheme {
    }
}
