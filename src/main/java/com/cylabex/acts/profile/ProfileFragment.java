/*
 * Shows one member's profile. onCreate reads the member id and builds the presenter, onCreateView
 * binds the views, and onActivityCreated asks the presenter to load the profile. The presenter
 * answers through ProfileView: setLoading swaps spinner and content, showProfile fills counters
 * and pager and wires buttons, and showReward animates the points strip. Comparing the session id
 * with the shown id picks Settings or Like, and Inbox or Send Message. The click listeners in this
 * package read the package-private fields session, presenter, memberId, settingsButton and
 * followLoaderView directly.
 */
package com.cylabex.acts.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.TabPagerAdapter;
import com.cylabex.acts.data.User;

import java.util.HashMap;

import me.relex.circleindicator.CircleIndicator;

public class ProfileFragment extends Fragment implements ProfileView {

    /**
     * The hosting activity must implement this; onAttach casts the context to it, so attaching to
     * any other activity throws ClassCastException.
     */
    interface ProfileTitleListener {
        void showTitle(String title);
    }

    private ProfileTitleListener titleListener;
    AppPreferences session;
    private CircleIndicator circleIndicator;
    private ViewPager viewPager;
    private TextView thanksCountView;
    private TextView totalPointsView;
    private TextView visitCountView;
    private TextView settingsLabelView;
    private TextView scoreView;
    private TextView msgView;
    private View loaderView;
    private View mainContentView;
    private View bottomView;
    private ImageView settingsImageView;
    private View topStripView;
    ProfilePresenter presenter;
    /**
     * Id of the shown profile, read from the "member_id" argument; it stays 0 if the fragment was
     * created without arguments.
     */
    long memberId;
    private View msgLayout;
    View settingsButton;
    private View feedLayout;
    View followLoaderView;

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Turns the action button into Like: it hides the follow spinner, re-enables the button, swaps
     * icon and label, and wires FollowClickListener. The isAdded check skips all of this after
     * detachment, when getResources would throw.
     */
    private void showLikeButton() {
        if (isAdded()) {
            followLoaderView.setVisibility(View.GONE);
            settingsButton.setEnabled(true);
            settingsImageView.setImageDrawable(getResources().getDrawable(R.drawable.like_48));
            settingsLabelView.setText(getResources().getString(R.string.str_like_user));
            settingsButton.setOnClickListener(new FollowClickListener(this));
        }
    }

    /**
     * Ends a like request started by FollowClickListener by showing the message and undoing the
     * spinner and disabled state that it set.
     */
    @Override
    public void showFollowResult(String message) {
        if (isAdded()) {
            showSnackbar(message);
            followLoaderView.setVisibility(View.GONE);
            settingsButton.setEnabled(true);
        }
    }

    @Override
    public void showReward(String reward) {
        // Runs only for a logged-in viewer and a non-empty reward; null or "" leaves the strip
        // untouched. The strip animates in, the reward icon plays a rotate animation, and tapping
        // the strip opens the leaderboard.
        if (isAdded() && ActUtils.isLoggedIn(session))
            if (reward != null && !reward.equals("")) {
                topStripView.setVisibility(View.VISIBLE);
                Animation scorePointsAnimation = AnimationUtils
                        .loadAnimation(getActivity(), R.anim.anim_leader_score);
                topStripView.startAnimation(scorePointsAnimation);
                Animation animDance = AnimationUtils
                        .loadAnimation(getActivity(), R.anim.rotate_dance);
                ((ImageView) topStripView.findViewById(R.id.img_reward)).startAnimation(animDance);
                scoreView.setText(reward);
                topStripView.setOnClickListener(new LeaderboardClickListener(this));
            }
    }

    /**
     * Requests memberId's profile as seen by the session's member. The presenter turns on the
     * loader and answers through showProfile and setLoading.
     */
    public void refreshProfile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", String.valueOf(session.getMemberId()));
        params.put("friend_id", String.valueOf(memberId));
        presenter.loadProfile(params);
    }

    /**
     * Stores the id under "member_id" so that onCreate can read it back, including after the
     * system recreates the fragment from its arguments.
     */
    public static ProfileFragment newInstance(long memberId) {
        Bundle bundle = new Bundle();
        bundle.putLong("member_id", memberId);
        ProfileFragment frProfile = new ProfileFragment();
        frProfile.setArguments(bundle);
        return frProfile;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here because onCreate has already built the presenter and onCreateView
        // has bound the views that the callbacks touch.
        refreshProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // session and presenter are created here, before any view callback or click listener can
        // use them.
        session = new AppPreferences(getActivity());
        if (getArguments() != null) {
            this.memberId = getArguments().getLong("member_id");
        }
        this.presenter = new ProfilePresenter(this,
                RepositoryFactory.createRepository(getActivity()));
    }

    public void showSnackbar(String message) {
        // Needs the fragment's view to exist, since getView returns null before onCreateView and
        // after the view is destroyed.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        titleListener = (ProfileTitleListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fr_profile, container, false);
        viewPager = root.findViewById(R.id.pager_profile);
        circleIndicator = root.findViewById(R.id.pager_indicator);

        thanksCountView = root.findViewById(R.id.tvThanksCount);
        totalPointsView = root.findViewById(R.id.tvTotalPoints);
        visitCountView = root.findViewById(R.id.tvVisitCount);
        settingsLabelView = root.findViewById(R.id.tv_setting);
        scoreView = root.findViewById(R.id.tv_score);
        topStripView = root.findViewById(R.id.top_strip);
        msgView = root.findViewById(R.id.tv_msg);
        mainContentView = root.findViewById(R.id.view_main_content);
        loaderView = root.findViewById(R.id.view_loader_container);
        bottomView = root.findViewById(R.id.bottom);
        msgLayout = root.findViewById(R.id.ll_msg);
        settingsButton = root.findViewById(R.id.ll_settings);
        feedLayout = root.findViewById(R.id.ll_feed);
        followLoaderView = root.findViewById(R.id.view_follow_loader);
        // The icon is looked up inside the settings button so that showProfile and showLikeButton
        // can swap it between the settings and like images.
        settingsImageView = settingsButton.findViewById(R.id.img_settings);
        return root;
    }

    @Override
    public void showProfile(User member) {
        if (isAdded()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("friend_id", String.valueOf(member.getMemberId()));
            // Once the profile arrives, a second request goes out with the shown member's id; its
            // text result comes back through FollowErrorListener into showReward.
            presenter.followUser(params);
            titleListener.showTitle(member.getName());
            bottomView.setVisibility(View.VISIBLE);
            // It is the viewer's own profile when the session id string equals memberId as text:
            // session "42" with memberId 42 gives Settings, anything else gives Like. getMemberId
            // must not be null here.
            if (session.getMemberId().equals(String.valueOf(memberId))) {
                settingsImageView.setImageDrawable(getResources().getDrawable(R.drawable.settings_192));
                settingsLabelView.setText(getResources().getString(R.string.str_settings));
                settingsButton.setOnClickListener(new SettingsClickListener(this));
            } else {
                showLikeButton();
            }
            // The child fragment manager hosts the pager's nested pages. Page 0 is
            // ProfilePicFragment and page 1 is ProfileDetailsFragment, both built from the same
            // User.
            TabPagerAdapter pageAdapter = new TabPagerAdapter(getChildFragmentManager());
            pageAdapter.addFragment(ProfilePicFragment.newInstance(member), "In");
            pageAdapter.addFragment(ProfileDetailsFragment.newInstance(member), "In");
            viewPager.setAdapter(pageAdapter);
            circleIndicator.setViewPager(viewPager);
            visitCountView.setText("Visits: " + member.getViewsCount());
            thanksCountView.setText("Likes: " + member.getThanksCount());
            totalPointsView.setText("Points: " + member.getTotalPoints());
            // Same own-profile test as above: your own profile opens the inbox, and another
            // member's profile opens a chat with that member.
            if (session.getMemberId().equals(String.valueOf(memberId))) {
                msgView.setText("Inbox");
                msgLayout.setOnClickListener(new InboxClickListener(this));
            } else {
                msgView.setText("Send Message");
                msgLayout.setOnClickListener(new ChatClickListener(this, member));
            }
            feedLayout.setOnClickListener(new FeedClickListener(this, member));
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Does nothing once detached; otherwise exactly one of the loader and the main content is
        // visible.
        if (isAdded())
            if (isLoading) {
                loaderView.setVisibility(View.VISIBLE);
                mainContentView.setVisibility(View.GONE);
            } else {
                loaderView.setVisibility(View.GONE);
                mainContentView.setVisibility(View.VISIBLE);
            }
    }
}
