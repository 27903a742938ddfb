/*
 * Gives typed access to the attachment options layout. inflate builds the view tree from
 * R.layout.fragment_attachment_options and hands its root to bind, which finds the single TextView
 * by ID and wraps it with the root in an immutable instance. Callers may also call bind directly
 * on a root that is already inflated. Either way, a layout without that ID ends in a
 * NullPointerException naming the resource.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentAttachmentOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadOptionText;

  private FragmentAttachmentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadOptionText) {
    this.rootView = rootView;
    this.downloadOptionText = downloadOptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching here
    // would make inflate return the parent instead of the layout root, and bind could not use that
    // result.
    View root = inflater.inflate(R.layout.fragment_attachment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView downloadOptionText = ViewBindings.findChildViewById(rootView, R.id.downloadOptionText);
      if (downloadOptionText == null) {
        id = R.id.downloadOptionText;
        break missingId;
      }

      return new FragmentAttachmentOptionsBinding((ConstraintLayout) rootView, downloadOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
