/*
 * Lists the recipients of one message under a back-enabled toolbar. getStartIntent always carries
 * the message id, and one overload also carries the network id. When that extra is absent,
 * onCreate falls back to the network id kept in shared storage. It then adds a
 * MessageRecipientsListFragment for that message on first creation.
 */
package com.vallelix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelix.ui.fragments.MessageRecipientsListFragment;
import com.vallelix.util.NetworkColorUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.UiExt;
import com.vallelix.util.UiExtKt;

import javax.inject.Inject;

import nl.vallelix.libema.R;

public class RecipientListActivity extends Hilt_RecipientListActivity {

    @Inject
    SharedStorageUtils sharedStorageUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // Only a missing extra falls back to shared storage, and an empty string is passed on as
        // is. This read must stay after super.onCreate, where the Hilt base fills the @Inject
        // field.
        String networkEid = (getIntent().getStringExtra("NETWORK_EID") != null ? getIntent().getStringExtra("NETWORK_EID") : sharedStorageUtils.getNetworkEid());
        String messageEid = getIntent().getStringExtra("MESSAGE_EID");

        setContentView(R.layout.activity_recipient_list);

        AppBarLayout layoutAppBar = (AppBarLayout) findViewById(R.id.appBarLayout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        View recipientsContentView = findViewById(R.id.recipients_content);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.RECIPIENTS_LIST_TITLE);

        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, toolbar, layoutAppBar);

        UiExtKt.updatePaddingFromInsets(layoutAppBar, UiExt.Position.TOP);
        UiExtKt.updatePaddingFromInsets(recipientsContentView, UiExt.Position.BOTTOM);

        // Built on every creation even when not added. messageEid is null when the extra is
        // missing.
        MessageRecipientsListFragment messageRecipientsListFragment = MessageRecipientsListFragment.newInstance(networkEid, messageEid);
        // The fragment is added only on first creation; after a configuration change the restored one is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.recipients_content, messageRecipientsListFragment)
                    .commit();
        }
    }

    public static Intent getStartIntent(Context context, String networkEid, String messageEid) {
        return new Intent(context, RecipientListActivity.class)
                .putExtra("NETWORK_EID", networkEid)
                .putExtra("MESSAGE_EID", messageEid);
    }

    /**
     * Leaves NETWORK_EID unset, so the started screen takes the network id from shared storage.
     */
    public static Intent getStartIntent(Context context, String messageEid) {
        return new Intent(context, RecipientListActivity.class)
                .putExtra("MESSAGE_EID", messageEid);
    }
}
