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

import nl.vallelix.libema.R;

public final class ViewCustomPageLastModifierDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdByTextView;

  @NonNull
  public final TextView modifiedByTextView;

  private ViewCustomPageLastModifierDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView createdByTextView, @NonNull TextView modifiedByTextView) {
    this.rootView = rootView;
    this.createdByTextView = createdByTextView;
    this.modifiedByTextView = modifiedByTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomPageLastModifierDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPageLastModifierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build the root's layout params here; the root is attached
    // by the addView call below, which is why that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_page_last_modifier_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPageLastModifierDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order and the block is left at the first null, so id names that view:
      // with createdByTextView found and modifiedByTextView absent, id equals
      // R.id.modifiedByTextView when the message is built.
      id = R.id.createdByTextView;
      TextView createdByTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdByTextView == null) {
        break missingId;
      }

      id = R.id.modifiedByTextView;
      TextView modifiedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (modifiedByTextView == null) {
        break missingId;
      }

      return new ViewCustomPageLastModifierDetailsBinding((LinearLayout) rootView, createdByTextView, modifiedByTextView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception shows the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
