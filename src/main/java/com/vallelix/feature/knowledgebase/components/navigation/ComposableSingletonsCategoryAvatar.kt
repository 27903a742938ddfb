package com.vallelix.feature.knowledgebase.components.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallelix.ui.models.FontIconCode
import com.vallelix.util.FontAwesome
import nl.vallelix.libema.R

internal object ComposableSingletonsCategoryAvatar {
    /**
     * Declared var, so the lambda can be reassigned; CategoryAvatar receives the question-circle
     * glyph drawn from the vallelix icon font.
     */
    var questionCircleAvatar: @Composable () -> Unit = {
        CategoryAvatar(
            icon =
                FontIconCode(
                    unicode =
                        stringResource(
                            R.string.fa_question_circle,
                        ),
                    iconFontRes = FontAwesome.Companion.IconFontRes.vallelix,
                ),
        )
    }
}
