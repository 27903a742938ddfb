/*
 * Gives a task card an entrance effect: on first composition it springs from 0.85 to full size
 * with a bouncy overshoot, and its alpha follows the same value.
 */
package com.vallelix.feature.task2.list.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

private const val CARD_INITIAL_SCALE = 0.85f

@Composable
fun Modifier.taskCardAppearAnimation(): Modifier {
    val scale = remember { Animatable(CARD_INITIAL_SCALE) }

    LaunchedEffect(Unit) {
        scale.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessLow,
            ),
        )
    }

    return this then Modifier.graphicsLayer {
        scaleX = scale.value
        scaleY = scale.value
        // The bouncy spring overshoots past 1, so alpha is clamped to its valid range while scale
        // is left free to exceed it.
        alpha = scale.value.coerceIn(0f, 1f)
    }
}
