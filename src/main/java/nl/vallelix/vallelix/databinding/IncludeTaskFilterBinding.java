/*
 * Binds the task filter layout, which pairs a BadgeView with a TextView under a LinearLayout root.
 * Both inflate overloads end in bind, which resolves the badge first and then the text, and throws
 * a NullPointerException naming the first id it cannot resolve. Holders of the binding read the
 * two child views from its public final fields.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.actionItemBadge.BadgeView;
import nl.vallelix.libema.R;

public final class IncludeTaskFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final TextView textView;

  private IncludeTaskFilterBinding(@NonNull LinearLayout rootView, @NonNull BadgeView badge, @NonNull TextView textView) {
    this.rootView = rootView;
    this.badge = badge;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTaskFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTaskFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false gives the root layout parameters that match that
    // parent. The optional addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.include_task_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTaskFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Reached only once the badge was found. If the text view is missing, id now points at it
      // and the exception reports that id.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IncludeTaskFilterBinding((LinearLayout) rootView, badge, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
