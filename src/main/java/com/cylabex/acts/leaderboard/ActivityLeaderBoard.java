package com.cylabex.acts.leaderboard;

import android.content.Context;
import android.content.Intent;

import com.cylabex.acts.modules.remote.ActivityCommonModules;

/**
 * Leaderboard feed: the common module screen on get_leaderboard, whose rows
 * FeedAdapter shows as leaderboard rows.
 */
public class ActivityLeaderBoard extends ActivityCommonModules {

    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, ActivityLeaderBoard.class);
        intent.putExtra("module_name", title);
        intent.putExtra("url", url == null ? "https://www.portal.example/api/common/get_leaderboard.asp" : url);
        return intent;
    }
}
