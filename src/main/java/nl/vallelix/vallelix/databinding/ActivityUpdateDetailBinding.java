/*
 * Binds the activity_update_detail layout: a LinearLayout root with an app bar, a toolbar, a
 * SwipeRefreshLayout, two FrameLayout containers and an included update content section. inflate
 * creates the views and hands the root to bind. bind finds each child by id in a fixed order,
 * builds the nested MessageUpdateContentViewBinding from the include root, and constructs the
 * binding. The first absent id produces a NullPointerException that names it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import nl.vallelix.libema.R;

public final class ActivityUpdateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Plain FrameLayout container; what goes into it is decided by the caller.
   */
  @NonNull
  public final FrameLayout commentsListContainer;

  @NonNull
  public final FrameLayout composeCommentContainer;

  /**
   * Binding of the included update content layout, built from the view found under
   * messageUpdateView.
   */
  @NonNull
  public final MessageUpdateContentViewBinding messageUpdateView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout updateDetailSwipeRefreshLayout;

  private ActivityUpdateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout commentsListContainer,
      @NonNull FrameLayout composeCommentContainer,
      @NonNull MessageUpdateContentViewBinding messageUpdateView, @NonNull Toolbar toolbar,
      @NonNull SwipeRefreshLayout updateDetailSwipeRefreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commentsListContainer = commentsListContainer;
    this.composeCommentContainer = composeCommentContainer;
    this.messageUpdateView = messageUpdateView;
    this.toolbar = toolbar;
    this.updateDetailSwipeRefreshLayout = updateDetailSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached below only on request. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_update_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being sought, so a break reports the first failure. The
    // order is appBarLayout, commentsListContainer, composeCommentContainer, messageUpdateView,
    // toolbar, then updateDetailSwipeRefreshLayout.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.commentsListContainer;
      FrameLayout commentsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsListContainer == null) {
        break missingId;
      }

      id = R.id.composeCommentContainer;
      FrameLayout composeCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeCommentContainer == null) {
        break missingId;
      }

      id = R.id.messageUpdateView;
      View messageUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (messageUpdateView == null) {
        break missingId;
      }
      // Nested bind is called only once the include root is known to be present. It runs before
      // the toolbar and swipe refresh lookups.
      MessageUpdateContentViewBinding binding_messageUpdateView = MessageUpdateContentViewBinding.bind(messageUpdateView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateDetailSwipeRefreshLayout;
      SwipeRefreshLayout updateDetailSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateDetailSwipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityUpdateDetailBinding((LinearLayout) rootView, appBarLayout,
          commentsListContainer, composeCommentContainer, binding_messageUpdateView, toolbar,
          updateDetailSwipeRefreshLayout);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
