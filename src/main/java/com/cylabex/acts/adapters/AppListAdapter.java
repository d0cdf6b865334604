/*
 * RecyclerView adapter that shows a list of App entries, each with a name, a description, a logo
 * and one button. onCreateViewHolder inflates a row and caches its views in AppViewHolder.
 * onBindViewHolder fills them from the App at that position, starts a logo download through
 * AppController's shared ImageLoader, and wires the button to AppInstallClickListener. The list is
 * stored as given, so its contents at bind time decide what each row shows.
 */
package com.cylabex.acts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppController;
import com.cylabex.acts.data.App;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    private List<App> apps;
    Context context;

    public AppListAdapter(Context context, List<App> apps) {

        this.context = context;
        this.apps = apps;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {

        App app = apps.get(position);
        holder.nameView.setText(app.getName());
        holder.descView.setText(app.getDesc());
        // The install state is checked on every bind, so the label can change from INSTALL to OPEN
        // once the row is bound again after the app is installed.
        if (ActUtils.isPackageInstalled(context, app.getPackage())) {
            holder.openButton.setText("OPEN");
        } else {
            holder.openButton.setText("INSTALL");
        }
        String url = app.getPackage();
        // The icon file name comes from the package name: dots become underscores and ".png" is
        // appended, so "com.foo.bar" becomes "com_foo_bar.png".
        String fileName = url.replace(".", "_")+".png";
        AppController.getInstance().getImageLoader().get("https://www.portal.example/img/app_icon/"+fileName,
                new AppImageListener(this, holder));

        // A new listener is made on every bind, so the click always acts on the App now shown in
        // this recycled holder.
        holder.openButton.setOnClickListener(new AppInstallClickListener(this, app));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.each_app, parent, false);
        AppViewHolder holder = new AppViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binds don't repeat findViewById. logoView
     * has package access because AppImageListener writes to it.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        private TextView nameView, descView, openButton;

        public AppViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.img_logo);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            openButton = itemView.findViewById(R.id.btn_open_install);
        }
    }
}
