/*
 * Pager page showing a member's picture, name and follower/following counts. newInstance stores
 * the User as a parcelable argument and onCreateView binds the views. onActivityCreated then reads
 * the User back, sets a letter avatar, starts the remote avatar load and wires both counts to the
 * followers screen.
 */
package com.cylabex.acts.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppConfig;
import com.cylabex.acts.AppController;
import com.cylabex.acts.data.User;
import com.cylabex.acts.avatar.AvatarGenerator;

public class ProfilePicFragment extends Fragment implements ProfilePicView {
    /**
     * Supplies the avatar's background colour, chosen from the member's trimmed name.
     */
    private AppConfig appConfig = AppConfig.DEFAULT;
    ImageView profileImageView;
    /**
     * Read from the arguments in onActivityCreated; the click listeners and ImageLoadListener rely
     * on it being set by then.
     */
    User member;
    private TextView nameView;
    private TextView followersView;
    private TextView followingView;

    public ProfilePicFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Skips the request when there is no avatar URL, so the letter placeholder stays; otherwise
     * ImageLoadListener swaps in the bitmap when it arrives.
     */
    public void loadProfileImage() {
        if (member.getAvatarUrl() != null)
            AppController.getInstance().getImageLoader().get(
                    member.getAvatarUrl(),
                    new ImageLoadListener(this));
    }

    public static ProfilePicFragment newInstance(User user) {
        Bundle args = new Bundle();
        // The key "member_id" holds the whole User parcelable, not an id; onActivityCreated reads
        // it back under the same key.
        args.putParcelable("member_id", user);
        ProfilePicFragment fragment = new ProfilePicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fr_profile_pic, container, false);
        profileImageView = root.findViewById(R.id.img_profile);
        nameView = root.findViewById(R.id.tv_user_name);
        followersView = root.findViewById(R.id.tv_follower);
        followingView = root.findViewById(R.id.tv_following);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            member = getArguments().getParcelable("member_id");
        }
        // Placeholder avatar from the first letter of the name
        if (member.getName() != null && !member.getName().trim().isEmpty()) {
            // Example: "  alice" trims to "alice", which gives the letter "A" on a colour picked
            // from "alice". A null or blank name skips this, and the view keeps its layout image.
            AvatarGenerator drawable = AvatarGenerator.builder()
                    .build(String.valueOf(member.getName().trim().charAt(0))
                                    .toUpperCase(),
                            appConfig.getColor(member.getName().trim()));
            profileImageView.setImageDrawable(drawable);
        }
        // Runs after the placeholder is set, so a loaded bitmap overwrites the letter avatar
        // rather than the other way round.
        loadProfileImage();
        nameView.setText(member.getName());
        // Followers shows the User's getQuestionCount and Following shows its getAnswerCount.
        followersView.setText("Followers :" + member.getQuestionCount());
        followingView.setText("Following :" + member.getAnswerCount());
        followersView.setOnClickListener(new FollowersClickListener(this));
        followingView.setOnClickListener(new FollowingClickListener(this));
    }

}
