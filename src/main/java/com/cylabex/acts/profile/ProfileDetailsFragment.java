/*
 * Shows a member's name, occupation, join date and HTML bio. newInstance stores the whole User in
 * the arguments. onCreateView inflates the layout and binds the four views. onActivityCreated runs
 * later, reads the User back and fills them.
 */
package com.cylabex.acts.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.User;

public class ProfileDetailsFragment extends Fragment {

    public ProfileDetailsFragment() {
    }

    public static ProfileDetailsFragment newInstance(User user) {
        Bundle args = new Bundle();
        // Despite the key name, this stores the whole parcelable User, not an id;
        // onActivityCreated reads it back under the same key.
        args.putParcelable("member_id", user);
        ProfileDetailsFragment fragment = new ProfileDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private User member;
    private TextView nameView;
    private TextView occupationView;
    private TextView memberSinceView;
    private WebView bioView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fr_details2, container, false);
        nameView = root.findViewById(R.id.tv_user_name);
        occupationView = root.findViewById(R.id.tvOccupation);
        memberSinceView = root.findViewById(R.id.tvMemberSince);
        bioView = root.findViewById(R.id.wv_bio);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // newInstance always sets arguments, so the member comes from here when the fragment is
        // created through it.
        if (getArguments() != null)
            member = getArguments().getParcelable("member_id");

        // The bio is inserted as raw HTML inside a div with 20px padding, so any markup it holds
        // is rendered by the WebView.
        String html = "<div style='padding:20px ; overflow-x: visible;'>" +
                member.getBio() +
                "</div>";

        nameView.setText(member.getName());
        occupationView.setText(member.getOccupation());
        memberSinceView.setText("Member since: " + member.getDateJoined());
        // A null base URL makes the WebView use about:blank, and the UTF-8 encoding tells it how
        // to read the Java string's characters.
        bioView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
