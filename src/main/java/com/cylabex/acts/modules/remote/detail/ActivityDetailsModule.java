package com.cylabex.acts.modules.remote.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.ActivityCommonWeb;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.PostData;

/**
 * Hosts RemoteDetailFragment for one post and titles the toolbar from its module.
 */
public class ActivityDetailsModule extends BaseActivity implements RemoteDetailFragment.DetailHost {
    private Toolbar toolbar;
    private String moduleName;

    public void setTitleText(String title) {
        ((TextView) this.toolbar.findViewById(R.id.tvTitle)).setText(title);
    }

    public static Intent newIntent(Context context, PostData data, String moduleName) {
        // && binds tighter than ||. The details screen is used for a named module with a positive
        // item id, for a link outside community-portal.example, or for a link containing
        // "/webapp". Everything else goes to ActivityCommonWeb.
        if (data.getModuleName() != null && !data.getModuleName().equals("") && data.getModItemId() > 0 || !data.getLinks().contains("community-portal.example") || data.getLinks().contains("/webapp")) {
            Intent intent = new Intent(context, ActivityDetailsModule.class);
            intent.putExtra("data", data);
            intent.putExtra("module_name", moduleName);
            return intent;
        }
        return ActivityCommonWeb.createIntent(context, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_module);
        // -1 is MATCH_PARENT for both width and height.
        getWindow().setLayout(-1, -1);
        this.toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        PostData data = getIntent().getParcelableExtra("data");
        this.moduleName = getIntent().getStringExtra("module_name");
        // The module_name extra is kept only when the post has no module name. "notice_circulars"
        // gets a fixed title, and other names are capitalized.
        if (!(data == null || data.getModuleName() == null || data.getModuleName().equals(""))) {
            if (data.getModuleName().equals("notice_circulars")) {
                this.moduleName = "Notifications/Circulars";
            } else {
                this.moduleName = data.getModuleName() != null ? ActUtils.capitalizeWords(data.getModuleName()) : "";
            }
        }
        setTitleText(this.moduleName);
        // The fragment is added only into an empty container, so recreation keeps the restored
        // fragment instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            addFragment(R.id.container, RemoteDetailFragment.newInstance(data));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
