/*
 * Shows a bottom sheet of conversation actions and reports the chosen one to a listener.
 * newInstance stores whether the conversation is one-on-one in the arguments, and onViewCreated
 * reads it back, wires the three buttons to this fragment and shows either the settings button or
 * the profile button. onClick maps the tapped view id to an Action, notifies the listener and
 * dismisses the sheet.
 */
package com.vallelix.feature.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallelix.util.UiUtils;

import nl.vallelix.libema.R;

/**
 * Fragment that handles options for conversation
 */
public class ConversationOptionsFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = "ConversationOptionsFragment";

    /**
     * newInstance writes and onViewCreated reads the one-on-one flag under this key, so both must
     * use the same constant.
     */
    private static final String ARG_IS_ONE_ON_ONE = "ARG_IS_ONE_ON_ONE";

    /**
     * Set only through setListener; as a plain field it is not restored when the fragment is
     * recreated.
     */
    private ConversationOptionListener listener;

    public static ConversationOptionsFragment newInstance(boolean isOneOnOne) {
        final ConversationOptionsFragment fragment = new ConversationOptionsFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_ONE_ON_ONE, isOneOnOne);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_options_conversation, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are present when the fragment comes from newInstance; a missing flag reads as
        // false, which gives the group layout.
        final boolean isOneOnOne = getArguments().getBoolean(ARG_IS_ONE_ON_ONE);
        final View leftButton = view.findViewById(R.id.conversationOptionLeave);
        final View settingsButton = view.findViewById(R.id.conversationOptionSettings);
        final View viewProfileButton = view.findViewById(R.id.conversationOptionUserProfile);
        // The leave button is shown in both modes; the other two are wired even though only one of
        // them is visible at a time.
        leftButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        viewProfileButton.setOnClickListener(this);

        // For example, isOneOnOne true hides settings and shows the user profile button; false
        // does the reverse.
        settingsButton.setVisibility(isOneOnOne ? View.GONE : View.VISIBLE);
        viewProfileButton.setVisibility(isOneOnOne ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks UiUtils to expand the sheet around this view every time the fragment starts.
        UiUtils.expandBottomSheetFragment(getView());
    }

    /**
     * Must be called before any option is tapped, because onClick calls the listener without
     * checking it for null.
     */
    public void setListener(ConversationOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // An id outside the three option buttons maps to null and skips the callback; the sheet is
        // dismissed in both cases.
        final ConversationOptionListener.Action action = getRespectiveAction(view.getId());
        if (action != null) {
            listener.onConversationActionSelected(action);
        }
        dismiss();
    }

    /**
     * Maps each option button id to its Action; any other id yields null.
     */
    private ConversationOptionListener.Action getRespectiveAction(int viewId) {
        if (viewId == R.id.conversationOptionLeave) {
            return ConversationOptionListener.Action.LEAVE;
        } else if (viewId == R.id.conversationOptionSettings) {
            return ConversationOptionListener.Action.SETTINGS;
        } else if (viewId == R.id.conversationOptionUserProfile) {
            return ConversationOptionListener.Action.VIEW_PROFILE;
        }
        return null;
    }

    public interface ConversationOptionListener {

        void onConversationActionSelected(Action action);

        /**
         * LEAVE, SETTINGS and VIEW_PROFILE match the leave, settings and user-profile buttons one
         * for one.
         */
        enum Action{
            LEAVE, SETTINGS, VIEW_PROFILE
        }
    }
}
