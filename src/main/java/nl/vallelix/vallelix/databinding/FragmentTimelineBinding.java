/*
 * Gives typed access to the timeline screen: a swipe-to-refresh container, a recycler view and six
 * included layouts, for the empty state, error, loading and three banners. Each included layout is
 * exposed as its own nested binding instead of a raw view. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the eight ids in a fixed order and throws on the
 * first missing one. The nested bindings are created in the same pass, so a built instance already
 * holds them all.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the five fields after it are nested bindings. Their views are reached through each
   * binding, and their roots through its getRoot.
   */
  @NonNull
  public final AlertsListEmptyViewBinding emptyLayout;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final LayoutDndBannerBinding layoutDndBanner;

  @NonNull
  public final LayoutJourneysBannerBinding layoutJourneysBanner;

  @NonNull
  public final LayoutPlatformAnnouncementBannerBinding layoutPlatformAnnouncementBanner;

  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind builds the six nested bindings before calling this.
   */
  private FragmentTimelineBinding(@NonNull LinearLayout rootView, @NonNull AlertsListEmptyViewBinding emptyLayout, @NonNull ErrorLayoutBinding errorLayout, @NonNull LayoutDndBannerBinding layoutDndBanner, @NonNull LayoutJourneysBannerBinding layoutJourneysBanner, @NonNull LayoutPlatformAnnouncementBannerBinding layoutPlatformAnnouncementBanner, @NonNull LayoutLoadingBinding loadingLayout, @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.layoutDndBanner = layoutDndBanner;
    this.layoutJourneysBanner = layoutJourneysBanner;
    this.layoutPlatformAnnouncementBanner = layoutPlatformAnnouncementBanner;
    this.loadingLayout = loadingLayout;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes from the layout file are not applied as
    // LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, which bind needs. Passing
    // true would hand bind the parent instead.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break is the only way to reach the throw below. id records which
    // lookup came back null.
    missingId: {
      id = R.id.emptyLayout;
      // Only the include's root is checked here. Its inner views are left to the nested binding
      // created on the next step.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found and before the remaining
      // lookups, so the ids are resolved strictly in this order.
      AlertsListEmptyViewBinding binding_emptyLayout = AlertsListEmptyViewBinding.bind(emptyLayout);

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.layoutDndBanner;
      View layoutDndBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutDndBanner == null) {
        break missingId;
      }
      LayoutDndBannerBinding binding_layoutDndBanner = LayoutDndBannerBinding.bind(layoutDndBanner);

      id = R.id.layoutJourneysBanner;
      View layoutJourneysBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutJourneysBanner == null) {
        break missingId;
      }
      LayoutJourneysBannerBinding binding_layoutJourneysBanner = LayoutJourneysBannerBinding.bind(layoutJourneysBanner);

      id = R.id.layoutPlatformAnnouncementBanner;
      View layoutPlatformAnnouncementBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlatformAnnouncementBanner == null) {
        break missingId;
      }
      LayoutPlatformAnnouncementBannerBinding binding_layoutPlatformAnnouncementBanner = LayoutPlatformAnnouncementBannerBinding.bind(layoutPlatformAnnouncementBanner);

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the six nested bindings are passed in the
      // constructor's order.
      return new FragmentTimelineBinding((LinearLayout) rootView, binding_emptyLayout, binding_errorLayout, binding_layoutDndBanner, binding_layoutJourneysBanner, binding_layoutPlatformAnnouncementBanner, binding_loadingLayout, pullToRefresh, recyclerView);
    }
    // For example, if only recyclerView is missing, all six nested bindings and pullToRefresh are
    // built first, then id is R.id.recyclerView and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
