/*
 * Handles actions from the downloads list. A delete request goes to the fragment's presenter. An
 * item click opens the item's local file in another app with an ACTION_VIEW intent, using a MIME
 * type taken from the file's extension. A missing file is reported with a Toast, and a missing
 * viewer app or any other failure with a Snackbar.
 */
package com.cylabex.acts.downloads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.cylabex.acts.adapters.DownloadListAdapter;
import com.cylabex.acts.data.PostData;

import java.io.File;

class DownloadItemActionHandler implements DownloadListAdapter.DownloadActionListener {
    final DownloadsFragment fragment;

    DownloadItemActionHandler(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public void onDeleteRequested(PostData postData) {
        fragment.presenter.removeItem(postData);
    }

    @Override
    public void onItemClick(PostData postData) {
        try {
            String baseUrl = postData.getLocalFilePath();
            // getFileExtensionFromUrl reads the extension from the path text; if that gives null
            // or an empty string (for example, a path with no dot), the item's stored download
            // extension is used instead.
            String ext = MimeTypeMap.getFileExtensionFromUrl(baseUrl);
            if (ext == null || ext.equals("")) {
                ext = postData.getDownloadedFileExtension();
            }
            // This can be null when MimeTypeMap does not know the extension, and it is still set
            // on the intent.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            // The fragment's stripExtTag gives the path that is then resolved under the external
            // storage root.
            String localPath = fragment.stripExtTag(postData.getLocalFilePath());
            File file = new File(Environment.getExternalStorageDirectory(), localPath);

            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(uri, type);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(i);
            } else {
                Toast.makeText(fragment.getActivity(), "The file does not exist! ", Toast.LENGTH_SHORT).show();

            }
        } catch (ActivityNotFoundException anfe) {
            // startActivity throws this when no installed app can handle the URI and type.
            Snackbar.make(fragment.getView(), "No application found to open this file", Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any other exception from the steps above ends here and shows a generic message.
            Snackbar.make(fragment.getView(), "File not found", Snackbar.LENGTH_LONG).show();

            e.printStackTrace();
        }
    }
}
