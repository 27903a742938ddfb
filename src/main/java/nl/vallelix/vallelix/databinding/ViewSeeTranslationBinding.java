/*
 * Binds the view_see_translation layout: a LinearLayout root with a required ImageView and
 * TextView, exposed as final fields. inflate builds the tree and routes it through bind, and bind
 * is the only caller of the private constructor. bind checks the two ids in a fixed order and
 * throws as soon as one is absent, so callers never receive a binding with a null child.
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

public final class ViewSeeTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView seeTranslationImageView;

  @NonNull
  public final TextView seeTranslationTextView;

  private ViewSeeTranslationBinding(@NonNull LinearLayout rootView, @NonNull ImageView seeTranslationImageView, @NonNull TextView seeTranslationTextView) {
    this.rootView = rootView;
    this.seeTranslationImageView = seeTranslationImageView;
    this.seeTranslationTextView = seeTranslationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeeTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeeTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_see_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeeTranslationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, and a failed lookup breaks out of this
    // block to the throw below, which names that id. Example: if the image is found but the text
    // view is missing, id holds R.id.seeTranslationTextView and the message names that resource.
    missingId: {
      id = R.id.seeTranslationImageView;
      ImageView seeTranslationImageView = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationImageView == null) {
        break missingId;
      }

      id = R.id.seeTranslationTextView;
      TextView seeTranslationTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationTextView == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new ViewSeeTranslationBinding((LinearLayout) rootView, seeTranslationImageView, seeTranslationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
