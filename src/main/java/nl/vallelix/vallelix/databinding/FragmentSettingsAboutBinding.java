/*
 * Binds the about screen: a ScrollView root with licence, new-features, support and version
 * labels, an update icon, a version row and two divider views. inflate creates the tree,
 * optionally adds it to a parent, and delegates to bind. bind finds eight children by id in a
 * fixed order and throws at the first one absent. Both dividers are wrapped in their own
 * DividerMessageLineBinding as soon as they are found, so callers get nested bindings for them
 * instead of raw views.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

/**
 * The backing class for R.layout.fragment_settings_about.
 */
public final class FragmentSettingsAboutBinding implements ViewBinding {
	@NonNull
	private final ScrollView rootView;

	/**
	 * dividerMessageLine and newFeaturesDivider are both wrapped by DividerMessageLineBinding, but
	 * they are separate instances built from separate views with different ids.
	 */
	@NonNull
	public final DividerMessageLineBinding dividerMessageLine;

	@NonNull
	public final TextView licensesLabel;

	@NonNull
	public final DividerMessageLineBinding newFeaturesDivider;

	@NonNull
	public final TextView newFeaturesLabel;

	@NonNull
	public final TextView supportLabel;

	/**
	 * Found here as an ImageView; this class does not set what it shows or whether it is visible.
	 */
	@NonNull
	public final ImageView updateAvailableIcon;

	/**
	 * versionLayout and versionNameLabel are each looked up from rootView, so the label is found
	 * by its own id whether or not it sits inside versionLayout.
	 */
	@NonNull
	public final LinearLayout versionLayout;

	@NonNull
	public final TextView versionNameLabel;

	private FragmentSettingsAboutBinding(
		@NonNull final ScrollView rootView,
		@NonNull final DividerMessageLineBinding dividerMessageLine,
		@NonNull final TextView licensesLabel,
		@NonNull final DividerMessageLineBinding newFeaturesDivider,
		@NonNull final TextView newFeaturesLabel,
		@NonNull final TextView supportLabel,
		@NonNull final ImageView updateAvailableIcon,
		@NonNull final LinearLayout versionLayout,
		@NonNull final TextView versionNameLabel
	) {
		this.rootView = rootView;
		this.dividerMessageLine = dividerMessageLine;
		this.licensesLabel = licensesLabel;
		this.newFeaturesDivider = newFeaturesDivider;
		this.newFeaturesLabel = newFeaturesLabel;
		this.supportLabel = supportLabel;
		this.updateAvailableIcon = updateAvailableIcon;
		this.versionLayout = versionLayout;
		this.versionNameLabel = versionNameLabel;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return this.rootView;
	}

	@NonNull
	public static FragmentSettingsAboutBinding inflate(@NonNull final LayoutInflater inflater) {
		// With no parent the root's own layout attributes have no parent to build params from, so
		// prefer the three-argument form when the parent is known.
		return FragmentSettingsAboutBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentSettingsAboutBinding inflate(
		@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup parent,
		final boolean attachToParent
	) {
		// The parent gives the root its layout params; the add happens below only when
		// attachToParent is true.
		final var root = inflater.inflate(R.layout.fragment_settings_about, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return FragmentSettingsAboutBinding.bind(root);
	}

	@NonNull
	public static FragmentSettingsAboutBinding bind(@NonNull final View rootView) {
		int id;
		// Order is dividerMessageLine, licensesLabel, newFeaturesDivider, newFeaturesLabel,
		// supportLabel, updateAvailableIcon, versionLayout, versionNameLabel. For example, if only
		// supportLabel is absent, the two earlier dividers have already been wrapped, id is
		// R.id.supportLabel at the break, and the message names it.
		missingId: {
			id = R.id.dividerMessageLine;
			final View dividerMessageLine = ViewBindings.findChildViewById(rootView, id);
			if (dividerMessageLine == null) {
				break missingId;
			}
			// The divider is wrapped right after its null check, so its nested binding exists
			// before the later lookups run; if a later view is absent, the exception discards this
			// work.
			final var binding_dividerMessageLine = DividerMessageLineBinding.bind(dividerMessageLine);

			id = R.id.licensesLabel;
			final TextView licensesLabel = ViewBindings.findChildViewById(rootView, id);
			if (licensesLabel == null) {
				break missingId;
			}

			id = R.id.newFeaturesDivider;
			final View newFeaturesDivider = ViewBindings.findChildViewById(rootView, id);
			if (newFeaturesDivider == null) {
				break missingId;
			}
			// Same pattern as the first divider: checked for null, then wrapped in a separate
			// nested binding.
			final var binding_newFeaturesDivider = DividerMessageLineBinding.bind(newFeaturesDivider);

			id = R.id.newFeaturesLabel;
			final TextView newFeaturesLabel = ViewBindings.findChildViewById(rootView, id);
			if (newFeaturesLabel == null) {
				break missingId;
			}

			id = R.id.supportLabel;
			final TextView supportLabel = ViewBindings.findChildViewById(rootView, id);
			if (supportLabel == null) {
				break missingId;
			}

			id = R.id.updateAvailableIcon;
			final ImageView updateAvailableIcon = ViewBindings.findChildViewById(rootView, id);
			if (updateAvailableIcon == null) {
				break missingId;
			}

			id = R.id.versionLayout;
			final LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
			if (versionLayout == null) {
				break missingId;
			}

			id = R.id.versionNameLabel;
			final TextView versionNameLabel = ViewBindings.findChildViewById(rootView, id);
			if (versionNameLabel == null) {
				break missingId;
			}

			// The cast requires a ScrollView root; any other root type throws ClassCastException.
			return new FragmentSettingsAboutBinding((ScrollView) rootView, binding_dividerMessageLine, licensesLabel, binding_newFeaturesDivider, newFeaturesLabel, supportLabel, updateAvailableIcon, versionLayout, versionNameLabel);
		}
		// Reached only when a lookup breaks out; getResourceName makes the failing id readable in
		// the message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
