/*
 * Builds one of several AlertDialogs from its argument Bundle. onCreateDialog picks an error
 * dialog when isDefault is present, and a special alert with one or two buttons when dCode is
 * splAlert. Otherwise it builds a custom view chosen by dCode: a screenshot loaded through Volley,
 * or a scrolling list of terms. Button presses pass through small listener classes to the listener
 * field, and the close link dismisses the dialog.
 */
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

public class TermsDialog extends android.support.v4.app.DialogFragment {
    private String message;
    /**
     * 1 gives special alerts a single button and 2 gives them two; any other value leaves them
     * without buttons.
     */
    private int dialogType = 1;
    /**
     * Package-private so the button listener classes in this package can call onConfirm or
     * onCancel on it.
     */
    ActionListener listener;

    /**
     * Arguments travel in the Bundle, which survives fragment re-creation, unlike constructor
     * parameters.
     */
    public static TermsDialog newInstance(Bundle bundle) {
        TermsDialog dialog = new TermsDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog;

        // isDefault is checked for presence only, not for its value. Without it, dCode must be
        // present, or getString returns null and equals throws NullPointerException.
        if (getArguments().containsKey("isDefault"))
            dialog = createErrorDialog();
        else if (getArguments().getString("dCode", null).equals("splAlert")) {
            dialog = createSplAlertDialog(getArguments().getString("title"), getArguments().getString("msg"),
                getArguments().getString("pBtnTxt"), getArguments().getString("nBtnTxt"));
        } else {
            dialog = createMessageDialog();
        }

        return dialog;
    }

    /**
     * For dCode 2 or an unknown code, createContentView returns null and no custom view is set.
     */
    private Dialog createMessageDialog() {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());

        builder.setView(createContentView(message));

        return builder.create();
    }

    private View createContentView(String dCode) {

        @SuppressWarnings("UnusedAssignment")
        View contentView = null;

        String dialogCode = getArguments().getString("dCode");

        // Switching on a null String throws NullPointerException, so dCode must be present here
        // too.
        switch (dialogCode) {

            // 0 loads a screenshot from the url argument, 1 lists pen_terms, and 2 or any other
            // code leaves contentView null.
            case "0":
                String url = getArguments().getString("url");
                contentView = createScreenshotView(url);
                break;

            case "1":
                String penTerms = getArguments().getString("pen_terms");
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

        String dialogCode = getArguments().getString("dCode");
        // This default text is kept unless an error argument exists. Only dCode 2 builds a dialog;
        // any other code returns null.
        String msg = "Something went wrong";

        if (getArguments().containsKey("error"))
            msg = getArguments().getString("error");

        switch (dialogCode) {
            case "2":
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
                builder.setMessage(msg);
                builder.setPositiveButton("Ok", new OkClickListener(this));
                // Refresh is the negative button and reports onCancel, while Ok reports onConfirm.
                builder.setNegativeButton("Refresh", new RefreshClickListener(this));
                dialog = builder.create();
                break;

            default:
        }

        return dialog;
    }

    private Dialog createSplAlertDialog(String title, String msg, String pBtnTxt, String nBtnTxt) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        // With dialogType 2, a negative button labelled nBtnTxt is added beside the positive one.
        if (dialogType == 1)
            builder.setPositiveButton(pBtnTxt, new SingleButtonClickListener(this));
        if (dialogType == 2) {
            builder.setPositiveButton(pBtnTxt, new PositiveClickListener(this));
            builder.setNegativeButton(nBtnTxt, new NegativeClickListener(this));
        }

        return builder.create();
    }

    private View createPendriveTermsView(String penTerms) {

        // Terms are packed into one string separated by #@, so "A#@B" shows two rows, A and B.
        // split drops trailing empty pieces, and a null pen_terms throws NullPointerException.
        String[] terms = penTerms.split("#@");

        // Inflated with a null parent because the AlertDialog supplies the container, so the
        // root's layout params are ignored.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pendrive_terms, null);

        RecyclerView rvPendriveTerms = (RecyclerView) view.findViewById(R.id.rvPendriveTerms);
        rvPendriveTerms.setLayoutManager(new LinearLayoutManager(getActivity()));

        TextView tvCancel = (TextView) view.findViewById(R.id.closeDialog);
        tvCancel.setOnClickListener(new CloseClickListener(this));


        if (rvPendriveTerms != null)
            rvPendriveTerms.setAdapter(new TermAdapter(getActivity(), terms));

        return view;
    }

    private View createScreenshotView(String url) {

        View view =
            LayoutInflater.from(getActivity()).inflate(R.layout.dialog_screenshot, null);

        ImageView mImageView = (ImageView) view.findViewById(R.id.imgSreen);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_screenshot);
        // The bar stays shown until ImageLoadListener receives a bitmap or an error.
        progressBar.setVisibility(View.VISIBLE);

        ImageLoader.ImageListener listener = new ImageLoadListener(this, progressBar, mImageView);
        // get starts the request at once and may call the listener synchronously when the image is
        // already cached.
        VolleySingleton.getInstance().getImageLoader().get(url, listener);

        return view;
    }

    /**
     * onConfirm comes from the Ok, positive and single buttons; onCancel comes from the Refresh
     * and negative buttons.
     */
    public interface ActionListener {
        void onCancel();

        void onConfirm();
    }
}
