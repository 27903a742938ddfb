/*
 * Binds view_timeline_news_tile: a LinearLayout root with a header image and title plus three
 * included sub-layouts, each wrapped in its own binding. inflate creates the tree and hands it to
 * bind, the only caller of the private constructor. bind checks the five ids in a fixed order,
 * binding each sub-layout as soon as its root is found, and throws on the first id it can't find.
 * Every public field of a built binding is therefore non-null.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ViewTimelineNewsTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final MessageBubbleTitleViewBinding messageBubbleTitleView;

  @NonNull
  public final MessageUpdateContentViewBinding messageUpdateView;

  /**
   * Holds the nested binding for the view found under R.id.newsAckInclude, kept instead of the
   * view itself.
   */
  @NonNull
  public final ViewAckNewsBinding newsAckInclude;

  private ViewTimelineNewsTileBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerImageView, @NonNull TextView headerTitleTextView, @NonNull MessageBubbleTitleViewBinding messageBubbleTitleView, @NonNull MessageUpdateContentViewBinding messageUpdateView, @NonNull ViewAckNewsBinding newsAckInclude) {
    this.rootView = rootView;
    this.headerImageView = headerImageView;
    this.headerTitleTextView = headerTitleTextView;
    this.messageBubbleTitleView = messageBubbleTitleView;
    this.messageUpdateView = messageUpdateView;
    this.newsAckInclude = newsAckInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineNewsTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineNewsTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root layout params for that
    // parent; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_timeline_news_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineNewsTileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with both header views and messageBubbleTitleView found but messageUpdateView
    // absent, id is R.id.messageUpdateView at the break. The exception then names that resource,
    // and newsAckInclude is never looked up.
    missingId: {
      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.messageBubbleTitleView;
      View messageBubbleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (messageBubbleTitleView == null) {
        break missingId;
      }
      // Runs before messageUpdateView is looked up, so a failure inside this nested bind is
      // reported first.
      MessageBubbleTitleViewBinding binding_messageBubbleTitleView = MessageBubbleTitleViewBinding.bind(messageBubbleTitleView);

      id = R.id.messageUpdateView;
      View messageUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (messageUpdateView == null) {
        break missingId;
      }
      MessageUpdateContentViewBinding binding_messageUpdateView = MessageUpdateContentViewBinding.bind(messageUpdateView);

      id = R.id.newsAckInclude;
      View newsAckInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsAckInclude == null) {
        break missingId;
      }
      ViewAckNewsBinding binding_newsAckInclude = ViewAckNewsBinding.bind(newsAckInclude);

      // The root is cast, not looked up; a root of another view type fails with a
      // ClassCastException.
      return new ViewTimelineNewsTileBinding((LinearLayout) rootView, headerImageView, headerTitleTextView, binding_messageBubbleTitleView, binding_messageUpdateView, binding_newsAckInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
