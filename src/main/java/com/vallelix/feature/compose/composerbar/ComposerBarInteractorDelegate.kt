/*
 * Turns a stream of composer bar actions into a stream of results by splitting it by action type
 * and merging the result streams for each type. Format toggles become selected or removed results,
 * and the editor's focused styles become a set of formatter items. Expand and dismiss actions each
 * map to one constant result. No state is kept between actions.
 */
package com.vallelix.feature.compose.composerbar

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.compose.composerbar.ComposerBarAction.OnDismissTextFormatter
import com.vallelix.feature.compose.composerbar.ComposerBarAction.OnExpandTextFormatter
import com.vallelix.feature.compose.composerbar.ComposerBarAction.OnTextStyleFocused
import com.vallelix.feature.compose.composerbar.ComposerBarAction.SelectTextFormat
import com.vallelix.feature.compose.composerbar.ComposerBarResult.DismissTextFormatter
import com.vallelix.feature.compose.composerbar.ComposerBarResult.ExpandTextFormatter
import com.vallelix.feature.compose.composerbar.ComposerBarResult.OnTextFormatFocused
import com.vallelix.feature.compose.composerbar.ComposerBarResult.TextFormatRemoved
import com.vallelix.feature.compose.composerbar.ComposerBarResult.TextFormatSelected
import com.vallelix.ui.view.markdown.MarkdownEditText.TextStyle
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

/**
 * The injected dispatcher is used only for the style mapping in onTextStyleFocused.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class ComposerBarInteractorDelegate(@IoDispatcher private val ioDispatcher: CoroutineDispatcher) : CoInteractor<ComposerBarAction, ComposerBarResult> {

    /**
     * Each toggle emits exactly one result carrying the same type: TextFormatSelected when
     * checked, TextFormatRemoved when unchecked.
     */
    private fun selectTextFormat(action: SelectTextFormat) = flow<ComposerBarResult> {
        if (action.isChecked) emit(TextFormatSelected(action.type)) else emit(TextFormatRemoved(action.type))
    }

    // Maps the editor's active text styles to the formatter items to highlight
    private fun onTextStyleFocused(action: OnTextStyleFocused) = flow<ComposerBarResult> {
        // Styles with no matching formatter item become null and are dropped by mapNotNull, so
        // BOLD plus an unmatched style yields only BOLD.
        val types = action.types.mapNotNull {
            when (it) {
                TextStyle.BOLD -> TextFormatItemType.BOLD
                TextStyle.ITALIC -> TextFormatItemType.ITALIC
                TextStyle.STRIKE -> TextFormatItemType.STRIKETHROUGH
                TextStyle.UNORDERED_LIST -> TextFormatItemType.UNORDERED_LIST
                TextStyle.ORDERED_LIST -> TextFormatItemType.ORDERED_LIST
                else -> null
            }
        }

        // toSet collapses repeated styles into one item, and an empty or fully unmatched input
        // still emits an empty set.
        emit(OnTextFormatFocused(types.toSet()))
    }.flowOn(ioDispatcher)

    private fun expandTextFormatter(): Flow<ComposerBarResult> {
        return flowOf(ExpandTextFormatter)
    }

    private fun dismissTextFormatter(): Flow<ComposerBarResult> {
        return flowOf(DismissTextFormatter)
    }

    /**
     * flatMapMerge runs selection flows concurrently, while transformLatest cancels a
     * still-running flow when a newer action of the same type arrives. Results from different
     * branches keep no fixed order relative to each other.
     */
    override fun actionProcessor(action: Flow<ComposerBarAction>): Flow<ComposerBarResult> = merge(
        action.filterIsInstance<SelectTextFormat>().flatMapMerge { selectTextFormat(it) },
        action.filterIsInstance<OnTextStyleFocused>().transformLatest { emitAll(onTextStyleFocused(it)) },
        action.filterIsInstance<OnExpandTextFormatter>().transformLatest { emitAll(expandTextFormatter()) },
        action.filterIsInstance<OnDismissTextFormatter>().transformLatest { emitAll(dismissTextFormatter()) }
    )
}
