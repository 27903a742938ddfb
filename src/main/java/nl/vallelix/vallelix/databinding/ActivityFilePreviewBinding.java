/*
 * Binds the file preview screen: app bar, a horizontal progress bar, a PDFView, a loading text and
 * a toolbar, all found once below a LinearLayout root. Callers either inflate a fresh tree or bind
 * one they already have; both paths end in bind, which checks five ids in order and fails on the
 * first absent one.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import nl.vallelix.libema.R;

public final class ActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFilePreviewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar horizontalProgressBar, @NonNull PDFView pdfView, @NonNull TextView textLoading, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.horizontalProgressBar = horizontalProgressBar;
    this.pdfView = pdfView;
    this.textLoading = textLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the parent's layout params while making
    // the attach step conditional; attachToParent true needs a non-null parent for that call.
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in field order and each sets id before searching, so when several views are
    // missing only the first in this order is reported; for example, with pdfView and textLoading
    // both absent the message names pdfView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.textLoading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a LinearLayout; any other root
      // type raises ClassCastException here, after all five lookups have succeeded.
      return new ActivityFilePreviewBinding((LinearLayout) rootView, appBarLayout, horizontalProgressBar, pdfView, textLoading, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
