package com.vallelix.composable.banner.expandable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import nl.vallelix.libema.R

/**
 * Sample content showing an [ExpandableBanner] for a duplicated news post.
 */
internal val expandableBannerPreviewContent: @Composable () -> Unit = {
    val painter = painterResource(R.drawable.ic_copy_03)
    ExpandableBanner(
        Modifier.fillMaxWidth(),
        painter,
        AnnotatedString(stringResource(R.string.NEWS_DUPLICATE_TITLE)),
        AnnotatedString(stringResource(R.string.NEWS_DUPLICATE_FORMAT, "John Doe")),
        stringResource(R.string.LEARN_MORE),
        stringResource(R.string.DISMISS_BUTTON_TITLE),
    )
}
