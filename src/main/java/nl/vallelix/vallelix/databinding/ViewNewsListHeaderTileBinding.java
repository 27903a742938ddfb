package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class ViewNewsListHeaderTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ackNewsLabelLayout;

  /**
   * Holds the nested binding rather than a view, so the included layout's children are reached as
   * newsAckInclude fields.
   */
  @NonNull
  public final ViewAckNewsBinding newsAckInclude;

  private ViewNewsListHeaderTileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ackNewsLabelLayout, @NonNull ViewAckNewsBinding newsAckInclude) {
    this.rootView = rootView;
    this.ackNewsLabelLayout = ackNewsLabelLayout;
    this.newsAckInclude = newsAckInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsListHeaderTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsListHeaderTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_news_list_header_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsListHeaderTileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ackNewsLabelLayout;
      LinearLayout ackNewsLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (ackNewsLabelLayout == null) {
        break missingId;
      }

      id = R.id.newsAckInclude;
      // Looked up as a plain View because it is only passed on to ViewAckNewsBinding.bind, not
      // used as a widget here.
      View newsAckInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsAckInclude == null) {
        break missingId;
      }
      // Called only once the included root has been found, so the null check above covers a
      // missing include before the nested binding is built.
      ViewAckNewsBinding binding_newsAckInclude = ViewAckNewsBinding.bind(newsAckInclude);

      // The outer root must be a LinearLayout for the cast; ackNewsLabelLayout is a separate
      // LinearLayout found inside it.
      return new ViewNewsListHeaderTileBinding((LinearLayout) rootView, ackNewsLabelLayout, binding_newsAckInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
