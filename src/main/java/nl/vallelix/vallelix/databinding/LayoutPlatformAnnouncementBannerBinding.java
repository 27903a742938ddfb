/*
 * Binds a LinearLayout root containing one CardView, giving callers a typed handle on that card.
 * Both inflate overloads end in bind, which finds the card by id and either returns the binding or
 * throws a NullPointerException naming the missing id.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class LayoutPlatformAnnouncementBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView platformAnnouncementCardView;

  /**
   * Both references are stored as given; bind guarantees neither is null.
   */
  private LayoutPlatformAnnouncementBannerBinding(@NonNull LinearLayout rootView, @NonNull CardView platformAnnouncementCardView) {
    this.rootView = rootView;
    this.platformAnnouncementCardView = platformAnnouncementCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlatformAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlatformAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the parent shape the root's layout params without
    // changing which view bind receives.
    View root = inflater.inflate(R.layout.layout_platform_announcement_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlatformAnnouncementBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.platformAnnouncementCardView;
      // The search covers descendants of rootView only; a view carrying this id on the root itself
      // would not be found.
      CardView platformAnnouncementCardView = ViewBindings.findChildViewById(rootView, id);
      if (platformAnnouncementCardView == null) {
        break missingId;
      }

      return new LayoutPlatformAnnouncementBannerBinding((LinearLayout) rootView, platformAnnouncementCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
