/*
 * Ties the feature-announcements layout to a typed binding holding a ViewPager, a TabLayout, left
 * and right arrow images and two close views. inflate loads the layout unattached, attaches it on
 * request and calls bind; bind finds the six views by id in a fixed order and builds the binding
 * only when all are present, otherwise it throws an exception naming the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import nl.vallelix.libema.R;

public final class ActivityFeatureAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView announcementCloseImageView;

  @NonNull
  public final ViewPager announcementViewPager;

  @NonNull
  public final TabLayout announcementsBulletIndicator;

  @NonNull
  public final TextView announcementsCloseTextView;

  @NonNull
  public final ImageView announcementsLeftArrowImageView;

  @NonNull
  public final ImageView announcementsRightArrowImageView;

  /**
   * Private, so every instance comes from bind with all six views set.
   */
  private ActivityFeatureAnnouncementsBinding(@NonNull LinearLayout rootView, @NonNull ImageView announcementCloseImageView, @NonNull ViewPager announcementViewPager, @NonNull TabLayout announcementsBulletIndicator, @NonNull TextView announcementsCloseTextView, @NonNull ImageView announcementsLeftArrowImageView, @NonNull ImageView announcementsRightArrowImageView) {
    this.rootView = rootView;
    this.announcementCloseImageView = announcementCloseImageView;
    this.announcementViewPager = announcementViewPager;
    this.announcementsBulletIndicator = announcementsBulletIndicator;
    this.announcementsCloseTextView = announcementsCloseTextView;
    this.announcementsLeftArrowImageView = announcementsLeftArrowImageView;
    this.announcementsRightArrowImageView = announcementsRightArrowImageView;
  }

  /**
   * Returns the view passed to bind, already cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false returns the layout's own root, which bind needs; the parent, if given,
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_feature_announcements, parent, false);
    // parent is nullable, so attachToParent true requires a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureAnnouncementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; for example,
    // with announcementsBulletIndicator absent, the close image and the ViewPager are found, the
    // break fires on the third lookup and the last three views are never searched.
    missingId: {
      id = R.id.announcementCloseImageView;
      // findChildViewById searches the root's descendants and returns null for an id it cannot
      // find; the result is cast to the declared type.
      ImageView announcementCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (announcementCloseImageView == null) {
        break missingId;
      }

      id = R.id.announcementViewPager;
      ViewPager announcementViewPager = ViewBindings.findChildViewById(rootView, id);
      if (announcementViewPager == null) {
        break missingId;
      }

      id = R.id.announcementsBulletIndicator;
      TabLayout announcementsBulletIndicator = ViewBindings.findChildViewById(rootView, id);
      if (announcementsBulletIndicator == null) {
        break missingId;
      }

      id = R.id.announcementsCloseTextView;
      TextView announcementsCloseTextView = ViewBindings.findChildViewById(rootView, id);
      if (announcementsCloseTextView == null) {
        break missingId;
      }

      id = R.id.announcementsLeftArrowImageView;
      ImageView announcementsLeftArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (announcementsLeftArrowImageView == null) {
        break missingId;
      }

      id = R.id.announcementsRightArrowImageView;
      ImageView announcementsRightArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (announcementsRightArrowImageView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, or ClassCastException
      // is thrown.
      return new ActivityFeatureAnnouncementsBinding((LinearLayout) rootView, announcementCloseImageView, announcementViewPager, announcementsBulletIndicator, announcementsCloseTextView, announcementsLeftArrowImageView, announcementsRightArrowImageView);
    }
    // getResourceName maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
