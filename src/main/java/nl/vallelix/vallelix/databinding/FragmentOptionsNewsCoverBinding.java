/*
 * Gives typed access to the three TextView options of fragment_options_news_cover:
 * pickFromGalleryOption, removeCoverOption and takePhotoOption. inflate builds the view tree,
 * optionally adds it to a parent, then calls bind. bind finds each option by id in a fixed order
 * and throws at the first one absent, so a returned instance holds all three.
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

public final class FragmentOptionsNewsCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickFromGalleryOption;

  @NonNull
  public final TextView removeCoverOption;

  @NonNull
  public final TextView takePhotoOption;

  private FragmentOptionsNewsCoverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pickFromGalleryOption, @NonNull TextView removeCoverOption,
      @NonNull TextView takePhotoOption) {
    this.rootView = rootView;
    this.pickFromGalleryOption = pickFromGalleryOption;
    this.removeCoverOption = removeCoverOption;
    this.takePhotoOption = takePhotoOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsNewsCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no layout params to give the root, so the root's own layout
    // attributes are not applied; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsNewsCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_options_news_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsNewsCoverBinding bind(@NonNull View rootView) {
    int id;
    // Order is gallery, remove cover, then photo, with id set before each lookup. For example, if
    // pickFromGalleryOption resolves but removeCoverOption does not, the break leaves id at
    // R.id.removeCoverOption and takePhotoOption is never looked up.
    missingId: {
      id = R.id.pickFromGalleryOption;
      TextView pickFromGalleryOption = ViewBindings.findChildViewById(rootView, id);
      if (pickFromGalleryOption == null) {
        break missingId;
      }

      id = R.id.removeCoverOption;
      TextView removeCoverOption = ViewBindings.findChildViewById(rootView, id);
      if (removeCoverOption == null) {
        break missingId;
      }

      id = R.id.takePhotoOption;
      TextView takePhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoOption == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentOptionsNewsCoverBinding((LinearLayout) rootView, pickFromGalleryOption,
          removeCoverOption, takePhotoOption);
    }
    // getResourceName converts the failing id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
