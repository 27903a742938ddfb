/*
 * Binds the empty-state layout for the group list: a LinearLayout root holding an icon, a title
 * text and a second text. inflate creates the tree, optionally attaches it to the given parent,
 * and passes it to bind. bind looks up the three children in a fixed order and stops at the first
 * one it cannot find, so once one is missing the later ids are never checked.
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

public final class GroupListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupEmptyIcon;

  @NonNull
  public final TextView groupEmptyMoreText;

  @NonNull
  public final TextView groupEmptyTitleText;

  private GroupListEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupEmptyIcon, @NonNull TextView groupEmptyMoreText, @NonNull TextView groupEmptyTitleText) {
    this.rootView = rootView;
    this.groupEmptyIcon = groupEmptyIcon;
    this.groupEmptyMoreText = groupEmptyMoreText;
    this.groupEmptyTitleText = groupEmptyTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id before the lookup and breaks out of the labelled block on null, so
    // after a break, id still holds the id that failed.
    missingId: {
      id = R.id.groupEmptyIcon;
      ImageView groupEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyIcon == null) {
        break missingId;
      }

      id = R.id.groupEmptyMoreText;
      TextView groupEmptyMoreText = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyMoreText == null) {
        break missingId;
      }

      id = R.id.groupEmptyTitleText;
      TextView groupEmptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyTitleText == null) {
        break missingId;
      }

      return new GroupListEmptyViewBinding((LinearLayout) rootView, groupEmptyIcon, groupEmptyMoreText, groupEmptyTitleText);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable; for example, a missing title text is reported by its resource name rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
