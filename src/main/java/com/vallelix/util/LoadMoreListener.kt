package com.vallelix.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.controller.adapter.DelegatableAdapter

class LoadMoreListener(
  private val adapter: DelegatableAdapter,
  private val loadMoreThreshold: Int = 5,
  private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {
  var isLoading = false
  var hasMore = true

  /** The same flag as [isLoading]. */
  var loading: Boolean
    get() = isLoading
    @JvmName("setLoadingFlag") set(value) {
      isLoading = value
    }

  /** Sets [hasMore], for callers that pass the flags by call. */
  @JvmName("updateHasMore")
  fun setHasMore(hasMore: Boolean) {
    this.hasMore = hasMore
  }

  /** Sets [isLoading], for callers that pass the flags by call. */
  @JvmName("updateLoading")
  fun setLoading(loading: Boolean) {
    isLoading = loading
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = trigger(recyclerView)

  fun trigger(recyclerView: RecyclerView) {
    if (!isLoading && hasMore) {
      val llm = recyclerView.layoutManager as? LinearLayoutManager
      // Fires once the last visible position is within loadMoreThreshold of the end, e.g. 20 items
      // and threshold 5 fires at position 15.
      if (llm != null && llm.findLastVisibleItemPosition() >= adapter.items.size - loadMoreThreshold) {
        // Set before the callback so repeated scroll events do not request again; the caller must
        // reset it.
        isLoading = true
        onLoadMore()
      }
    }
  }
}
