/*
 * Contract the downloads presenter calls: show the loaded list of items and delete one item's
 * file.
 */
package com.cylabex.acts.downloads;

import com.cylabex.acts.ResultCallback;
import com.cylabex.acts.data.PostData;

import java.util.ArrayList;

/**
 * Interface for a downloads view.
 */
public interface DownloadsView extends ResultCallback<DownloadsPresenter> {

    void showDownloads(ArrayList<PostData> downloads);

    void deleteFile(PostData item);

}
