/*
 * Shows a translate toggle with an icon and a label, but only when the model's options contain
 * TRANSLATE; otherwise it emits nothing. The icon's content description and the label come from
 * the same helper, so both switch together whenever the model's translation state changes on
 * recomposition. A tap runs onClick without a ripple. Flipping the model's translation state is
 * left to the caller.
 */
package com.vallelix.composable.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Conversation
import com.vallelix.ui.models.HasEmbeddedOptions
import com.vallelix.ui.models.Translatable
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun <T> TranslateButton(
    modifier: Modifier = Modifier,
    model: T,
    onClick: () -> Unit = {}
) where T: HasEmbeddedOptions, T: Translatable {
    // When the option is absent, no layout is emitted, so the passed modifier is dropped and the
    // button takes no space.
    if (model.options.contains(OptionType.TRANSLATE)) {
        Row(
            modifier = modifier.clickableNoRipple(onClick),
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_translate),
                contentDescription = getTranslateButtonString(model),
                tint = VallelixTheme.colorScheme.fgQuarterary
            )
            Text(
                text = getTranslateButtonString(model),
                color = VallelixTheme.colorScheme.fgQuarterary,
                style = VallelixTheme.typography.textXsMedium
            )
        }
    }
}

@Composable
private fun <T: Translatable> getTranslateButtonString(translatable: T) =
    stringResource(id = if (translatable.isTranslationActive) R.string.SEE_ORIGINAL else R.string.SEE_TRANSLATION)

@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
        TranslateButton(
            model = Conversation.EMPTY.copy(options = listOf(OptionType.TRANSLATE))
        )
    }
}
