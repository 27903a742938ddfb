package com.vallelix.ui.pinning

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.delegates.AdapterDelegate
import com.vallelix.feature.feed.pinned.PinnedList
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.Message
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import com.vallelix.util.compositionlocal.LocalMarkwon
import io.noties.markwon.Markwon

/**
 * The row of pinned messages at the top of a timeline, shown with the feed's pinned list. A click
 * reports the message with its position and the number of pins, a page swipe the new position,
 * and a long press asks for the message options.
 */
class PinnedMessagesContainerDelegate(
    private val dateUtil: DateUtil,
    private val stringProvider: StringProvider,
    private val onPinnedMessageClicked: (pinnedMessage: Message, position: Int, totalPins: Int) -> Unit,
    private val onMessageSwiped: (position: Int, itemsCount: Int) -> Unit,
    private val onMessageOptionsClicked: (pinnedMessage: Message) -> Unit,
    private val markwon: Markwon,
) : AdapterDelegate<PinnedItemsUiModel, PinnedMessagesContainerDelegate.ViewHolder> {

    override fun getViewType(): Int = PinnedItemsUiModel::class.java.hashCode()

    override fun isForViewType(item: Any, position: Int) = item is PinnedItemsUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        ComposeView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        },
    )

    override fun onBindViewHolder(item: PinnedItemsUiModel, holder: ViewHolder) {
        holder.bind(item)
    }

    inner class ViewHolder(
        private val composeView: ComposeView,
    ) : RecyclerView.ViewHolder(composeView) {

        fun bind(item: PinnedItemsUiModel) {
            val messages = item.pinnedMessages
            composeView.setContent {
                CompositionLocalProvider(LocalMarkwon provides markwon) {
                    VallelixTheme {
                        PinnedList(
                            // The pager fills the height it is given, so the row gets the
                            // same fixed height as in the feed.
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(300.dp),
                            items = messages,
                            onItemClick = { message ->
                                onPinnedMessageClicked(message, messages.indexOf(message), messages.size)
                            },
                            onItemLongClick = onMessageOptionsClicked,
                            onPageChange = { page -> onMessageSwiped(page, messages.size) },
                        )
                    }
                }
            }
        }
    }
}
