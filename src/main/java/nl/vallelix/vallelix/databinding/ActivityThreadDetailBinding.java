/*
 * Binds the activity_thread_detail layout: a LinearLayout root with an app bar, a toolbar, a
 * SwipeRefreshLayout, two FragmentContainerViews and an included message thread section. inflate
 * creates the tree and calls bind. bind looks up each child in order, wraps the include root in
 * MessageThreadViewBinding, and passes everything to the private constructor. A missing child
 * stops bind with a NullPointerException naming that id, so a returned binding has every field
 * filled.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import nl.vallelix.libema.R;

public final class ActivityThreadDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Host view for a fragment; which fragment it holds is decided outside this binding.
   */
  @NonNull
  public final FragmentContainerView fragmentCommentList;

  @NonNull
  public final FragmentContainerView fragmentComposeComment;

  /**
   * Nested binding for the included thread layout, so callers reach its widgets through this field
   * rather than by their own lookups.
   */
  @NonNull
  public final MessageThreadViewBinding messageThreadView;

  @NonNull
  public final SwipeRefreshLayout threadDetailSwipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityThreadDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FragmentContainerView fragmentCommentList,
      @NonNull FragmentContainerView fragmentComposeComment,
      @NonNull MessageThreadViewBinding messageThreadView,
      @NonNull SwipeRefreshLayout threadDetailSwipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentCommentList = fragmentCommentList;
    this.fragmentComposeComment = fragmentComposeComment;
    this.messageThreadView = messageThreadView;
    this.threadDetailSwipeRefreshLayout = threadDetailSwipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_thread_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves the failing id behind. The order
    // is appBar, fragmentCommentList, fragmentComposeComment, messageThreadView,
    // threadDetailSwipeRefreshLayout, then toolbar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragmentCommentList;
      FragmentContainerView fragmentCommentList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommentList == null) {
        break missingId;
      }

      id = R.id.fragmentComposeComment;
      FragmentContainerView fragmentComposeComment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComposeComment == null) {
        break missingId;
      }

      id = R.id.messageThreadView;
      View messageThreadView = ViewBindings.findChildViewById(rootView, id);
      if (messageThreadView == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found, before the swipe refresh and toolbar
      // lookups. Anything it throws therefore surfaces before those two are checked.
      MessageThreadViewBinding binding_messageThreadView = MessageThreadViewBinding.bind(messageThreadView);

      id = R.id.threadDetailSwipeRefreshLayout;
      SwipeRefreshLayout threadDetailSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (threadDetailSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityThreadDetailBinding((LinearLayout) rootView, appBar, fragmentCommentList,
          fragmentComposeComment, binding_messageThreadView, threadDetailSwipeRefreshLayout,
          toolbar);
    }
    // The id left by the break is turned into its qualified package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
