/*
 * Scales a task checkbox in response to its completed flag: a false-to-true change shrinks it to
 * 0.8 and springs it back to 1.0, while a true-to-false change snaps it to 1.0 at once.
 */
package com.vallelix.feature.task2.list.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun Modifier.taskCheckboxAnimation(isCompleted: Boolean): Modifier {
    val scale = remember { Animatable(1f) }
    // Starts as null so the first effect run only records the flag, which means an item already
    // completed when first shown does not bounce.
    val previousCompletedValue = remember { mutableStateOf<Boolean?>(null) }

    LaunchedEffect(isCompleted) {
        val previousValue = previousCompletedValue.value
        previousCompletedValue.value = isCompleted

        // Check changed to completed: bounce animation
        if (previousValue == false && isCompleted) {
            scale.animateTo(
                targetValue = 0.8f,
                animationSpec = spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessMedium)
            )
            // Starts only after the shrink finishes because animateTo suspends, and a new
            // isCompleted value cancels the running effect mid-animation.
            scale.animateTo(
                targetValue = 1.0f,
                animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessVeryLow)
            )
        } else if (previousValue == true && !isCompleted) {
            // Check changed to incomplete: snap to initial state
            scale.snapTo(1.0f)
        }
    }

    return this then Modifier.graphicsLayer {
        scaleX = scale.value
        scaleY = scale.value
    }
}
