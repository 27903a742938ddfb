/*
 * Answers the content type for each position of a lazy list. It looks up the item, so an index
 * outside the list throws, and it returns null for every index.
 */
package com.vallelix.feature.comment.list;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CommentsListKt$CommentsListContent$lambda$9$0$0$$inlined$itemsIndexed$default$2 implements Function1
{
	final /* synthetic */ List $items;

	public CommentsListKt$CommentsListContent$lambda$9$0$0$$inlined$itemsIndexed$default$2(List $items)
	{
		super();
		this.$items = $items;
	}

	@Override
	public Object invoke(Object index)
	{
		return invoke(((Number) index).intValue());
	}

	public final Object invoke(int index)
	{
		this.$items.get(index);
		return null;
	}
}
