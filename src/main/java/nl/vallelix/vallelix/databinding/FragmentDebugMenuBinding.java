/*
 * Holds the views of the debug menu layout under a LinearLayout root: an apply button, a drag
 * handle, a NestedScrollView and two LinearLayouts for toggle rows. inflate builds the tree and
 * passes the root to bind. bind finds five children by ID in field order and throws a
 * NullPointerException naming the first ID it cannot find. Nothing here adds toggles or listeners;
 * callers use the fields after binding.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentDebugMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButtonLocal;

  /**
   * Typed as a plain View, so whatever class the layout uses for this ID is accepted without a
   * cast.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * networkTogglesLinearLayout and togglesLayout are distinct IDs. Both must exist, and each is
   * exposed as its own LinearLayout.
   */
  @NonNull
  public final LinearLayout networkTogglesLinearLayout;

  @NonNull
  public final LinearLayout togglesLayout;

  private FragmentDebugMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyButtonLocal, @NonNull View dragHandle,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout networkTogglesLinearLayout, @NonNull LinearLayout togglesLayout) {
    this.rootView = rootView;
    this.applyButtonLocal = applyButtonLocal;
    this.dragHandle = dragHandle;
    this.nestedScrollView = nestedScrollView;
    this.networkTogglesLinearLayout = networkTogglesLinearLayout;
    this.togglesLayout = togglesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. The
    // parent still supplies layout parameters, and addView attaches afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. When the button is absent, id becomes
      // R.id.applyButtonLocal and no other ID is searched, so a layout short of several views
      // reports only this one.
      Button applyButtonLocal = ViewBindings.findChildViewById(rootView, R.id.applyButtonLocal);
      if (applyButtonLocal == null) {
        id = R.id.applyButtonLocal;
        break missingId;
      }

      View dragHandle = ViewBindings.findChildViewById(rootView, R.id.dragHandle);
      if (dragHandle == null) {
        id = R.id.dragHandle;
        break missingId;
      }

      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
      if (nestedScrollView == null) {
        id = R.id.nestedScrollView;
        break missingId;
      }

      LinearLayout networkTogglesLinearLayout = ViewBindings.findChildViewById(rootView, R.id.networkTogglesLinearLayout);
      if (networkTogglesLinearLayout == null) {
        id = R.id.networkTogglesLinearLayout;
        break missingId;
      }

      LinearLayout togglesLayout = ViewBindings.findChildViewById(rootView, R.id.togglesLayout);
      if (togglesLayout == null) {
        id = R.id.togglesLayout;
        break missingId;
      }

      return new FragmentDebugMenuBinding((LinearLayout) rootView, applyButtonLocal, dragHandle,
          nestedScrollView, networkTogglesLinearLayout, togglesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
