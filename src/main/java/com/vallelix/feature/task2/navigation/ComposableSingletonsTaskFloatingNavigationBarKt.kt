/*
 * Keeps three shared composable lambdas for the floating task navigation bar. The first is content
 * for an AnimatedContentScope: it receives a nullable task count and shows either a plural count
 * label or a small progress indicator. The other two lay out TaskFloatingNavigationBar with the
 * default tab and a do-nothing tab callback. One passes a count of 42 and the other passes null,
 * which match the two cases the count content handles. Each value is built once, when the object
 * is first used.
 */
package com.vallelix.feature.task2.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

/** Shared composable lambda instances for [TaskFloatingNavigationBar]. */
internal object `ComposableSingletons$TaskFloatingNavigationBarKt` {
    // Shows the task count label, or a small progress indicator while the count is unknown.
    internal val `lambda$-733325201`: Function4<AnimatedContentScope, Int?, Composer, Int, Any?> =
        composableLambdaInstance(
            -733325201,
            false,
        ) @Composable { _: AnimatedContentScope, value: Int? ->
            if (value != null) {
                val taskCount = value
                // The count is passed twice. The first use picks the plural form and the second
                // fills the format placeholder. With 42 in English, the "other" form is chosen and
                // "42" is inserted.
                val tasksCountLabel =
                    pluralStringResource(R.plurals.NUMBER_OF_TASKS, taskCount, value)
                Text(
                    text = tasksCountLabel,
                    color = VallelixTheme.colorScheme.textPrimaryOnBrand,
                    style = VallelixTheme.typography.textXsRegular,
                )
            } else {
                // The indicator uses the same on-brand colour as the label. Its 12 dp size and 1.5
                // dp stroke keep it small in the label's place.
                CircularProgressIndicator(
                    color = VallelixTheme.colorScheme.textPrimaryOnBrand,
                    modifier = Modifier.size(12.dp),
                    strokeWidth = 1.5.dp,
                )
            }
            // Unit is returned whichever branch ran, so the block's Any? result never depends on
            // the if/else.
            Unit
        }

    internal val `lambda$-1043870068`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1043870068,
            false,
        ) @Composable {
            // A known count of 42 exercises the text-label branch.
            TaskFloatingNavigationBar(
                modifier = Modifier.padding(16.dp),
                selectedTab = TaskNavigationSelection.DEFAULT,
                tasksCount = 42,
                onTabSelected = {},
            )
        }

    internal val `lambda$-1282116402`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -1282116402,
            false,
        ) @Composable {
            // This is identical to the lambda above except that tasksCount is null, the value the
            // count content renders as a progress indicator.
            TaskFloatingNavigationBar(
                modifier = Modifier.padding(16.dp),
                selectedTab = TaskNavigationSelection.DEFAULT,
                tasksCount = null,
                onTabSelected = {},
            )
        }
}
