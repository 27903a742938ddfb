/*
 * Holds the root LinearLayout of the giphy view layout together with its single GPHMediaView
 * child, so callers reach the media view through a field instead of a lookup. inflate builds the
 * view tree and hands it to bind, which fills both fields or throws if the media view is absent.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.giphy.sdk.ui.views.GPHMediaView;

import nl.vallelix.libema.R;

public final class GiphyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GPHMediaView embedGPHMediaView;

  private GiphyViewBinding(@NonNull LinearLayout rootView, @NonNull GPHMediaView embedGPHMediaView) {
    this.rootView = rootView;
    this.embedGPHMediaView = embedGPHMediaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiphyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiphyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.giphy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiphyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.embedGPHMediaView;
      // Searches below rootView for the id set on the line above. Because id is assigned before
      // the lookup, the code after the block can name the missing view.
      GPHMediaView embedGPHMediaView = ViewBindings.findChildViewById(rootView, id);
      if (embedGPHMediaView == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new GiphyViewBinding((LinearLayout) rootView, embedGPHMediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
