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

public final class ViewPinnerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pinInfoContainer;

  @NonNull
  public final ImageView pinMoreIcon;

  @NonNull
  public final TextView pinnerNameTextView;

  /**
   * Private; instances come only from bind, after its three checks.
   */
  private ViewPinnerInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pinInfoContainer, @NonNull ImageView pinMoreIcon, @NonNull TextView pinnerNameTextView) {
    this.rootView = rootView;
    this.pinInfoContainer = pinInfoContainer;
    this.pinMoreIcon = pinMoreIcon;
    this.pinnerNameTextView = pinnerNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params while the root stays detached; the addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pinner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinnerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If pinInfoContainer is found but pinMoreIcon is not, the break leaves id as
      // R.id.pinMoreIcon, and the exception names that view.
      id = R.id.pinInfoContainer;
      LinearLayout pinInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinInfoContainer == null) {
        break missingId;
      }

      id = R.id.pinMoreIcon;
      ImageView pinMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinMoreIcon == null) {
        break missingId;
      }

      id = R.id.pinnerNameTextView;
      TextView pinnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinnerNameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ViewPinnerInfoBinding((LinearLayout) rootView, pinInfoContainer, pinMoreIcon, pinnerNameTextView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
