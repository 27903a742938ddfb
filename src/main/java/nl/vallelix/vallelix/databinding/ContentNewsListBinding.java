/*
 * Binds the content_news_list layout: a LinearLayout root with a RecyclerView for news, an
 * empty-state LinearLayout, and title and description text views. The two inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the four child IDs in order, stops
 * at the first one that is missing, and throws a NullPointerException naming it.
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

/**
 * The binding only holds references; it sets no visibility, adapter or text. Showing either the
 * list or the empty state is therefore up to the code that holds the binding.
 */
public final class ContentNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyDescriptionTextView;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final RecyclerView newsRecyclerView;

  private ContentNewsListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyDescriptionTextView, @NonNull TextView emptyTitleTextView, @NonNull LinearLayout emptyViewLayout, @NonNull RecyclerView newsRecyclerView) {
    this.rootView = rootView;
    this.emptyDescriptionTextView = emptyDescriptionTextView;
    this.emptyTitleTextView = emptyTitleTextView;
    this.emptyViewLayout = emptyViewLayout;
    this.newsRecyclerView = newsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached to there; if
    // attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.content_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // emptyDescriptionTextView is checked first. So if it and newsRecyclerView are both absent, id
    // still holds R.id.emptyDescriptionTextView when the break happens, and that is the name the
    // message shows.
    missingId: {
      id = R.id.emptyDescriptionTextView;
      TextView emptyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.newsRecyclerView;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when all four
      // children were found.
      return new ContentNewsListBinding((LinearLayout) rootView, emptyDescriptionTextView, emptyTitleTextView, emptyViewLayout, newsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
