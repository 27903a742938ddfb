/*
 * Binds the comments list layout to typed fields. Its LinearLayout root doubles as the list
 * container, and it holds a RecyclerView for comments, a load-more TextView and three divider
 * includes, each wrapped in its own DividerMessageLineBinding. inflate produces the tree, and bind
 * walks the IDs in a fixed order, stopping at the first one it cannot find. The object is built
 * once and its fields never change, so a fresh layout needs a fresh binding.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentCommentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout commentListContainer;

  /**
   * The three divider fields hold nested bindings, not views. Their root views are reached through
   * each binding's own getRoot.
   */
  @NonNull
  public final DividerMessageLineBinding commentsDividerBottom;

  @NonNull
  public final DividerMessageLineBinding commentsDividerTop;

  @NonNull
  public final TextView commentsLoadMoreTextView;

  @NonNull
  public final RecyclerView commentsRecycler;

  @NonNull
  public final DividerMessageLineBinding loadMoreCommentsDividerView;

  private FragmentCommentsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentListContainer,
      @NonNull DividerMessageLineBinding commentsDividerBottom,
      @NonNull DividerMessageLineBinding commentsDividerTop,
      @NonNull TextView commentsLoadMoreTextView, @NonNull RecyclerView commentsRecycler,
      @NonNull DividerMessageLineBinding loadMoreCommentsDividerView) {
    this.rootView = rootView;
    this.commentListContainer = commentListContainer;
    this.commentsDividerBottom = commentsDividerBottom;
    this.commentsDividerTop = commentsDividerTop;
    this.commentsLoadMoreTextView = commentsLoadMoreTextView;
    this.commentsRecycler = commentsRecycler;
    this.loadMoreCommentsDividerView = loadMoreCommentsDividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root itself, so this step cannot fail on a lookup. A root that is not a
      // LinearLayout fails here with a ClassCastException before any child is searched.
      LinearLayout commentListContainer = (LinearLayout) rootView;
      View commentsDividerBottom = ViewBindings.findChildViewById(rootView, R.id.commentsDividerBottom);
      if (commentsDividerBottom == null) {
        id = R.id.commentsDividerBottom;
        break missingId;
      }
      // The view found under the include's ID becomes the root of a nested
      // DividerMessageLineBinding. It is built right away so the outer constructor receives
      // bindings, not bare views.
      DividerMessageLineBinding binding_commentsDividerBottom = DividerMessageLineBinding.bind(commentsDividerBottom);

      View commentsDividerTop = ViewBindings.findChildViewById(rootView, R.id.commentsDividerTop);
      if (commentsDividerTop == null) {
        id = R.id.commentsDividerTop;
        break missingId;
      }
      DividerMessageLineBinding binding_commentsDividerTop = DividerMessageLineBinding.bind(commentsDividerTop);

      TextView commentsLoadMoreTextView = ViewBindings.findChildViewById(rootView, R.id.commentsLoadMoreTextView);
      if (commentsLoadMoreTextView == null) {
        id = R.id.commentsLoadMoreTextView;
        break missingId;
      }

      RecyclerView commentsRecycler = ViewBindings.findChildViewById(rootView, R.id.commentsRecycler);
      if (commentsRecycler == null) {
        id = R.id.commentsRecycler;
        break missingId;
      }

      View loadMoreCommentsDividerView = ViewBindings.findChildViewById(rootView, R.id.loadMoreCommentsDividerView);
      if (loadMoreCommentsDividerView == null) {
        id = R.id.loadMoreCommentsDividerView;
        break missingId;
      }
      DividerMessageLineBinding binding_loadMoreCommentsDividerView = DividerMessageLineBinding.bind(loadMoreCommentsDividerView);

      return new FragmentCommentsListBinding((LinearLayout) rootView, commentListContainer,
          binding_commentsDividerBottom, binding_commentsDividerTop, commentsLoadMoreTextView,
          commentsRecycler, binding_loadMoreCommentsDividerView);
    }
    // Reached only by a break, so id holds the first ID that was not found. For example, it is
    // R.id.commentsLoadMoreTextView when both dividers exist but the text view does not, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
