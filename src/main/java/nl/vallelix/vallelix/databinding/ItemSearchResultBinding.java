/*
 * Maps the item_search_result layout onto four typed fields: three TextViews for primary,
 * secondary and body text and one ImageView, all under a LinearLayout root. inflate builds the
 * tree and calls bind; bind looks each view up by id and constructs the binding only after all
 * four are found. Any caller holding an already inflated tree can call bind directly.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSearchBodyTextView;

  @NonNull
  public final ImageView itemSearchImageView;

  @NonNull
  public final TextView itemSearchPrimaryTextView;

  @NonNull
  public final TextView itemSearchSecondaryTextView;

  /**
   * Constructor parameters are positional and three share the TextView type, so swapping two
   * TextView arguments would still compile while wiring the wrong views.
   */
  private ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSearchBodyTextView, @NonNull ImageView itemSearchImageView, @NonNull TextView itemSearchPrimaryTextView, @NonNull TextView itemSearchSecondaryTextView) {
    this.rootView = rootView;
    this.itemSearchBodyTextView = itemSearchBodyTextView;
    this.itemSearchImageView = itemSearchImageView;
    this.itemSearchPrimaryTextView = itemSearchPrimaryTextView;
    this.itemSearchSecondaryTextView = itemSearchSecondaryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false, then calling addView only when asked, lets the caller
    // choose attachment while still getting the parent's layout params.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in alphabetical order of the ids, body, image, primary, secondary; when body is
    // found but image is not, id is R.id.itemSearchImageView and the message names it.
    missingId: {
      id = R.id.itemSearchBodyTextView;
      TextView itemSearchBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchBodyTextView == null) {
        break missingId;
      }

      id = R.id.itemSearchImageView;
      ImageView itemSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchImageView == null) {
        break missingId;
      }

      id = R.id.itemSearchPrimaryTextView;
      TextView itemSearchPrimaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchPrimaryTextView == null) {
        break missingId;
      }

      id = R.id.itemSearchSecondaryTextView;
      TextView itemSearchSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchSecondaryTextView == null) {
        break missingId;
      }

      // All four views are non-null here; the root is cast to LinearLayout and stored as the
      // binding's root.
      return new ItemSearchResultBinding((LinearLayout) rootView, itemSearchBodyTextView, itemSearchImageView, itemSearchPrimaryTextView, itemSearchSecondaryTextView);
    }
    // Only the id of the first missing view is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
