/*
 * Holds a single shared composable lambda that draws the back-arrow drawable as a white icon,
 * created once with the object.
 */
package io.getstream.chat.android.compose.ui.attachments.preview

import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import io.getstream.chat.android.compose.R

@Suppress("ktlint:standard:class-naming")
public object `ComposableSingletons$MediaPreviewActivityKt` {
  /**
   * contentDescription is null, so accessibility services treat the icon as decorative.
   */
  internal val lambda_1 = @Composable {
      Icon(
          painter = painterResource(id = R.drawable.stream_compose_ic_arrow_back),
          contentDescription = null,
          tint = Color.White,
      )
  }
}
