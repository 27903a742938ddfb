/*
 * Supplies the item key for a lazy list: given a position, it passes that position and the item
 * found there to the stored key function and returns its result. The boxed overload unwraps the
 * number first.
 */
package com.vallelix.feature.comment.list;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommentsListKt$CommentsListContent$lambda$9$0$0$$inlined$itemsIndexed$default$1 implements Function1
{
	final /* synthetic */ Function2 $key;
	final /* synthetic */ List $items;

	public CommentsListKt$CommentsListContent$lambda$9$0$0$$inlined$itemsIndexed$default$1(Function2 $key, List $items)
	{
		super();
		this.$key = $key;
		this.$items = $items;
	}

	@Override
	public Object invoke(Object index)
	{
		return invoke(((Number) index).intValue());
	}

	public final Object invoke(int index)
	{
		return $key.invoke(Integer.valueOf(index), this.$items.get(index));
	}
}
