/*
 * Ties the event-detail layout to a typed binding that holds nine child views, one of them an
 * included layout kept as its own nested binding. inflate loads the layout unattached, attaches it
 * on request and calls bind; bind finds each child in a fixed order, wraps the included view with
 * ContentEventDetailBinding.bind, and returns only when every view is present. The first missing
 * view ends the search with an exception naming its id.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import nl.vallelix.libema.R;

public final class ActivityEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout composeCommentContainer;

  /**
   * Holds the binding of the included content layout, not the included view itself, so its
   * children are reached through this field.
   */
  @NonNull
  public final ContentEventDetailBinding contentInclude;

  @NonNull
  public final CollapsingToolbarLayout eventDetailCollapsingToolbarLayout;

  @NonNull
  public final LinearLayout eventDetailRootView;

  @NonNull
  public final SwipeRefreshLayout eventDetailSwipeRefreshLayout;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView recipientLabelTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind with every field filled.
   */
  private ActivityEventDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull FrameLayout composeCommentContainer, @NonNull ContentEventDetailBinding contentInclude, @NonNull CollapsingToolbarLayout eventDetailCollapsingToolbarLayout, @NonNull LinearLayout eventDetailRootView, @NonNull SwipeRefreshLayout eventDetailSwipeRefreshLayout, @NonNull ImageView headerImageView, @NonNull TextView recipientLabelTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.composeCommentContainer = composeCommentContainer;
    this.contentInclude = contentInclude;
    this.eventDetailCollapsingToolbarLayout = eventDetailCollapsingToolbarLayout;
    this.eventDetailRootView = eventDetailRootView;
    this.eventDetailSwipeRefreshLayout = eventDetailSwipeRefreshLayout;
    this.headerImageView = headerImageView;
    this.recipientLabelTextView = recipientLabelTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout's own root, which bind needs; the
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; for example, if
    // headerImageView is absent, six lookups succeed and the exception names R.id.headerImageView.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.composeCommentContainer;
      FrameLayout composeCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeCommentContainer == null) {
        break missingId;
      }

      id = R.id.contentInclude;
      // Looked up as a plain View, because the binding of the included layout is built from it in
      // the next step.
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown inside the nested bind leaves
      // this method before eventDetailCollapsingToolbarLayout and the later views are searched.
      ContentEventDetailBinding binding_contentInclude = ContentEventDetailBinding.bind(contentInclude);

      id = R.id.eventDetailCollapsingToolbarLayout;
      CollapsingToolbarLayout eventDetailCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.eventDetailRootView;
      LinearLayout eventDetailRootView = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailRootView == null) {
        break missingId;
      }

      id = R.id.eventDetailSwipeRefreshLayout;
      SwipeRefreshLayout eventDetailSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.recipientLabelTextView;
      TextView recipientLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientLabelTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityEventDetailBinding((LinearLayout) rootView, appBar, composeCommentContainer, binding_contentInclude, eventDetailCollapsingToolbarLayout, eventDetailRootView, eventDetailSwipeRefreshLayout, headerImageView, recipientLabelTextView, toolbar);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
