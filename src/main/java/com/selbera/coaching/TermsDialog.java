package com.selbera.coaching;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

public class TermsDialog extends android.support.v4.app.i {
    private String message;
    private int dialogType = 1;
    ActionListener listener;

    public static TermsDialog newInstance(Bundle bundle) {
        TermsDialog dialog = new TermsDialog();
        dialog.m(bundle);

        return dialog;
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {

        Dialog dialog;

        if (x().containsKey("isDefault"))
            dialog = createErrorDialog();
        else if (x().getString("dCode", null).equals("splAlert")) {
            dialog = createSplAlertDialog(x().getString("title"), x().getString("msg"),
                x().getString("pBtnTxt"), x().getString("nBtnTxt"));
        } else {
            dialog = createMessageDialog();
        }

        return dialog;
    }

    private Dialog createMessageDialog() {

        android.support.v7.app.n.a_2 builder = new android.support.v7.app.n.a_2(s());

        builder.b(createContentView(message));

        return builder.a();
    }

    private View createContentView(String dCode) {

        @SuppressWarnings("UnusedAssignment")
        View contentView = null;

        String dialogCode = x().getString("dCode");

        switch (dialogCode) {

            case "0":
                String url = x().getString("url");
                contentView = createScreenshotView(url);
                break;

            case "1":
                String penTerms = x().getString("pen_terms");
                contentView = createPendriveTermsView(penTerms);
                break;

            case "2":
                break;
            default:
        }

        return contentView;
    }

    private Dialog createErrorDialog() {

        @SuppressWarnings("UnusedAssignment")
        Dialog dialog = null;

        String dialogCode = x().getString("dCode");
        String msg = "Something went wrong";

        if (x().containsKey("error"))
            msg = x().getString("error");

        switch (dialogCode) {
            case "2":
                android.support.v7.app.n.a_2 builder = new android.support.v7.app.n.a_2(s());
                builder.a(msg);
                builder.b("Ok", new OkClickListener(this));
                builder.a("Refresh", new RefreshClickListener(this));
                dialog = builder.a();
                break;

            default:
        }

        return dialog;
    }

    private Dialog createSplAlertDialog(String title, String msg, String pBtnTxt, String nBtnTxt) {
        android.support.v7.app.n.a_2 builder = new android.support.v7.app.n.a_2(s());
        builder.a(msg);
        if (dialogType == 1)
            builder.b(pBtnTxt, new SingleButtonClickListener(this));
        if (dialogType == 2) {
            builder.b(pBtnTxt, new PositiveClickListener(this));
            builder.a(nBtnTxt, new NegativeClickListener(this));
        }

        return builder.a();
    }

    private View createPendriveTermsView(String penTerms) {

        String[] terms = penTerms.split("#@");

        View view = LayoutInflater.from(s()).inflate(R.layout.dialog_pendrive_terms, null);

        RecyclerView rvPendriveTerms = (RecyclerView) view.findViewById(R.id.rvPendriveTerms);
        rvPendriveTerms.setLayoutManager(new LinearLayoutManager(s()));

        TextView tvCancel = (TextView) view.findViewById(R.id.closeDialog);
        tvCancel.setOnClickListener(new CloseClickListener(this));


        if (rvPendriveTerms != null)
            rvPendriveTerms.setAdapter(new TermAdapter(s(), terms));

        return view;
    }

    private View createScreenshotView(String url) {

        View view =
            LayoutInflater.from(s()).inflate(R.layout.dialog_screenshot, null);

        ImageView mImageView = (ImageView) view.findViewById(R.id.imgSreen);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_screenshot);
        progressBar.setVisibility(View.VISIBLE);

        ImageLoader.ImageListener listener = new ImageLoadListener(this, progressBar, mImageView);
        VolleySingleton.getInstance().getImageLoader().get(url, listener);

        return view;
    }

    public interface ActionListener {
        void onCancel();

        void onConfirm();
    }
}
