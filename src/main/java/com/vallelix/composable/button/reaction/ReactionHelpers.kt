/*
 * Maps reaction types to drawable, colour and string resources, and computes the geometry of a
 * horizontal reaction popup: its size, its screen position, a horizontal hit range per icon, and
 * label offsets. Hit ranges built with calculateAndAddHitPoint are read by both the long-press
 * drag listener and the tap checker. Both handlers report the reaction under the pointer through
 * hoveredReactionCallback. The caller keeps that hovered state and passes it back in, and on
 * release or drag end the handlers select it and close the popup.
 */
package com.vallelix.composable.button.reaction

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.compose.theme.VallelixTheme
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange
import nl.vallelix.libema.R

object ReactionHelpers {

    /**
     * A null type, or any type not listed, gives the inactive like icon whatever withBackground
     * is.
     */
    fun getDrawableIdForReactionType(
        reactionType: ReactableModel.ReactionType?,
        withBackground: Boolean = false
    ): Int {
        return when (reactionType) {
            ReactableModel.ReactionType.LIKE -> if (withBackground) {
                R.drawable.ic_reaction_like_with_bg
            } else {
                R.drawable.ic_reaction_like
            }
            ReactableModel.ReactionType.LOVE -> if (withBackground) {
                R.drawable.ic_reaction_love_with_bg
            } else {
                R.drawable.ic_reaction_love
            }
            ReactableModel.ReactionType.CELEBRATE -> if (withBackground) {
                R.drawable.ic_reaction_celebrate_with_bg
            } else {
                R.drawable.ic_reaction_celebrate
            }
            ReactableModel.ReactionType.LAUGH -> if (withBackground) {
                R.drawable.ic_reaction_laugh_with_bg
            } else {
                R.drawable.ic_reaction_laugh
            }
            ReactableModel.ReactionType.SURPRISED -> if (withBackground) {
                R.drawable.ic_reaction_surprised_with_bg
            } else {
                R.drawable.ic_reaction_surprised
            }
            ReactableModel.ReactionType.SAD -> if (withBackground) {
                R.drawable.ic_reaction_sad_with_bg
            } else {
                R.drawable.ic_reaction_sad
            }
            ReactableModel.ReactionType.DISLIKE -> if (withBackground) {
                R.drawable.ic_reaction_dislike_with_bg
            } else {
                R.drawable.ic_reaction_dislike
            }
            else -> R.drawable.ic_reaction_like_inactive
        }
    }

    @Composable
    fun getTextColorForReactionType(type: ReactableModel.ReactionType?): Color {
        return when (type) {
            ReactableModel.ReactionType.LIKE -> VallelixTheme.colorScheme.utilityReactionLike
            ReactableModel.ReactionType.LOVE -> VallelixTheme.colorScheme.utilityReactionLove
            ReactableModel.ReactionType.CELEBRATE -> VallelixTheme.colorScheme.utilityReactionCelebration
            ReactableModel.ReactionType.LAUGH -> VallelixTheme.colorScheme.utilityReactionLaugh
            ReactableModel.ReactionType.SURPRISED -> VallelixTheme.colorScheme.utilityReactionWoow
            ReactableModel.ReactionType.SAD -> VallelixTheme.colorScheme.utilityReactionSad
            ReactableModel.ReactionType.DISLIKE -> VallelixTheme.colorScheme.utilityReactionDislike
            else -> VallelixTheme.colorScheme.fgTertiary
        }
    }

    /**
     * Unlike the drawable lookup, which uses an inactive icon, null here falls back to the LIKE
     * label.
     */
    fun getStringIdForReactionType(reactionType: ReactableModel.ReactionType?): Int {
        return when (reactionType) {
            ReactableModel.ReactionType.LIKE -> R.string.LIKE
            ReactableModel.ReactionType.LOVE -> R.string.LOVE
            ReactableModel.ReactionType.CELEBRATE -> R.string.CELEBRATE
            ReactableModel.ReactionType.LAUGH -> R.string.LAUGH
            ReactableModel.ReactionType.SURPRISED -> R.string.SURPRISED
            ReactableModel.ReactionType.SAD -> R.string.SAD
            ReactableModel.ReactionType.DISLIKE -> R.string.DISLIKE
            else -> R.string.LIKE
        }
    }

    fun getCommentReactionIconSizeDp(): Dp = 18.dp

    fun getReactionPopupIconSizeDp(): Dp = 32.dp

    @Composable
    fun getPopupVisibleHeight(): Dp {
        val popupInteractableBottomPadding = VallelixTheme.spacing.spacingMd
        return getReactionPopupIconSizeDp() + (popupInteractableBottomPadding * 2)
    }

    fun calculatePopupWidth(
        reactionSpacing: Float,
        reactionsHorizontalPadding: Float,
        reactionTypesCount: Int
    ): Dp {
        // The spacing and padding floats are used as dp values. For example, 7 types with spacing
        // 8 and padding 16 give 224 + 48 + 32 = 304dp: only count - 1 gaps lie between icons, and
        // the padding is on both sides.
        return (getReactionPopupIconSizeDp() * reactionTypesCount) +
                (reactionSpacing * (reactionTypesCount - 1)).dp +
                (reactionsHorizontalPadding * 2).dp
    }

    fun isXHitPointMatch(
        hitPoint: Map.Entry<ReactableModel.ReactionType, ClosedFloatingPointRange<Float>>,
        dragOffset: Offset,
        dragXOffset: Float
    ): Boolean {
        // The pointer X is shifted by dragXOffset before the range test. Ranges are closed, so a
        // point on a boundary shared by two icons matches whichever entry the caller's loop
        // reaches first.
        return hitPoint.value.contains(dragOffset.x + dragXOffset)
    }

    // The hit area of an icon reaches half the spacing into the gap on each side.
    fun Map<ReactableModel.ReactionType, ClosedFloatingPointRange<Float>>.calculateAndAddHitPoint(
        iconStartX: Float,
        iconWidth: Float,
        reactionSpacingPx: Float,
        reactionType: ReactableModel.ReactionType
    ): Map<ReactableModel.ReactionType, ClosedFloatingPointRange<Float>> {
        // Works on a copy and returns it, leaving the receiver unchanged; adding a type that is
        // already present replaces its range.
        val map = toMutableMap()
        // For example, iconStartX 100, width 32 and spacing 8 give 96..136; a next icon starting
        // at 140 gets 136..176, so neighbouring ranges touch with no gap between them.
        map[reactionType] = (iconStartX - reactionSpacingPx / 2f)..(iconStartX + iconWidth + reactionSpacingPx / 2)
        return map
    }

    fun calculatePopupPositionX(screenWidthPx: Float, popupWidth: Float): Float {
        // Centres the popup horizontally; if the popup is wider than the screen, the result is
        // negative.
        return (screenWidthPx - popupWidth) / 2
    }

    /**
     * Only the invisible top padding is rounded to whole pixels before it is added; the other two
     * terms keep their fractions.
     */
    fun Density.calculatePopupOffsetY(
        popupVisibleHeightPx: Float,
        buttonAndPopupSpacing: Dp,
        popupInvisibleTopPadding: Dp
    ): Float = popupVisibleHeightPx + buttonAndPopupSpacing.toPx() + popupInvisibleTopPadding.toPx().roundToInt()

    @Composable
    fun calculateReactionLabelOffsetX(
        offset: ClosedFloatingPointRange<Float>,
        labelWidth: Float,
        iconWidth: Float
    ): Float {
        // The label's X is the centre of the hit range, moved left by the full label width and
        // half an icon. For example, range 96..136, label 40 and icon 32 give 96 + 20 - 40 - 16 =
        // 60.
        return offset.start + (offset.endInclusive - offset.start) / 2 - labelWidth - iconWidth / 2
    }

    fun calculateReactionLabelOffsetY(
        popupVerticalPadding: Float,
        textHeight: Float,
        density: Density,
        spacingXs: Dp
    ): Float {
        // Converts twice spacingXs to pixels with the given density and adds it to the padding and
        // the text height.
        return popupVerticalPadding + textHeight + with(density) { (spacingXs * 2).toPx() }
    }

    fun isLastReactionType(index: Int, reactionTypesCount: Int): Boolean {
        // With a count of 0 this is true only for index -1.
        return index == reactionTypesCount - 1
    }

    // Vertical band around the drag start in which a drag still counts as hovering the popup.
    fun getDragYScope(offset: Offset, popupOffsetY: Float, popupVisibleHeightPx: Float): IntRange {
        // Each value is rounded separately to build an integer range. For example, y 500,
        // popupOffsetY 200 and height 100 give minY 500 - 200 - 200 = 100 and maxY 700.
        val screenY = offset.y.roundToInt()
        val minY = screenY - popupOffsetY.roundToInt() - 2 * popupVisibleHeightPx.roundToInt()
        val maxY = screenY + 2 * popupVisibleHeightPx.roundToInt()

        return minY..maxY
    }

    fun Modifier.reactionsDragGestureListener(
        popupOffsetY: Float,
        dragXOffset: Float = 0f,
        popupVisibleHeight: Float,
        hoveredReaction: ReactableModel.ReactionType?,
        hitPoints: Map<ReactableModel.ReactionType, ClosedFloatingPointRange<Float>>,
        hoveredReactionCallback: (ReactableModel.ReactionType?) -> Unit,
        showPopupCallback: (Boolean) -> Unit,
        onSelectReaction: (ReactableModel.ReactionType, Boolean) -> Unit
    ): Modifier = composed {
        // pointerInput(Unit) is not restarted when these arguments change, so the gesture code
        // reads them through these state holders to see the latest values.
        val currentPopupOffsetY = rememberUpdatedState(popupOffsetY)
        val currentDragXOffset = rememberUpdatedState(dragXOffset)
        val currentPopupVisibleHeight = rememberUpdatedState(popupVisibleHeight)
        val currentHoveredReaction = rememberUpdatedState(hoveredReaction)
        val currentHitPoints = rememberUpdatedState(hitPoints)
        pointerInput(Unit) {
            // Tells apart a long press that never moved from a real drag; it is reset at each drag
            // start.
            var dragStarted = false
            // Stays empty until a drag starts, so no Y position can match before then.
            var dragYScope = IntRange.EMPTY
            detectDragGesturesAfterLongPress(
                onDragStart = { offset ->
                    dragStarted = false
                    dragYScope = getDragYScope(
                        offset = offset,
                        popupOffsetY = currentPopupOffsetY.value,
                        popupVisibleHeightPx = currentPopupVisibleHeight.value
                    )
                },
                onDragEnd = {
                    if (currentHoveredReaction.value == null && dragStarted) {
                        // After moving with nothing hovered, the popup closes. A long press with
                        // no movement and no hovered reaction falls to the else branch and leaves
                        // the popup open.
                        showPopupCallback(false)
                    } else {
                        // A hovered reaction is selected with true, then the hover is cleared and
                        // the popup closed.
                        currentHoveredReaction.value?.let { reactionType ->
                            onSelectReaction(reactionType, true)
                            hoveredReactionCallback(null)
                            showPopupCallback(false)
                        }
                    }
                    dragYScope = IntRange.EMPTY
                },
                onDragCancel = { hoveredReactionCallback(null) },
                onDrag = { change, _ ->
                    dragStarted = true
                    var reactionType: ReactableModel.ReactionType? = null

                    for (hitPoint in currentHitPoints.value) {
                        // A hit needs both the shifted X inside the range and the Y inside the
                        // drag scope; the first match in map iteration order wins, and no match
                        // reports null, which clears the hover.
                        if (isXHitPointMatch(hitPoint, change.position, currentDragXOffset.value) &&
                            change.position.y.roundToInt() in dragYScope) {
                            reactionType = hitPoint.key
                            break
                        }
                    }

                    hoveredReactionCallback(reactionType)
                }
            )
        }
    }

    fun checkHitPointsOnTap(
        event: PointerEvent,
        dragXOffset: Float,
        hitPoints: Map<ReactableModel.ReactionType, ClosedFloatingPointRange<Float>>,
        hoveredReaction: ReactableModel.ReactionType?,
        hoveredReactionCallback: (ReactableModel.ReactionType?) -> Unit,
        onSelectReaction: (ReactableModel.ReactionType, Boolean) -> Unit,
        showPopupCallback: (Boolean) -> Unit
    ) {
        // On Press only the X ranges are checked, with no vertical limit. On Release the
        // hoveredReaction passed in is selected, so the caller must have stored the result of the
        // Press by then.
        return if (event.type == PointerEventType.Press) {
            // Only the first pointer change is looked at.
            val offset = event.changes.first().position

            var reactionType: ReactableModel.ReactionType? = null

            for (hitPoint in hitPoints) {
                if (isXHitPointMatch(hitPoint, offset, dragXOffset)) {
                    reactionType = hitPoint.key
                    break
                }
            }

            hoveredReactionCallback(reactionType)
        } else if (event.type == PointerEventType.Release) {
            // With no hovered reaction nothing is selected, but the popup still closes and the
            // hover is cleared.
            hoveredReaction?.let { onSelectReaction(it, true) }
            showPopupCallback(false)
            hoveredReactionCallback(null)
        } else {
            // Every other event type, such as Move, is ignored.
            Unit
        }
    }
}
