/*
 * Renders a reaction button that reports a tap at once and, on long press, opens a floating row of
 * reaction icons above itself. ReactionButton owns the shared state: whether the popup is open,
 * the hovered reaction, the button's screen X and a hit map of screen X ranges per reaction. It
 * passes these values and their setters down to ReactionsPopup. Inside the popup, each Reaction
 * reports its on-screen position once, ReactionsRow folds these reports into the hit map and hands
 * it up, and pointer moves are matched against that map to pick the hovered reaction, which
 * HoveredReactionLabel names above the icon. Releasing over a reaction, or tapping one, selects it
 * and closes the popup.
 */
package com.vallelix.composable.button.reaction

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.vallelix.composable.button.reaction.ReactionHelpers.calculateAndAddHitPoint
import com.vallelix.composable.button.reaction.ReactionHelpers.calculatePopupOffsetY
import com.vallelix.composable.button.reaction.ReactionHelpers.calculatePopupPositionX
import com.vallelix.composable.button.reaction.ReactionHelpers.calculatePopupWidth
import com.vallelix.composable.button.reaction.ReactionHelpers.calculateReactionLabelOffsetX
import com.vallelix.composable.button.reaction.ReactionHelpers.calculateReactionLabelOffsetY
import com.vallelix.composable.button.reaction.ReactionHelpers.getDrawableIdForReactionType
import com.vallelix.composable.button.reaction.ReactionHelpers.getPopupVisibleHeight
import com.vallelix.composable.button.reaction.ReactionHelpers.getStringIdForReactionType
import com.vallelix.composable.button.reaction.ReactionHelpers.getTextColorForReactionType
import com.vallelix.composable.button.reaction.ReactionHelpers.isLastReactionType
import com.vallelix.composable.button.reaction.ReactionHelpers.getReactionPopupIconSizeDp
import com.vallelix.composable.button.reaction.ReactionHelpers.reactionsDragGestureListener
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalReactionTypeProvider
import kotlin.math.roundToInt
import nl.vallelix.libema.R

/**
 * A tap reports the current reaction, or LIKE when none is set. A long press opens the popup,
 * after which drags and releases are handled by reactionsDragGestureListener and by the popup's
 * own pointer loop. Every popup geometry value is computed here in pixels, so the button and the
 * popup work in one coordinate space.
 */
@Composable
fun ReactionButton(
    modifier: Modifier = Modifier,
    type: ReactableModel.ReactionType?,
    config: ReactionButtonConfig = ReactionButtonDefaults.config(),
    onSelectReaction: (type: ReactableModel.ReactionType, isFromTap: Boolean) -> Unit
) {
    // Decides whether ReactionsPopup is composed. A long press sets it; a selection, a dismissal
    // or a release outside every reaction clears it.
    var isExpanded by remember { mutableStateOf(false) }

    // The TEXT layout asks for the drawable variant with background and BUTTON asks for the plain
    // one. Both keys are used, so a change in either picks a new resource.
    val drawableId = remember(config.buttonType, type) {
        getDrawableIdForReactionType(
            reactionType = type,
            withBackground = config.buttonType == ReactionButtonType.TEXT
        )
    }
    // stringId labels the button in both layouts; for a null type the inactive icon's content
    // description is fixed to the LIKE string instead.
    val stringId = remember(type) { getStringIdForReactionType(reactionType = type) }

    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val haptic = LocalHapticFeedback.current
    val interactionSource = remember { MutableInteractionSource() }

    // Remembered without keys, so the width is read once each time this enters composition; a
    // later change in LocalConfiguration does not update it.
    val screenWidthPx by remember {
        mutableFloatStateOf(with(density) { configuration.screenWidthDp.dp.toPx() })
    }

    // Popup offset and dimension calculations
    val popupTopPadding = VallelixTheme.spacing.spacing5Xl
    val popupOffsetYSpacing = VallelixTheme.spacing.spacingLg

    val popupVisibleHeight = getPopupVisibleHeight()
    // This is the same height that ReactionsRowBackground draws, converted to pixels once so drag
    // and hover checks match the painted pill.
    val popupVisibleHeightPx by remember {
        mutableFloatStateOf(with(density) { popupVisibleHeight.toPx() })
    }
    // Vertical distance that lifts the popup above the button (it is negated in ReactionsPopup)
    // and is also passed to the drag listener; the helper computes it from the visible height and
    // the two spacing tokens.
    val popupOffsetY =
        remember {
            mutableFloatStateOf(
                with(density) { calculatePopupOffsetY(popupVisibleHeightPx, popupOffsetYSpacing, popupTopPadding) }
            )
        }

    val popupHorizontalPadding = VallelixTheme.spacing.spacingXl
    val popupVerticalPadding = VallelixTheme.spacing.spacingLg
    val popupElementsThatShouldHavePaddingSize = LocalReactionTypeProvider.current.reactionTypes.size
    // Recomputed only when the number of available reaction types changes. The helper gets the dp
    // values of spacingXl and spacingLg as plain floats, and its result is converted to pixels.
    val popupMaxWidth = remember(popupElementsThatShouldHavePaddingSize) {
        val calculatedWidth = calculatePopupWidth(
            reactionSpacing = popupHorizontalPadding.value,
            reactionsHorizontalPadding = popupVerticalPadding.value,
            reactionTypesCount = popupElementsThatShouldHavePaddingSize
        )
        mutableFloatStateOf(with(density) { calculatedWidth.toPx() })
    }

    // calculate popup x position according to screen width
    val popupOffsetX = remember(popupMaxWidth.floatValue) {
        // Screen X for the popup's left edge, derived from the screen width and the popup width;
        // it is keyed on the width, so a new reaction count moves it.
        mutableFloatStateOf(calculatePopupPositionX(screenWidthPx, popupMaxWidth.floatValue))
    }

    // Screen X of the button's left edge. It stays NaN until the first layout pass fills it in
    // through onGloballyPositioned below.
    val reactionItemPositionX = remember { mutableFloatStateOf(Float.NaN) }
    // Null means no reaction is under the pointer. Both the drag listener and the popup's pointer
    // loop write it.
    val hoveredReactionType = remember { mutableStateOf<ReactableModel.ReactionType?>(null) }

    // Hitmap to calculate position for expanded reactions label text
    val hitMap =
        remember {
            // Starts empty and is filled only when ReactionsRow publishes it; until then no
            // pointer position can match a reaction.
            mutableStateOf<Map<ReactableModel.ReactionType, ClosedFloatingPointRange<Float>>>(mapOf())
        }

    // Keyed on the hovered type, so the tick fires once each time the pointer moves onto a
    // different reaction, and not when it leaves all of them.
    LaunchedEffect(hoveredReactionType.value) {
        if (hoveredReactionType.value != null) {
            haptic.performHapticFeedback(HapticFeedbackType.SegmentTick)
        }
    }

    // The indication draws press feedback from the interactions emitted in onPress. The drag
    // listener gets plain values read during composition, so it sees new offsets, hover and hit
    // map only after this composable recomposes.
    Box(
        modifier =
            modifier
                .indication(interactionSource, LocalIndication.current)
                .onGloballyPositioned { layoutCoordinates ->
                    reactionItemPositionX.floatValue = layoutCoordinates.positionOnScreen().x
                }
                .pointerInput(type) {
                    // pointerInput is keyed on type, so the gesture block restarts and onTap uses
                    // the current reaction. onPress emits a Press and suspends until the finger
                    // lifts or the gesture is cancelled; in both cases it then emits a Release for
                    // that same press. onTap passes LIKE with a true flag when no reaction is set,
                    // and the current reaction with false otherwise.
                    detectTapGestures(
                        onPress = { pressOffset ->
                            val press = PressInteraction.Press(pressOffset)
                            interactionSource.emit(press)
                            tryAwaitRelease()
                            interactionSource.emit(PressInteraction.Release(press))
                        },
                        onLongPress = { isExpanded = true },
                        onTap = { onSelectReaction(type ?: ReactableModel.ReactionType.LIKE, type == null) }
                    )
                }
                .reactionsDragGestureListener(
                    popupOffsetY.floatValue,
                    reactionItemPositionX.floatValue,
                    popupVisibleHeightPx,
                    hoveredReactionType.value,
                    hitMap.value,
                    { hoveredReactionType.value = it },
                    { isExpanded = it },
                    onSelectReaction
                ),
        contentAlignment = Alignment.Center
    ) {
        // TEXT shows only the label; BUTTON shows the icon at config.iconSize next to the label.
        when (config.buttonType) {
            ReactionButtonType.TEXT -> {
                ReactionButtonTextType(
                    stringRes = stringId,
                    reactionType = type
                )
            }

            ReactionButtonType.BUTTON -> {
                ReactionButtonDefaultType(
                    drawableRes = drawableId,
                    stringRes = stringId,
                    reactionType = type,
                    iconSize = config.iconSize
                )
            }
        }

        // The popup is a child of this Box, so its offset is measured from the button. The
        // selection callback clears isExpanded before forwarding the choice to the caller.
        if (isExpanded) {
            ReactionsPopup(
                reactionStartXPosition = reactionItemPositionX.floatValue,
                popupOffsetY = popupOffsetY.floatValue,
                popupOffsetX = popupOffsetX.floatValue,
                popupWidth = popupMaxWidth.floatValue,
                sidePopupContentPadding = popupHorizontalPadding,
                topPopupPadding = popupTopPadding,
                popupVisibleHeightPx = popupVisibleHeightPx,
                hoveredReaction = hoveredReactionType.value,
                hitMap = hitMap.value,
                layoutDirection = config.layoutDirection,
                onExpandedChange = { isExpanded = it },
                onHover = { hoveredReactionType.value = it },
                onHitMapChange = { hitMap.value = it },
                onReactionSelected = { reactionType: ReactableModel.ReactionType, isFromTap: Boolean ->
                    isExpanded = false
                    onSelectReaction(reactionType, isFromTap)
                }
            )
        }
    }
}

/**
 * Hosts the reaction row, its pill background and the hover label in a non-focusable Popup placed
 * above the button. Pointer moves and releases inside it update the hovered reaction and select
 * it, and every callback writes back into ReactionButton's state.
 */
@Composable
private fun ReactionsPopup(
    reactionStartXPosition: Float,
    popupOffsetY: Float,
    popupOffsetX: Float,
    popupWidth: Float,
    sidePopupContentPadding: Dp,
    topPopupPadding: Dp,
    popupVisibleHeightPx: Float,
    hoveredReaction: ReactableModel.ReactionType?,
    hitMap: Map<ReactableModel.ReactionType, ClosedFloatingPointRange<Float>>,
    layoutDirection: LayoutDirection,
    onExpandedChange: (Boolean) -> Unit,
    onHover: (ReactableModel.ReactionType?) -> Unit,
    onHitMapChange: (Map<ReactableModel.ReactionType, ClosedFloatingPointRange<Float>>) -> Unit,
    onReactionSelected: (ReactableModel.ReactionType, isFromTap: Boolean) -> Unit
) {
    val density = LocalDensity.current

    val initialOffsetYPx = with(density) {
        VallelixTheme.spacing.spacingMd.toPx()
    }
    // Remembered without keys, so the label keeps the first spacingMd value in pixels for as long
    // as the popup stays composed.
    val offsetState = remember {
        mutableFloatStateOf(initialOffsetYPx)
    }

    // Popup offsets are relative to the anchor, so subtracting the button's screen X turns the
    // wanted screen X into a relative one. For a popup at screen X 40 and a button at 200, the
    // offset is -160.
    val offsetXState = remember(popupOffsetX, reactionStartXPosition) {
        mutableFloatStateOf(popupOffsetX - reactionStartXPosition)
    }

    // Y is negated, so the popup moves up by popupOffsetY instead of down.
    val offset = IntOffset(
        x = offsetXState.floatValue.roundToInt(),
        y = -popupOffsetY.roundToInt()
    )
    // The popup does not take focus and is not clipped, so it can sit past the window edges. It
    // sizes to its content instead of the platform default width, and a back press or an outside
    // click closes it through onDismissRequest.
    val popupProperties = PopupProperties(
        focusable = false,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        clippingEnabled = false,
        usePlatformDefaultWidth = false
    )
    Popup(
        offset = offset,
        onDismissRequest = {
            onExpandedChange(false)
        },
        properties = popupProperties
    ) {
        // Children stack from the top start, and later children are drawn over earlier ones, so
        // the icons sit on the pill. A tap that no icon handles reaches clickableNoRipple and
        // closes the popup. The vertical padding leaves room for the label and for the raised,
        // enlarged icon.
        Box(
            modifier =
                Modifier
                    .clickableNoRipple {
                        onExpandedChange(false)
                    }
                    .padding(vertical = topPopupPadding)
                    .pointerInput(popupOffsetY, hitMap, hoveredReaction) {
                        // Keyed on the offset, hit map and hovered reaction because the loop
                        // captures them. Each change restarts the loop with fresh values, and this
                        // is what lets Release see the reaction set by the last Move.
                        awaitPointerEventScope {
                            while (true) {
                                val event = awaitPointerEvent()
                                // Events without any pointer change are skipped instead of ending
                                // the loop.
                                val position = event.changes.firstOrNull()?.position ?: continue
                                when (event.type) {
                                    PointerEventType.Move -> {
                                        // Adding the popup's screen X to the local x gives a
                                        // screen X that can be compared with the hit ranges. With
                                        // the popup at 40, a pointer at local 120 is looked up at
                                        // 160. If no range matches, the hover is cleared.
                                        onHover(
                                            hitMap.entries
                                                .find { it.value.contains(position.x + popupOffsetX) }
                                                ?.key
                                        )
                                    }

                                    // Releasing over a reaction selects it with the tap flag
                                    // false; releasing elsewhere only closes the popup. Other
                                    // event types are ignored.
                                    PointerEventType.Release -> {
                                        if (hoveredReaction != null) {
                                            onReactionSelected(hoveredReaction, false)
                                        } else {
                                            onExpandedChange(false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    .reactionsDragGestureListener(
                        popupOffsetY,
                        popupOffsetX,
                        popupVisibleHeightPx,
                        hoveredReaction,
                        hitMap,
                        onHover,
                        onExpandedChange,
                        onReactionSelected
                    ),
            contentAlignment = Alignment.TopStart
        ) {
            // Composed first, so the pill and icons draw over it where they overlap; its own
            // negative Y offset moves it upward.
            HoveredReactionLabel(
                hitMap = hitMap,
                hoveredReaction = hoveredReaction,
                initialOffsetYPx = offsetState.floatValue
            )

            ReactionsRowBackground(popupWidth = popupWidth)

            ReactionsRow(
                hoveredReaction = hoveredReaction,
                sidePopupContentPadding = sidePopupContentPadding,
                layoutDirection = layoutDirection,
                onHitMapChange = onHitMapChange,
                onClick = onReactionSelected
            )
        }
    }
}

/**
 * Paints the popup's pill as a fully rounded shape with an unclipped shadow. Its width is the
 * pixel width from ReactionButton converted back to dp, and its height is the same visible height
 * used for the hit checks.
 */
@Composable
private fun ReactionsRowBackground(popupWidth: Float) {
    val density = LocalDensity.current

    val backgroundDecorationWidth = with(density) { popupWidth.toDp() }
    val backgroundDecorationHeight = getPopupVisibleHeight()

    Spacer(
        Modifier
            .width(backgroundDecorationWidth)
            .height(backgroundDecorationHeight)
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusFull),
                clip = false
            )
            .background(
                color = VallelixTheme.colorScheme.bgPrimaryAlt,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusFull)
            )
    )
}

/**
 * Lays out the reaction icons and builds the hit map from the screen positions they report,
 * handing it up when the item at the last index reports. In Rtl the list is reversed before
 * layout, so indices refer to the reversed order.
 */
@Composable
private fun ReactionsRow(
    hoveredReaction: ReactableModel.ReactionType?,
    sidePopupContentPadding: Dp,
    layoutDirection: LayoutDirection,
    onHitMapChange: (Map<ReactableModel.ReactionType, ClosedFloatingPointRange<Float>>) -> Unit,
    onClick: (ReactableModel.ReactionType, isFromTap: Boolean) -> Unit
) {
    val density = LocalDensity.current
    val contentPadding = with(density) { sidePopupContentPadding.toPx() }

    // Read through the state on every callback, so each report extends the map built by earlier
    // reports instead of replacing it.
    var hitMap by remember { mutableStateOf(mapOf<ReactableModel.ReactionType, ClosedFloatingPointRange<Float>>()) }
    // Remembered once, so the spacing passed to the hit-range helper keeps its first value.
    // sidePopupContentPadding is spacingXl in ReactionButton, the same token the row uses for its
    // gap below.
    val leftOffset by remember { mutableFloatStateOf(contentPadding) }

    Row(
        modifier = Modifier.padding(
            horizontal = VallelixTheme.spacing.spacingLg,
            vertical = VallelixTheme.spacing.spacingMd
        ),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXl),
        verticalAlignment = Alignment.Top,
    ) {
        val reactionTypes =
            LocalReactionTypeProvider.current.reactionTypes.run {
                when (layoutDirection) {
                    LayoutDirection.Ltr -> this
                    LayoutDirection.Rtl -> this.reversed()
                }
            }

        // isSelected follows the hovered reaction, and it drives each icon's growth and lift.
        reactionTypes.forEachIndexed { index, reactionType ->
            Reaction(
                type = reactionType,
                isSelected = hoveredReaction == reactionType,
                onHover = { reactionXPosition, reactionWidth ->
                    hitMap =
                        hitMap.calculateAndAddHitPoint(
                            iconStartX = reactionXPosition,
                            iconWidth = reactionWidth,
                            reactionSpacingPx = leftOffset,
                            reactionType = reactionType
                        )

                    // Publish the hit map once every reaction has reported its position
                    if (isLastReactionType(index, reactionTypes.size)) {
                        onHitMapChange(hitMap)
                    }
                },
                onClick = {
                    onClick(reactionType, true)
                }
            )
        }
    }
}

/**
 * One popup icon: it grows and lifts while selected, reports its screen X and width once for the
 * hit map, and forwards taps as selections with the tap flag true.
 */
@Composable
private fun Reaction(
    type: ReactableModel.ReactionType,
    isSelected: Boolean,
    onHover: (reactionXPosition: Float, reactionWidth: Float) -> Unit,
    onClick: () -> Unit
) {
    // Keyed on type, so a Reaction given a new type reports its position again; otherwise the
    // report happens only once.
    var shouldAnimate by remember(type) { mutableStateOf(true) }

    val density = LocalDensity.current

    // Reaction translation for hover effect
    val reactionTranslationY = remember { mutableFloatStateOf(density.run { 8.dp.toPx() }) }

    // Selected reactions grow to 1.5x, using the default displacement threshold so the spring
    // animates across this scale range.
    val animatedScale by animateFloatAsState(
        targetValue = if (isSelected) 1.5f else 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            visibilityThreshold = Spring.DefaultDisplacementThreshold
        ),
        label = "scale_animation"
    )
    // Lifts the icon by 8dp while it is selected and brings it back to 0 when it is not, using the
    // default spring.
    val animatedTranslationY by animateFloatAsState(
        targetValue = if (isSelected) -reactionTranslationY.floatValue else 0f,
        label = "translation_animation",
    )

    // The content description uses the enum name as it stands.
    Image(
        painter = painterResource(
            id = getDrawableIdForReactionType(
                reactionType = type
            )
        ),
        contentDescription = type.name,
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                // Only the first placement is reported
                if (shouldAnimate) {
                    // onGloballyPositioned comes before size, scale and graphicsLayer, so the
                    // reported X and width belong to the unscaled, unlifted icon at its set size.
                    onHover(
                        layoutCoordinates.positionOnScreen().x,
                        layoutCoordinates.size.width.toFloat(),
                    )
                    shouldAnimate = false
                }
            }
            .size(getReactionPopupIconSizeDp())
            .clickableNoRipple {
                onClick()
            }
            .scale(animatedScale)
            .graphicsLayer {
                translationY = animatedTranslationY
            },
    )
}

/**
 * Composes a label for every hit-map entry at all times, but keeps every label except the hovered
 * one transparent, so each label stays laid out and measured. Each label's screen X and width go
 * to calculateReactionLabelOffsetX to line the label up with its reaction's hit range.
 */
@Composable
private fun HoveredReactionLabel(
    hitMap: Map<ReactableModel.ReactionType, ClosedFloatingPointRange<Float>>,
    hoveredReaction: ReactableModel.ReactionType?,
    initialOffsetYPx: Float,
) {
    val density = LocalDensity.current
    val textOffsetBetweenIconAndText = VallelixTheme.spacing.spacingXs

    // Container height is used to calculate the vertical offset of the text
    var containerHeight by remember {
        // One value shared by all labels; the last label laid out sets it, and the vertical offset
        // is recomputed whenever it changes.
        mutableFloatStateOf(0f)
    }

    // Computed by the helper from the popup's base offset, the measured label height and
    // spacingXs. Before the first layout it is computed with a height of 0.
    val textOffsetYState =
        remember(containerHeight) {
            mutableFloatStateOf(
                calculateReactionLabelOffsetY(
                    initialOffsetYPx,
                    containerHeight,
                    density,
                    textOffsetBetweenIconAndText
                )
            )
        }

    // Each entry pairs one label with one reaction; the remember calls inside the loop follow the
    // map's iteration order.
    hitMap.forEach { entry ->
        val reactionsType = entry.key
        val textWidthRange = entry.value

        // Zero means not measured yet. Both values are keyed on the range, so a new range resets
        // them to zero until the label is laid out again.
        val textWidth = remember(textWidthRange) { mutableFloatStateOf(0f) }
        val textOffsetX = remember(textWidthRange) { mutableFloatStateOf(0f) }

        // A label is shown only when both measurements are non-zero and its reaction is hovered; a
        // label whose measured screen X is exactly 0 counts as unmeasured.
        val visible: Boolean by
        remember(textWidth.floatValue, textOffsetX.floatValue, hoveredReaction) {
            derivedStateOf {
                textWidth.floatValue != 0f &&
                        textOffsetX.floatValue != 0f &&
                        hoveredReaction == reactionsType
            }
        }

        // Setting alpha, instead of leaving the label out of composition, keeps the text laid out,
        // so its width and X are known before it is first shown.
        val textAlpha = if (visible) 1f else 0f

        // The position callback comes before offset, so the measured X is the label's unshifted
        // place, and applying the offset does not feed back into the next measurement.
        val textModifier =
            Modifier
                .alpha(textAlpha)
                .onGloballyPositioned { layoutCoordinates ->
                    textWidth.floatValue = layoutCoordinates.size.width.toFloat()
                    containerHeight = layoutCoordinates.size.height.toFloat()
                    textOffsetX.floatValue =
                        layoutCoordinates
                            .positionOnScreen()
                            .x
                }
        // Passes the reaction's hit range, the label's measured screen X and its measured width,
        // then turns the resulting pixels into dp.
        val textWithAnchorOffsetX =
            with(density) {
                calculateReactionLabelOffsetX(
                    offset = textWidthRange,
                    labelWidth = textOffsetX.floatValue,
                    iconWidth = textWidth.floatValue
                ).toDp()
            }

        // The negative Y lifts the label above the row by the pixel offset computed above.
        Text(
            text = stringResource(id = getStringIdForReactionType(reactionType = reactionsType)),
            modifier =
                textModifier
                    .offset(
                        x = textWithAnchorOffsetX,
                        y = -with(density) { textOffsetYState.floatValue.toDp() }
                    )
                    .background(
                        color = VallelixTheme.colorScheme.bgPrimarySolid,
                        shape = RoundedCornerShape(VallelixTheme.radius.radiusMd)
                    )
                    .padding(
                        horizontal = VallelixTheme.spacing.spacingLg,
                        vertical = VallelixTheme.spacing.spacingMd
                    ),
            style = VallelixTheme.typography.textXsSemibold,
            color = VallelixTheme.colorScheme.textWhite
        )
    }
}

/**
 * Icon-and-label form of the button. With no reaction it shows the inactive like icon tinted
 * fgTertiary; otherwise it shows the drawable picked in ReactionButton. In both cases the label's
 * text and colour come from the same reaction type.
 */
@Composable
private fun ReactionButtonDefaultType(
    @DrawableRes drawableRes: Int,
    @StringRes stringRes: Int,
    reactionType: ReactableModel.ReactionType?,
    iconSize: Dp,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
    ) {
        when (reactionType) {
            null -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_reaction_like_inactive),
                    contentDescription = stringResource(id = R.string.LIKE),
                    modifier = Modifier.size(iconSize),
                    tint = VallelixTheme.colorScheme.fgTertiary,
                )
            }

            else -> {
                Image(
                    painter = painterResource(id = drawableRes),
                    contentDescription = stringResource(id = stringRes),
                    modifier = Modifier.size(iconSize),
                )
            }
        }

        Text(
            text = stringResource(id = stringRes),
            style = VallelixTheme.typography.textXsMedium,
            color = getTextColorForReactionType(type = reactionType)
        )
    }
}

/**
 * Label-only form used for ReactionButtonType.TEXT; its colour follows the current reaction
 * through the same helper the icon form uses.
 */
@Composable
private fun ReactionButtonTextType(
    @StringRes stringRes: Int,
    reactionType: ReactableModel.ReactionType?
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXxs),
    ) {
        Text(
            text = stringResource(id = stringRes),
            style = VallelixTheme.typography.textXsMedium,
            color = getTextColorForReactionType(type = reactionType)
        )
    }
}

@Composable
@Preview(
    showBackground = true,
)
/**
 * Renders one button for each ButtonTypePreviewParameter value, with LIKE set and a no-op
 * callback. The BUTTON case is shown full width at the feed reaction button height.
 */
private fun Preview(@PreviewParameter(ButtonTypePreviewParameter::class) type: ReactionButtonType) {
    VallelixPreviewTheme {
        when (type) {
            ReactionButtonType.TEXT -> {
                ReactionButton(
                    type = ReactableModel.ReactionType.LIKE,
                    config = ReactionButtonDefaults.config(buttonType = type)
                ) { _, _ -> }
            }

            ReactionButtonType.BUTTON -> {
                ReactionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(UiSize.feedReactionsButtonHeight)
                        .background(color = VallelixTheme.colorScheme.bgPrimaryAlt),
                    type = ReactableModel.ReactionType.LIKE,
                    config = ReactionButtonDefaults.config(buttonType = type)
                ) { _, _ -> }
            }
        }
    }
}
