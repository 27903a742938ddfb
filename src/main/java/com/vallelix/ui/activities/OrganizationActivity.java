/*
 * Shows one group's list of local departments under a back-enabled toolbar titled with the group
 * name. getStartIntent packs the network id, group id, group name and the user's role into extras.
 * onCreate reads these back to set up the toolbar and build a GroupsListFragment, passing whether
 * the role equals "admin".
 */
package com.vallelix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelix.ui.fragments.GroupsListFragment;
import com.vallelix.ui.models.GroupItemUiModel;
import com.vallelix.util.NetworkColorUtils;
import com.vallelix.util.UiExt;
import com.vallelix.util.UiExtKt;

import nl.vallelix.libema.R;

public class OrganizationActivity extends Hilt_OrganizationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is turned on before super.onCreate and setContentView. The app bar and
        // content are then padded by hand from the window insets further down.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient_list);

        // These keys must match the ones written in getStartIntent. An absent extra yields null.
        String networkEid = getIntent().getStringExtra("NETWORK_EID");
        String groupEid = getIntent().getStringExtra("GROUP_EID");
        String groupName = getIntent().getStringExtra("GROUP_NAME");
        String groupRole = getIntent().getStringExtra("GROUP_USER_ROLE");

        AppBarLayout layoutAppBar = (AppBarLayout) findViewById(R.id.appBarLayout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        View recipientsContentView = findViewById(R.id.recipients_content);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(groupName);

        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, toolbar, layoutAppBar);

        UiExtKt.updatePaddingFromInsets(layoutAppBar, UiExt.Position.TOP);
        UiExtKt.updatePaddingFromInsets(recipientsContentView, UiExt.Position.BOTTOM);

        // The fragment object is built on every creation, even when it is not added. The admin
        // flag is true only for the exact lowercase string "admin".
        GroupsListFragment groupsListFragment = GroupsListFragment.ofMyLocalDepartments(networkEid, groupEid, groupRole.equals("admin"));
        // The fragment is added only on first creation; after a configuration change the
        // restored fragment is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.recipients_content, groupsListFragment)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar Up behaves like the back button, and returning true reports the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Name, id and role are read from the group model once, when the intent is built.
     */
    public static Intent getStartIntent(Context context, String networkEid, GroupItemUiModel group) {
        return new Intent(context, OrganizationActivity.class)
                .putExtra("NETWORK_EID", networkEid)
                .putExtra("GROUP_EID", group.getEid())
                .putExtra("GROUP_NAME", group.getName())
                .putExtra("GROUP_USER_ROLE", group.getRole());
    }
}
