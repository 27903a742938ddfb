/*
 * Shows a bottom sheet with three radio choices for the notification privacy level and passes the
 * user's pick to a listener. newInstance stores the current level as a serializable argument, and
 * onViewCreated reads it back, checks the matching radio button, and only then installs the change
 * listener. Any later change reports the mapped level and dismisses the sheet. The listener comes
 * from setListener or, in onAttach, from a parent fragment implementing PrivacyOptionsListener,
 * and it is cleared in onDetach.
 */
package com.vallelix.feature.options;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallelix.usecase.model.notification.NotificationSettings;

import nl.vallelix.libema.R;

public class PrivacyOptionsFragment extends BottomSheetDialogFragment {

    /**
     * Bundle key shared by newInstance and onViewCreated for the preselected level.
     */
    private static final String PRIVACY_LEVEL = "privacy_level";

    public static final String TAG = "PrivacyOptionsFragment";

    private RadioGroup privacyLevelGroup;

    private PrivacyOptionsListener listener;

    /**
     * Read from the arguments in onViewCreated and used only there to pick the radio button to
     * check.
     */
    private NotificationSettings.PrivacyLevel privacylevel;

    /**
     * Creates a new instance preselecting the given privacy level.
     */
    public static PrivacyOptionsFragment newInstance(NotificationSettings.PrivacyLevel privacyLevel) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(PRIVACY_LEVEL, privacyLevel);
        final PrivacyOptionsFragment privacyLevelFragment = new PrivacyOptionsFragment();
        privacyLevelFragment.setArguments(bundle);
        return privacyLevelFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_options_privacy_level, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The switch below throws a NullPointerException on a null enum, so newInstance must be
        // given a non-null level.
        privacylevel = (NotificationSettings.PrivacyLevel) getArguments().getSerializable(PRIVACY_LEVEL);
        privacyLevelGroup = view.findViewById(R.id.privacy_level_group);
        // Higher privacy means showing less: SHOW_NOTHING checks the high button, SHOW_AUTHOR
        // medium, and SHOW_ALL low.
        switch (privacylevel) {
            case SHOW_NOTHING:
                privacyLevelGroup.check(R.id.privacy_level_high);
                break;
            case SHOW_AUTHOR:
                privacyLevelGroup.check(R.id.privacy_level_medium);
                break;
            case SHOW_ALL:
                privacyLevelGroup.check(R.id.privacy_level_low);
                break;
        }

        // Registered after the preselection above so that check does not fire a callback; moving
        // it earlier would report the current level and dismiss the sheet at once.
        privacyLevelGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            // This is the switch mapping reversed; for example, checking privacy_level_medium
            // reports SHOW_AUTHOR. The listener must be non-null by now.
            if (id == R.id.privacy_level_high) {
                listener.onPrivacyLevelSelected(NotificationSettings.PrivacyLevel.SHOW_NOTHING);
            } else if (id == R.id.privacy_level_medium) {
                listener.onPrivacyLevelSelected(NotificationSettings.PrivacyLevel.SHOW_AUTHOR);
            } else if (id == R.id.privacy_level_low) {
                listener.onPrivacyLevelSelected(NotificationSettings.PrivacyLevel.SHOW_ALL);
            }
            // Runs for any checked id, so the sheet closes after every change, even one matching
            // none of the three buttons.
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expands the sheet on every start; expand does nothing while the view has no parent.
        expand();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a parent fragment is checked, so a host activity implementing the interface must be
        // passed in through setListener instead.
        final Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof PrivacyOptionsListener) {
            this.setListener((PrivacyOptionsListener) parentFragment);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the former parent; onAttach sets it again on reattach if the
        // parent still implements the interface.
        listener = null;
    }

    /**
     * Treats the parent of this view as the sheet container and, when its CoordinatorLayout
     * behavior is a BottomSheetBehavior, sets it to STATE_EXPANDED; any other behavior is left
     * alone.
     */
    private void expand() {
        if (getView() != null && getView().getParent() != null) {
            final View parent = (View) getView().getParent();
            // The parent must sit in a CoordinatorLayout, since its layout params are cast to
            // CoordinatorLayout.LayoutParams.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            final CoordinatorLayout.Behavior<?> behavior = params.getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior<?>) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }


    /**
     * A listener set before attach is replaced in onAttach when the parent fragment also
     * implements the interface.
     */
    public void setListener(PrivacyOptionsListener listener) {
        this.listener = listener;
    }

    public interface PrivacyOptionsListener {
        void onPrivacyLevelSelected(NotificationSettings.PrivacyLevel privacyLevel);
    }
}
