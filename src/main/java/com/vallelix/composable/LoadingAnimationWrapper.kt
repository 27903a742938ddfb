/*
 * Hands `content` an alpha value for a loading effect. While `animate` is true, the alpha pulses
 * linearly between 1.0 and 0.3; otherwise it stays fixed at 1.0.
 */
package com.vallelix.composable

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
fun LoadingAnimationWrapper(
    animate: Boolean = true,
    content: @Composable (alpha: Float) -> Unit
) {
    // Switching `animate` to false drops the remembered transition, so turning it back on restarts
    // the pulse from 1.0.
    if (animate) {
        val infiniteTransition = rememberInfiniteTransition("loading_transition")
        val alpha = infiniteTransition.animateFloat(
            initialValue = 1.0f,
            targetValue = 0.3f,
            animationSpec = infiniteRepeatable(
                tween(1000, easing = LinearEasing),
                RepeatMode.Reverse
            ),
            label = "loading_alpha"
        )
        // Reading `.value` here recomposes `content` on every frame. For example, 500 ms into a
        // fade the alpha is 1.0 − 0.7 × 0.5 = 0.65.
        content(alpha.value)
    } else {
        content(1.0f)
    }
}
