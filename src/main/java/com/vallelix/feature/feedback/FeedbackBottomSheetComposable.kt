/*
 * Draws a full-width panel with a bold centred title, a message, a graphic and a row of two
 * pill-shaped buttons whose taps go straight to the caller's dismiss and fill-out-form callbacks.
 * In landscape, a private Float helper reads the current configuration and shrinks the graphic's
 * top padding and width and the button row's top padding. Both buttons come from one private
 * composable that fixes their colours, shape and text style.
 */
package com.vallelix.feature.feedback

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelix.ui.compose.theme.getDefaultTextStyle
import nl.vallelix.libema.R

/**
 * Both callbacks default to no-ops, so a caller that passes neither gets buttons that do nothing
 * when tapped.
 */
@Composable
fun FeedbackBottomSheetComposable(
    onDismissClick: () -> Unit = {},
    onFillOutFormClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF4EEF9))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.SURVEY_TITLE),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = getDefaultTextStyle()
        )

        Text(
            text = stringResource(R.string.SURVEY_MSG),
            modifier = Modifier.padding(top = 4.dp),
            color = Color.Black,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.5.sp,
            style = getDefaultTextStyle()
        )

        // Portrait keeps 24dp of top padding and the full width, while landscape gives 24 × 0.3 =
        // 7.2dp and a width fraction of 0.21.
        Image(
            painter = painterResource(R.drawable.survey_graphic),
            contentDescription = "Survey graphic",
            modifier = Modifier
                .padding(top = 24.0f.scaleOnLandscape(0.3f).dp)
                .fillMaxWidth(1.0f.scaleOnLandscape(0.21f))
        )

        // The row's top padding is 16dp in portrait and 16 × 0.3 = 4.8dp in landscape.
        Row(
            modifier = Modifier.padding(top = 16.0f.scaleOnLandscape(0.3f).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only the first button gets end padding, and that padding makes the 8dp gap between
            // the two buttons.
            SurveyButton(
                modifier = Modifier.padding(end = 8.dp),
                onClick = onDismissClick,
                text = stringResource(R.string.SURVEY_DISMISS_FORM_BUTTON_TITLE)
            )

            SurveyButton(
                onClick = onFillOutFormClick,
                text = stringResource(R.string.SURVEY_FILL_OUT_FORM_BUTTON_TITLE)
            )
        }
    }
}

/**
 * The helper reads LocalConfiguration, so it can only run inside composition, and callers
 * recompose with the new factor when the orientation changes. Any orientation other than landscape
 * returns the value unchanged.
 */
@Composable
private fun Float.scaleOnLandscape(scaleBy: Float): Float {
    return if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) this * scaleBy else this
}

@Composable
private fun SurveyButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String
) {
    val defaultButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color(0xFF6750A4),
        contentColor = Color.White
    )
    // A 100dp corner radius is more than half the button height, so the ends are fully rounded.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(100.dp),
        colors = defaultButtonColors
    ) {
        Text(
            text = text,
            style = getDefaultTextStyle()
        )
    }
}
