/*
 * Wraps the polls detail layout in one object whose fields point at its app bar, toolbar,
 * swipe-refresh layout, two FrameLayout containers and an included poll view. Both inflate methods
 * build the view tree and pass its root to bind. bind looks up each required view by id, stops at
 * the first one it cannot find and throws. If every view is present, it builds the binding. The
 * included poll view is wrapped in its own binding, so its inner views are reached through
 * messagePollView rather than through this class.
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

public final class ActivityPollsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the layout root to LinearLayout, so a
   * root of another type fails with a ClassCastException before this is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout commentsListContainer;

  @NonNull
  public final FrameLayout composeCommentContainer;

  /**
   * Not a raw view but the nested binding made from the included view, so the poll view's own
   * children are reached through this field.
   */
  @NonNull
  public final MessagePollViewBinding messagePollView;

  @NonNull
  public final SwipeRefreshLayout pollDetailSwipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPollsDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout commentsListContainer, @NonNull FrameLayout composeCommentContainer, @NonNull MessagePollViewBinding messagePollView, @NonNull SwipeRefreshLayout pollDetailSwipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commentsListContainer = commentsListContainer;
    this.composeCommentContainer = composeCommentContainer;
    this.messagePollView = messagePollView;
    this.pollDetailSwipeRefreshLayout = pollDetailSwipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are not
   * applied and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityPollsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; adding happens below only when asked, and attachToParent true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_polls_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so on a break id names the first missing view in
    // this order; e.g. with appBarLayout present and commentsListContainer absent, id is left at
    // R.id.commentsListContainer and the message reads "Missing required view with ID:
    // <package>:id/commentsListContainer".
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing matches.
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

      id = R.id.messagePollView;
      View messagePollView = ViewBindings.findChildViewById(rootView, id);
      if (messagePollView == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is found, and any exception it raises
      // passes out of this method unchanged, since nothing here catches it.
      MessagePollViewBinding binding_messagePollView = MessagePollViewBinding.bind(messagePollView);

      id = R.id.pollDetailSwipeRefreshLayout;
      SwipeRefreshLayout pollDetailSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollDetailSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPollsDetailBinding((LinearLayout) rootView, appBarLayout, commentsListContainer, composeCommentContainer, binding_messagePollView, pollDetailSwipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
