/*
 * Composes one comment row of a lazy list. Given the item scope and position, it fetches the
 * comment and works out whether it is the last one. It then hands the comment, the replies flag
 * and every stored click and reaction callback to CommentsListItem, with item animation applied.
 * The body can be skipped when neither the scope nor the index has changed.
 */
package com.vallelix.feature.comment.list;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.vallelix.ui.models.CommentUiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class CommentsListKt$CommentsListContent$lambda$9$0$0$$inlined$itemsIndexed$default$3 implements Function4
{
	final /* synthetic */ List $items;
	final /* synthetic */ boolean $isReplies$inlined;
	/**
	 * Must be a CommentsListViewState.Content whenever a row composes, since the last-row check
	 * casts it; any other state throws ClassCastException.
	 */
	final /* synthetic */ CommentsListViewState $viewState$inlined;
	final /* synthetic */ Function2 $onImageClick$inlined;
	final /* synthetic */ Function1 $onAttachmentClick$inlined;
	final /* synthetic */ Function1 $onDownloadFileClick$inlined;
	final /* synthetic */ Function3 $onSelectReaction$inlined;
	final /* synthetic */ Function2 $onReplyClick$inlined;
	final /* synthetic */ Function1 $onViewRepliesClick$inlined;
	final /* synthetic */ Function1 $onReactionsClick$inlined;
	final /* synthetic */ Function1 $onApplyAction$inlined;
	final /* synthetic */ Function1 $onTranslateClick$inlined;
	final /* synthetic */ Function1 $onUserClick$inlined;
	final /* synthetic */ Function1 $onUrlClick$inlined;

	public CommentsListKt$CommentsListContent$lambda$9$0$0$$inlined$itemsIndexed$default$3(List $items, boolean $isReplies$inlined, CommentsListViewState $viewState$inlined, Function2 $onImageClick$inlined, Function1 $onAttachmentClick$inlined, Function1 $onDownloadFileClick$inlined, Function3 $onSelectReaction$inlined, Function2 $onReplyClick$inlined, Function1 $onViewRepliesClick$inlined, Function1 $onReactionsClick$inlined, Function1 $onApplyAction$inlined, Function1 $onTranslateClick$inlined, Function1 $onUserClick$inlined, Function1 $onUrlClick$inlined)
	{
		super();
		this.$items = $items;
		this.$isReplies$inlined = $isReplies$inlined;
		this.$viewState$inlined = $viewState$inlined;
		this.$onImageClick$inlined = $onImageClick$inlined;
		this.$onAttachmentClick$inlined = $onAttachmentClick$inlined;
		this.$onDownloadFileClick$inlined = $onDownloadFileClick$inlined;
		this.$onSelectReaction$inlined = $onSelectReaction$inlined;
		this.$onReplyClick$inlined = $onReplyClick$inlined;
		this.$onViewRepliesClick$inlined = $onViewRepliesClick$inlined;
		this.$onReactionsClick$inlined = $onReactionsClick$inlined;
		this.$onApplyAction$inlined = $onApplyAction$inlined;
		this.$onTranslateClick$inlined = $onTranslateClick$inlined;
		this.$onUserClick$inlined = $onUserClick$inlined;
		this.$onUrlClick$inlined = $onUrlClick$inlined;
	}

	@Override
	public Object invoke(Object scope, Object index, Object composer, Object changed)
	{
		// Unboxes the position and change flags, runs the typed overload, and returns Unit as the
		// list's item callback expects.
		invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}

	public final void invoke(LazyItemScope $this$item, int index, Composer $composer, int $changed)
	{
		int $dirty;
		// When the caller has not already said whether the scope changed, the composer is asked: 4
		// marks it changed, 2 marks it unchanged.
		if (($changed & 6) == 0) {
			$dirty = $changed | ($composer.changed($this$item) ? 4 : 2);
		} else {
			$dirty = $changed;
		}
		// The index gets the same treatment in the next bit pair: 32 for changed, 16 for
		// unchanged.
		if (($changed & 0x30) == 0) {
			$dirty |= $composer.changed(index) ? 32 : 16;
		}
		// Masking with 0x93 keeps the scope, index, bit 128 and lowest bits. 146 is 2 + 16 + 128:
		// scope and index both unchanged, bit 128 from the caller set and bit 1 clear. Only that
		// pattern lets the composer skip the body, and shouldExecute still gets bit 1 to decide.
		if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(2039820996, $dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
			}
			// The comment is read from the list by position, so the index must lie within it.
			CommentUiModel comment = (CommentUiModel) this.$items.get(index);
			$composer.startReplaceGroup(-57639776);
			// The last-row flag compares against the view state's own comment list: with 3
			// comments, only index 2 gets true. animateItem uses its default specs for fade-in,
			// placement and fade-out.
			CommentsListKt.CommentsListItem(LazyItemScope.animateItem$default($this$item, Modifier.Companion_2, null, null, null, 7, null), comment, this.$isReplies$inlined, index == CollectionsKt.getLastIndex(((CommentsListViewState.Content) this.$viewState$inlined).getComments()), this.$onImageClick$inlined, this.$onAttachmentClick$inlined, this.$onDownloadFileClick$inlined, this.$onSelectReaction$inlined, this.$onReplyClick$inlined, this.$onViewRepliesClick$inlined, this.$onReactionsClick$inlined, this.$onApplyAction$inlined, this.$onTranslateClick$inlined, this.$onUserClick$inlined, this.$onUrlClick$inlined, $composer, 0, 0, 0);
			$composer.endReplaceGroup();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			// Unchanged inputs reuse the previous row without calling CommentsListItem.
			$composer.skipToGroupEnd();
		}
	}
}
