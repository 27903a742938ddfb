// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.state

import androidx.compose.ui.Alignment

/** Where the online indicator sits on an avatar. */
enum class OnlineIndicatorAlignment(val alignment: Alignment) {
    TopEnd(Alignment.TopEnd),
    BottomEnd(Alignment.BottomEnd),
    TopStart(Alignment.TopStart),
    BottomStart(Alignment.BottomStart),
}
