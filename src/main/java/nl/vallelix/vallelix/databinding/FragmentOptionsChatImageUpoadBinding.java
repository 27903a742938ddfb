/*
 * Wraps the fragment_options_chat_image_upoad layout so callers get typed access to its two
 * TextView options instead of calling findViewById themselves. Either inflate overload builds the
 * view tree and hands it to bind, which resolves both children by id; the constructor is private,
 * so every instance comes from bind with both fields non-null.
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

import nl.vallelix.libema.R;

public final class FragmentOptionsChatImageUpoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickFromGalleryOption;

  @NonNull
  public final TextView takePhotoOption;

  private FragmentOptionsChatImageUpoadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pickFromGalleryOption, @NonNull TextView takePhotoOption) {
    this.rootView = rootView;
    this.pickFromGalleryOption = pickFromGalleryOption;
    this.takePhotoOption = takePhotoOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsChatImageUpoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsChatImageUpoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the check below, so the root joins the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_options_chat_image_upoad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsChatImageUpoadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was absent; gallery is
    // checked before photo, so if both are absent the message names pickFromGalleryOption.
    missingId: {
      id = R.id.pickFromGalleryOption;
      TextView pickFromGalleryOption = ViewBindings.findChildViewById(rootView, id);
      if (pickFromGalleryOption == null) {
        break missingId;
      }

      id = R.id.takePhotoOption;
      TextView takePhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoOption == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentOptionsChatImageUpoadBinding((LinearLayout) rootView,
          pickFromGalleryOption, takePhotoOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
