/*
 * Customizes the Stream Chat Compose UI by implementing ChatComponentFactory and overriding
 * selected slots. Wherever the library's rendering is good enough, the work is handed back to it
 * through super. Many overrides first read composition locals: a top-bar color override, a
 * user-privacy flag, an online-status flag and a read-by click handler. These values choose
 * between the default component and a modified one. In privacy mode, typing users and read
 * receipts are removed before the data reaches library components. Color changes wrap a default
 * component in VallelixStreamChatTheme with a patched StreamColors copy, so the component picks up
 * the new colors from the theme rather than from parameters.
 */
package com.vallelix.feature.stream.chat.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.composable.topbar.StreamChatBotTopBar
import com.vallelix.feature.components.TopAppBar
import com.vallelix.feature.stream.chat.ui.mappers.style.rememberStreamColorsMapping
import com.vallelix.feature.stream.chat.ui.theme.VallelixStreamChatTheme
import com.vallelix.feature.stream.chat.utils.getBanExpirationText
import com.vallelix.feature.stream.chat.utils.getLastSeenText
import com.vallelix.feature.stream.chat.utils.isAiGenerated
import com.vallelix.feature.stream.chat.utils.isDnDEnabled
import com.vallelix.feature.stream.chat.utils.isPrivateMessage
import com.vallelix.feature.stream.chat.utils.shouldShowOnlineIndicator
import com.vallelix.feature.stream.chat.utils.compositionlocal.LocalTopBarColorsOverride
import com.vallelix.feature.stream.chat.utils.compositionlocal.LocalOnReadByClickHandler
import com.vallelix.feature.user.profile.UserActivity
import com.vallelix.ui.compose.theme.VallelixColor
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalStreamChatUserPrivacyEnabled
import com.vallelix.util.compositionlocal.LocalUserOnlineStatusEnabled

import dev.jeziellago.compose.markdowntext.MarkdownText

import io.getstream.chat.android.client.extensions.isPinned
import io.getstream.chat.android.client.utils.message.isDeleted
import io.getstream.chat.android.compose.state.OnlineIndicatorAlignment
import io.getstream.chat.android.compose.state.channels.list.ChannelOptionState
import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.compose.state.reactionoptions.ReactionOptionItemState
import io.getstream.chat.android.compose.ui.channels.info.SelectedChannelMenu
import io.getstream.chat.android.compose.ui.channels.list.ChannelItem
import io.getstream.chat.android.compose.ui.components.avatar.Avatar
import io.getstream.chat.android.compose.ui.components.channels.MessageReadStatusIcon
import io.getstream.chat.android.compose.ui.components.channels.buildDefaultChannelOptionsState
import io.getstream.chat.android.compose.ui.components.messages.MessageReactions
import io.getstream.chat.android.compose.ui.components.reactionoptions.ReactionOptions
import io.getstream.chat.android.compose.ui.theme.ChatComponentFactory
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.MessageFooterStatusIndicatorParams
import io.getstream.chat.android.compose.ui.theme.MessageReactionListParams
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.util.ReactionIcon
import io.getstream.chat.android.compose.ui.util.isOneToOne
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.channels.actions.ChannelAction
import io.getstream.chat.android.ui.common.state.channels.actions.DeleteConversation
import io.getstream.chat.android.ui.common.state.channels.actions.LeaveGroup
import io.getstream.chat.android.ui.common.state.channels.actions.MuteChannel
import io.getstream.chat.android.ui.common.state.channels.actions.PinChannel
import io.getstream.chat.android.ui.common.state.channels.actions.UnmuteChannel
import io.getstream.chat.android.ui.common.state.channels.actions.UnpinChannel
import io.getstream.chat.android.ui.common.state.channels.actions.ViewInfo
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.utils.extensions.initials

import nl.vallelix.libema.R

/**
 * Holds no fields. Every override takes its inputs only from its parameters and from composition
 * locals read during composition.
 */
@Suppress("TooManyFunctions")
class StreamChatComponentFactory : ChatComponentFactory {

    /**
     * Picks one of three headers, in order. A channel whose type is "bot" gets
     * StreamChatBotTopBar, even when a color override is present. With no override, the library
     * header is used unchanged. Otherwise the library header is composed inside a theme patched
     * with the override colors.
     */
    @Composable
    override fun MessageListHeader(
        modifier: Modifier,
        channel: Channel,
        currentUser: User?,
        connectionState: ConnectionState,
        typingUsers: List<User>,
        messageMode: MessageMode,
        onBackPressed: () -> Unit,
        onHeaderTitleClick: (Channel) -> Unit,
        onChannelCallButtonClick: (() -> Unit)?,
    ) {
        // Read once and used twice: to choose the branch and to supply the colors in the themed
        // branch. Null means no override is in effect.
        val topBarColorsOverride = LocalTopBarColorsOverride.current
        when {
            // The bot bar receives only the channel, the current user and the back action. Typing
            // users, connection state, message mode and the title and call callbacks are not
            // passed to it.
            channel.type == "bot" -> {
                StreamChatBotTopBar(channel, currentUser, onBackPressed)
            }
            topBarColorsOverride == null -> {
                super.MessageListHeader(
                    modifier,
                    channel,
                    currentUser,
                    connectionState,
                    typingUsers,
                    messageMode,
                    onBackPressed,
                    onHeaderTitleClick,
                    onChannelCallButtonClick,
                )
            }
            else -> {
                // The override replaces only the title, subtitle and bar background. All other
                // header colors come from the mapped Vallelix scheme for the current light or dark
                // mode, which the default header reads from this theme.
                VallelixStreamChatTheme(
                    colors = rememberStreamColorsMapping(VallelixTheme.colorScheme, isSystemInDarkTheme()).copy(
                        textHighEmphasis = topBarColorsOverride.title,
                        textLowEmphasis = topBarColorsOverride.subTitle,
                        barsBackground = topBarColorsOverride.barsBackground,
                    ),
                ) {
                    // Reusing the library header keeps its layout and callbacks. Only the theme
                    // around it differs from the branch above.
                    super.MessageListHeader(
                        modifier,
                        channel,
                        currentUser,
                        connectionState,
                        typingUsers,
                        messageMode,
                        onBackPressed,
                        onHeaderTitleClick,
                        onChannelCallButtonClick,
                    )
                }
            }
        }
    }

    /**
     * With an override present, its backButton color becomes the icon content color, so the arrow
     * matches the title and background colors set in MessageListHeader. Without one,
     * NavigationBackButton keeps its own default colors.
     */
    @Composable
    override fun RowScope.MessageListHeaderLeadingContent(onBackPressed: () -> Unit) {
        val topBarColorsOverride = LocalTopBarColorsOverride.current
        when (topBarColorsOverride) {
            null -> {
                NavigationBackButton(onClick = onBackPressed)
            }
            else -> {
                NavigationBackButton(
                    colors = IconButtonDefaults.iconButtonColors(
                        contentColor = topBarColorsOverride.backButton,
                    ),
                    onClick = onBackPressed,
                )
            }
        }
    }

    @Composable
    override fun RowScope.MessageListHeaderCenterContent(
        modifier: Modifier,
        channel: Channel,
        currentUser: User?,
        connectionState: ConnectionState,
        typingUsers: List<User>,
        messageMode: MessageMode,
        onHeaderTitleClick: ((Channel) -> Unit)?,
    ) {
        // Typing users are hidden when user privacy is enabled
        val memberUsers = if (LocalStreamChatUserPrivacyEnabled.current) emptyList() else typingUsers

        // The nullable title-click handler is passed through unchanged as onClick. The user may be
        // null when the header has no current user.
        MessageTopBarCenterContent(
            modifier = modifier,
            channel = channel,
            user = currentUser,
            connectionState = connectionState,
            typingUsers = memberUsers,
            messageMode = messageMode,
            onClick = onHeaderTitleClick,
        )
    }

    /**
     * Messages for which isAiGenerated is true are rendered as Markdown with theme spacing. All
     * other messages go to the library's default text content. In the Markdown branch only link
     * clicks are forwarded. The long-press and mention callbacks are used only by the default
     * branch.
     */
    @Composable
    override fun MessageTextContent(
        message: Message,
        currentUser: User?,
        onLongItemClick: (Message) -> Unit,
        onLinkClick: ((Message, String) -> Unit)?,
        onUserMentionClick: (User) -> Unit,
    ) {
        if (message.isAiGenerated()) {
            val modifier = Modifier.padding(
                horizontal = VallelixTheme.spacing.spacingLg,
                vertical = VallelixTheme.spacing.spacingMd,
            )

            val text = message.text
            // The other-message style applies no matter who sent the message, so AI-generated text
            // always looks like incoming text.
            val textStyle: TextStyle = ChatTheme.otherMessageTheme.textStyle

            // Each link tap passes the message and the link string to onLinkClick. When
            // onLinkClick is null, the safe call drops the tap.
            MarkdownText(
                modifier = modifier,
                markdown = text,
                style = textStyle,
                onLinkClicked = { onLinkClick?.invoke(message, it) },
            )
        } else {
            super.MessageTextContent(
                message,
                currentUser,
                onLongItemClick,
                onLinkClick,
                onUserMentionClick,
            )
        }
    }

    /**
     * The library footer is passed to MessageFooterWrapper as a lambda, so it is composed wherever
     * the wrapper calls it.
     */
    @Composable
    override fun MessageFooterContent(messageItem: MessageItemState) {
        MessageFooterWrapper(messageItem) {
            super.MessageFooterContent(messageItem)
        }
    }

    /**
     * Draws the read-status icon for a message. In privacy mode the reported read state is
     * replaced, and the icon becomes clickable only when a read-by handler is available.
     */
    @Composable
    override fun MessageFooterStatusIndicator(params: MessageFooterStatusIndicatorParams) {
        val message = params.messageItem.message

        // A deleted message gets no indicator. The function returns before any composition local
        // is read.
        if (message.isDeleted()) {
            return
        }

        val isStreamChatUserPrivacyEnabled = LocalStreamChatUserPrivacyEnabled.current
        // With privacy on, the icon is always drawn as unread with a reader count of 0, whatever
        // the item reports. Example: an item read by 3 members normally yields true and 3; with
        // privacy enabled it yields false and 0.
        val isMessageRead = if (isStreamChatUserPrivacyEnabled) false else params.messageItem.isMessageRead
        val messageReadBy = if (isStreamChatUserPrivacyEnabled) 0 else params.messageItem.messageReadBy.size
        val onReadByClickHandler = LocalOnReadByClickHandler.current

        // Clickable only when all three conditions hold: the message is not private, a handler is
        // provided, and the count is above 0. Privacy forces the count to 0, so privacy mode also
        // always disables the click. The remember keys rebuild the derived state when the message,
        // the count or the handler instance changes.
        val showMessageReadByClick by remember(message, messageReadBy, onReadByClickHandler) {
            derivedStateOf { !message.isPrivateMessage() && onReadByClickHandler != null && messageReadBy > 0 }
        }

        val modifier = if (showMessageReadByClick) {
            // The null check is inside derivedStateOf, so the compiler still treats the handler as
            // nullable here, and the safe call is required.
            params.modifier.clickable { onReadByClickHandler?.invoke() }
        } else {
            params.modifier
        }

        // The icon is composed in a theme that differs from the mapped Vallelix scheme only in
        // primaryAccent, which is set to the brand color.
        val colorsWithMessageReadStatusIconColor = rememberColorsWithMessageReadStatusIconColor()

        VallelixStreamChatTheme(colors = colorsWithMessageReadStatusIconColor) {
            MessageReadStatusIcon(
                message,
                isMessageRead,
                modifier,
                false,
                messageReadBy,
            )
        }
    }

    /**
     * In the channel list, privacy mode draws the last message's status with a fixed unread state,
     * so the list never shows whether the message was read. Without privacy, the library default
     * is used. Both branches sit inside the brand-accent theme, so the icon matches the footer
     * indicator.
     */
    @Composable
    override fun ChannelItemReadStatusIndicator(
        channel: Channel,
        message: Message,
        currentUser: User?,
        modifier: Modifier,
    ) {
        VallelixStreamChatTheme(colors = rememberColorsWithMessageReadStatusIconColor()) {
            if (LocalStreamChatUserPrivacyEnabled.current) {
                // No reader count is passed here, unlike the footer indicator, which passes
                // messageReadBy.
                MessageReadStatusIcon(
                    message,
                    false,
                    modifier,
                    false,
                )
            } else {
                super.ChannelItemReadStatusIndicator(channel, message, currentUser, modifier)
            }
        }
    }

    /**
     * Draws the reaction strip with rounded corners, an optional click and a small inner padding.
     * The reactions themselves are drawn by the library's MessageReactions.
     */
    @Composable
    override fun MessageReactionList(params: MessageReactionListParams) {
        // The 16 dp clip comes before clickable, so the press ripple is cut to the rounded shape.
        val modifierShape = params.modifier.clip(RoundedCornerShape(16.dp))
        val onClick = params.onClick

        // When params.onClick is null, the strip has no click at all. Otherwise a tap passes the
        // message to it. Padding is added after clickable, so the 4 dp by 2 dp inset lies inside
        // the tappable area.
        val modifier = if (onClick != null) {
            modifierShape.clickable { onClick(params.message) }
        } else {
            modifierShape
        }.padding(horizontal = 4.dp, vertical = 2.dp)

        MessageReactions(
            modifier = modifier,
            reactions = params.reactions,
        )
    }

    /**
     * Builds the colors used by both read-status indicators. It starts from the mapped Vallelix
     * scheme for the current light or dark mode and replaces only primaryAccent with the brand 500
     * color.
     */
    @Composable
    private fun rememberColorsWithMessageReadStatusIconColor(): StreamColors {
        // The copied colors are remembered with the mapped colors and the brand color as keys, so
        // the cached copy is rebuilt when either changes.
        return rememberStreamColorsMapping(
            VallelixTheme.colorScheme,
            isSystemInDarkTheme(),
        )
            .let { streamColors ->
                remember(streamColors, VallelixColor.colorsBrandPrimary500) {
                    streamColors.copy(
                        primaryAccent = VallelixColor.colorsBrandPrimary500,
                    )
                }
            }
    }

    /**
     * Swaps the library's media-attachments bar for the app's TopAppBar with a string-resource
     * title. Navigating up calls onNavigationIconClick.
     */
    @Composable
    override fun ChannelMediaAttachmentsTopBar(gridState: LazyGridState, onNavigationIconClick: () -> Unit) {
        TopAppBar(
            title = stringResource(id = R.string.stream_ui_channel_info_option_media_attachments),
            onNavigateUp = onNavigationIconClick,
        )
    }

    /**
     * Shows the user's name, or the id when the name is empty. Example: name "" and id "u42"
     * displays u42. A name of only spaces is not empty, so it is kept, unlike the member sheet
     * below, which also falls back for blank names. weight(1f) lets the text take the remaining
     * row width and ellipsize on a single line.
     */
    @Composable
    override fun RowScope.MessageComposerMentionSuggestionItemCenterContent(user: User) {
        Text(
            text = user.name.ifEmpty { user.id },
            modifier = Modifier.weight(1f),
            color = ChatTheme.colors.textHighEmphasis,
            style = ChatTheme.typography.bodyBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )
    }

    /**
     * Swaps the library's files-attachments bar for the app's TopAppBar with a string-resource
     * title. Navigating up calls onNavigationIconClick.
     */
    @Composable
    override fun ChannelFilesAttachmentsTopBar(listState: LazyListState, onNavigationIconClick: () -> Unit) {
        TopAppBar(
            title = stringResource(id = R.string.stream_ui_channel_attachments_files_title),
            onNavigateUp = onNavigationIconClick,
        )
    }

    /**
     * Starts from the library's default options for this channel, mute state and capabilities. It
     * relabels six actions (mute, unmute, leave, delete, pin and unpin) depending on whether the
     * channel is one-to-one for the current user, and removes ViewInfo for bot channels. Other
     * options pass through as built. The resulting list, with the same click and dismiss
     * callbacks, goes to SelectedChannelMenu.
     */
    @Composable
    override fun ChannelMenu(
        modifier: Modifier,
        selectedChannel: Channel,
        isMuted: Boolean,
        currentUser: User?,
        onChannelOptionClick: (ChannelAction) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // The library still decides which options exist, based on ownCapabilities. The code below
        // only renames or removes entries and never adds one.
        val defaultOptions = buildDefaultChannelOptionsState(
            selectedChannel,
            isMuted,
            selectedChannel.ownCapabilities,
        )

        // All labels are resolved here because stringResource is composable and cannot be called
        // inside the remember lambda below.
        val muteConversation = stringResource(R.string.stream_ui_channel_info_option_mute_conversation)
        val muteGroup = stringResource(R.string.stream_ui_channel_info_option_mute_group)
        val unmuteConversation = stringResource(R.string.UNMUTE_CONVERSATION)
        val unmuteGroup = stringResource(R.string.UNMUTE_GROUP)
        val leaveConversation = stringResource(R.string.stream_ui_channel_info_option_leave_conversation)
        val leaveGroup = stringResource(R.string.stream_compose_selected_channel_menu_leave_group)
        val deleteConversation = stringResource(R.string.stream_compose_selected_channel_menu_delete_conversation)
        val deleteGroup = stringResource(R.string.stream_ui_channel_info_option_delete_group)
        val pinConversation = stringResource(R.string.PIN_CONVERSATION)
        val unpinConversation = stringResource(R.string.UNPIN_CONVERSATION)
        val pinGroup = stringResource(R.string.PIN_GROUP)
        val unpinGroup = stringResource(R.string.UNPIN_GROUP)

        // Relabel the default options for one-to-one chats vs. groups and drop "view info" for bots
        val channelOptions = remember(defaultOptions) {
            // mapNotNull drops entries mapped to null, which happens only for ViewInfo in a bot
            // channel. The remember block is keyed only on defaultOptions, so the result is reused
            // while that list is unchanged. currentUser and the resolved labels are not keys.
            defaultOptions.mapNotNull {
                when (val action = it.action) {
                    is ViewInfo -> {
                        if (selectedChannel.type == "bot") {
                            null
                        } else {
                            it
                        }
                    }

                    is MuteChannel -> {
                        // The check runs on the channel carried by the action. If isOneToOne is
                        // true for the current user, the conversation wording is used; otherwise
                        // the group wording.
                        val title = if (action.channel.isOneToOne(currentUser)) {
                            muteConversation
                        } else {
                            muteGroup
                        }

                        // The option is rebuilt with the default title color, icon painter, icon
                        // color and action, so only the title text changes. The five branches
                        // below follow the same pattern.
                        ChannelOptionState(
                            title = title,
                            titleColor = it.titleColor,
                            iconPainter = it.iconPainter,
                            iconColor = it.iconColor,
                            action = action,
                        )
                    }

                    is UnmuteChannel -> {
                        ChannelOptionState(
                            title = if (action.channel.isOneToOne(currentUser)) {
                                unmuteConversation
                            } else {
                                unmuteGroup
                            },
                            titleColor = it.titleColor,
                            iconPainter = it.iconPainter,
                            iconColor = it.iconColor,
                            action = action,
                        )
                    }

                    is LeaveGroup -> {
                        ChannelOptionState(
                            title = if (action.channel.isOneToOne(currentUser)) {
                                leaveConversation
                            } else {
                                leaveGroup
                            },
                            titleColor = it.titleColor,
                            iconPainter = it.iconPainter,
                            iconColor = it.iconColor,
                            action = action,
                        )
                    }

                    is DeleteConversation -> {
                        ChannelOptionState(
                            title = if (action.channel.isOneToOne(currentUser)) {
                                deleteConversation
                            } else {
                                deleteGroup
                            },
                            titleColor = it.titleColor,
                            iconPainter = it.iconPainter,
                            iconColor = it.iconColor,
                            action = action,
                        )
                    }

                    is PinChannel -> {
                        // Pin and unpin labels come from app-level string keys rather than the
                        // library's keys, but they follow the same one-to-one rule.
                        ChannelOptionState(
                            title = if (action.channel.isOneToOne(currentUser)) {
                                pinConversation
                            } else {
                                pinGroup
                            },
                            titleColor = it.titleColor,
                            iconPainter = it.iconPainter,
                            iconColor = it.iconColor,
                            action = action,
                        )
                    }

                    is UnpinChannel -> {
                        ChannelOptionState(
                            title = if (action.channel.isOneToOne(currentUser)) {
                                unpinConversation
                            } else {
                                unpinGroup
                            },
                            titleColor = it.titleColor,
                            iconPainter = it.iconPainter,
                            iconColor = it.iconColor,
                            action = action,
                        )
                    }

                    else -> it
                }
            }
        }

        // The menu receives the rebuilt channelOptions list as its last argument, together with
        // the unchanged callbacks and modifier.
        SelectedChannelMenu(
            selectedChannel,
            isMuted,
            currentUser,
            onChannelOptionClick,
            onDismiss,
            modifier,
            channelOptions,
        )
    }

    /**
     * Adds fillMaxSize to whatever modifier the list passes in, so ChatListEmptyContent takes the
     * whole list area.
     */
    @Composable
    override fun ChannelListEmptyContent(modifier: Modifier) {
        ChatListEmptyContent(
            modifier = modifier.fillMaxSize(),
        )
    }

    /**
     * Every row gets animateItem, so insertions, removals and moves in the lazy list animate.
     * Pinned channels also get the theme highlight as a background. In privacy mode, the default
     * ChannelItem receives an item without typing users, so typing state never appears in the
     * list.
     */
    @Composable
    override fun LazyItemScope.ChannelListItemContent(
        channelItem: ItemState.ChannelItemState,
        currentUser: User?,
        onChannelClick: (Channel) -> Unit,
        onChannelLongClick: (Channel) -> Unit,
    ) {
        val isStreamChatUserPrivacyEnabled = LocalStreamChatUserPrivacyEnabled.current
        val modifier = if (channelItem.channel.isPinned) {
            Modifier
                .animateItem()
                .background(ChatTheme.colors.highlight)
        } else {
            Modifier.animateItem()
        }

        // Typing users are hidden when user privacy is enabled
        val itemState = if (isStreamChatUserPrivacyEnabled) {
            // copy leaves the original item state as it is. Only the instance passed to
            // ChannelItem has an empty typing list.
            channelItem.copy(
                typingUsers = emptyList(),
            )
        } else {
            channelItem
        }

        ChannelItem(
            channelItem = itemState,
            currentUser = currentUser,
            onChannelClick = onChannelClick,
            onChannelLongClick = onChannelLongClick,
            modifier = modifier,
        )
    }

    /**
     * Stacks the member's name, optional last-seen text, optional ban text and an avatar in a
     * centered column. A tap anywhere in the box starts UserActivity for the member's user id.
     */
    @Composable
    override fun ChannelInfoMemberInfoModalSheetTopBar(member: Member) {
        val context = LocalContext.current
        // Starts as false until the app-config flow emits. A tap before the first value therefore
        // builds the intent with the redesign flag off.
        val isProfileRedesignEnabled by LocalAppConfig.current.isProfileRedesignEnabled().collectAsState(false)
        val onlineIndicatorEnabled = LocalUserOnlineStatusEnabled.current

        Box(
            modifier = Modifier.clickable {
                // The intent uses the flag value current at tap time and is started from the
                // composition's context.
                UserActivity.getStartIntent(context, member.userId, isProfileRedesignEnabled).also(context::startActivity)
            },
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val user = member.user

                // A blank name, including one made only of spaces, falls back to the user id.
                Text(
                    text = user.name.takeIf { it.isNotBlank() } ?: user.id,
                    color = ChatTheme.colors.textHighEmphasis,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    style = ChatTheme.typography.title3Bold,
                )

                // Last-seen text appears only when LocalUserOnlineStatusEnabled is true.
                if (onlineIndicatorEnabled) {
                    Text(
                        text = user.getLastSeenText(context),
                        color = ChatTheme.colors.textLowEmphasis,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        style = ChatTheme.typography.footnote,
                    )
                }

                // Only banned members get this line, drawn in the error accent color.
                if (member.banned) {
                    Text(
                        text = member.getBanExpirationText(context),
                        color = ChatTheme.colors.errorAccent,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        style = ChatTheme.typography.footnote,
                    )
                }

                // The avatar is requested through ChatTheme.componentFactory, so whichever factory
                // the theme holds draws it. With this factory installed, that is the UserAvatar
                // override below, which draws PresenceIndicator itself. The online flag is
                // computed from the theme's user presence with null as the second argument.
                ChatTheme.componentFactory.UserAvatar(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(72.dp),
                    user = user,
                    textStyle = ChatTheme.typography.title3Bold,
                    showOnlineIndicator = user.shouldShowOnlineIndicator(ChatTheme.userPresence, null),
                    onlineIndicator = {},
                    onClick = null,
                )
            }
        }
    }

    /**
     * Each selected option becomes a React action that carries the message and a new Reaction
     * built from the message id and the option's type and emoji code. The callback is remembered
     * with onMessageAction and message as keys, so a new lambda is created only when either
     * changes. The message's own reactions are passed first so the picker can mark them.
     */
    @Composable
    override fun ReactionMenuOptions(
        modifier: Modifier,
        message: Message,
        reactionTypes: Map<String, ReactionIcon>,
        onMessageAction: (MessageAction) -> Unit,
        onShowMoreReactionsSelected: () -> Unit,
        showMoreReactionsIcon: Int,
    ) {
        ReactionOptions(
            message.ownReactions,
            remember(onMessageAction, message) {
                { option: ReactionOptionItemState ->
                    onMessageAction(
                        React(
                            reaction = Reaction(
                                messageId = message.id,
                                type = option.type,
                                emojiCode = option.emojiCode,
                            ),
                            message = message,
                        ),
                    )
                }
            },
            onShowMoreReactionsSelected,
            modifier
                .fillMaxWidth()
                .padding(
                    start = VallelixTheme.spacing.spacingXl,
                    top = VallelixTheme.spacing.spacing2Xl,
                    end = VallelixTheme.spacing.spacingXl,
                    bottom = VallelixTheme.spacing.spacingMd,
                ),
            6,
            Arrangement.SpaceAround,
            reactionTypes,
            showMoreReactionsIcon,
        )
    }

    @Composable
    override fun DirectChannelInfoAvatarContainer(user: User) {
        // Delegates the direct-channel info avatar entirely to DirectChatInfoAvatarContainer.
        DirectChatInfoAvatarContainer(user)
    }

    @Composable
    override fun LazyItemScope.GroupChannelInfoMemberItem(
        currentUser: User?,
        member: Member,
        isOwner: Boolean,
        onClick: (() -> Unit)?,
    ) {
        // Passes Modifier.animateItem(), so member rows animate when the member list changes.
        GroupChatInfoMemberItem(
            Modifier.animateItem(),
            currentUser,
            member,
            isOwner,
            onClick,
        )
    }

    /**
     * Draws the avatar across the whole given box and overlays PresenceIndicator at the top-end
     * corner when the conditions below hold. The click, if any, is handled by Avatar.
     */
    @Composable
    override fun UserAvatar(
        modifier: Modifier,
        user: User,
        textStyle: TextStyle,
        showOnlineIndicator: Boolean,
        onlineIndicator: @Composable BoxScope.() -> Unit,
        onClick: (() -> Unit)?,
    ) {
        val onlineIndicatorEnabled = LocalUserOnlineStatusEnabled.current
        // Avatar is composed first, so the indicator, added later to the same Box, draws on top of
        // it.
        Box(modifier = modifier) {
            Avatar(
                modifier = Modifier.fillMaxSize(),
                imageUrl = user.image,
                initials = user.initials,
                onClick = onClick,
                textStyle = textStyle,
            )

            // Example: with the feature on and showOnlineIndicator true, an offline user for whom
            // isDnDEnabled is true still gets the indicator, while an offline user without it gets
            // none. With the feature off, nothing is drawn whatever the user's state.
            if (onlineIndicatorEnabled && showOnlineIndicator && (user.online || user.isDnDEnabled())) {
                PresenceIndicator(OnlineIndicatorAlignment.TopEnd, user)
            }
        }
    }
}
