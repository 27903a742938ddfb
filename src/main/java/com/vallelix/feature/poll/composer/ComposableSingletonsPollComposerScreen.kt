/*
 * Holds two fixed composable lambdas in one object. The first draws a small tinted close icon. The
 * second renders the poll composer content with mock state, empty inputs and an action handler
 * that ignores everything.
 */
package com.vallelix.feature.poll.composer

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.vallelix.composable.composer.ComposerUiMocks
import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

@Suppress("MagicNumber")
object ComposableSingletonsPollComposerScreen {

    /**
     * Draws a 20dp close icon tinted with fgQuarterary, with its content description taken from
     * the REMOVE_ANSWER string so assistive tools announce it.
     */
    @Suppress("MemberVisibilityCanBePrivate", "ClassName")
    val `lambda-580355925`: @Composable () -> Unit = @Composable {
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(R.drawable.ic_x_close),
            contentDescription = stringResource(R.string.REMOVE_ANSWER),
            tint = VallelixTheme.colorScheme.fgQuarterary,
        )
    }

    /**
     * Renders PollComposerScreenContent with mock state from ComposerUiMocks, empty question and
     * new-answer fields, and an onAction that discards every action.
     */
    @Suppress("MemberVisibilityCanBePrivate", "ClassName")
    val `lambda-1093605031`: @Composable () -> Unit = @Composable {
        PollComposerScreenContent(
            state = ComposerUiMocks.createComposePollState(),
            value = TextFieldValue(""),
            answerAddValue = TextFieldValue(""),
            onAction = {},
        )
    }
}
