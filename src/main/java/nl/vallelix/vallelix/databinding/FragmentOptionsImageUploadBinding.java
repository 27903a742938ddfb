/*
 * Gives typed access to the three TextView options of fragment_options_image_upload:
 * deletePictureOption, pickFromGalleryOption and takePhotoOption. inflate creates the view tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves every child by id and
 * throws if any is absent, so a returned instance holds all three views.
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

public final class FragmentOptionsImageUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deletePictureOption;

  @NonNull
  public final TextView pickFromGalleryOption;

  @NonNull
  public final TextView takePhotoOption;

  private FragmentOptionsImageUploadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deletePictureOption, @NonNull TextView pickFromGalleryOption,
      @NonNull TextView takePhotoOption) {
    this.rootView = rootView;
    this.deletePictureOption = deletePictureOption;
    this.pickFromGalleryOption = pickFromGalleryOption;
    this.takePhotoOption = takePhotoOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets the root take layout params from
    // that parent while the add happens only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_options_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsImageUploadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order delete, gallery, photo, and id is updated before each one. For
    // example, if deletePictureOption and pickFromGalleryOption resolve but takePhotoOption does
    // not, the break leaves id at R.id.takePhotoOption and the exception names that entry.
    missingId: {
      id = R.id.deletePictureOption;
      TextView deletePictureOption = ViewBindings.findChildViewById(rootView, id);
      if (deletePictureOption == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentOptionsImageUploadBinding((LinearLayout) rootView, deletePictureOption,
          pickFromGalleryOption, takePhotoOption);
    }
    // Reached only through a break, never after the return; getResourceName turns the numeric id
    // back into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
