/*
 * Click handler for a feed post that acts on the post's special code. Code 1 opens the module
 * detail screen for the item at the stored position, and code 2 opens the post's link in whatever
 * app handles it. Any other code does nothing.
 */
package com.cylabex.acts.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cylabex.acts.data.PostData;
import com.cylabex.acts.modules.remote.detail.ActivityDetailsModule;

class LinkClickListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final PostData item;
    final int position;

    LinkClickListener(FeedAdapter adapter, PostData item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (item.getSpecialCode() != 0) {

            switch (item.getSpecialCode()) {
                case 1:
                    // This case reads the post from adapter.items at the stored position rather
                    // than from item. That entry must still be a PostData at click time, or the
                    // cast throws.
                    adapter.context.startActivity(ActivityDetailsModule.newIntent(adapter.context, (PostData) adapter.items.get(position), ((PostData) adapter.items.get(position)).getModuleName()));
                    break;
                case 2:
                    Intent intent;
                    try {
                        // ActivityNotFoundException must be caught before the general Exception
                        // because it is a subclass. It gets its own message when no installed app
                        // can view the link, and any other failure shows a general message.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLinks()));
                        adapter.context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(adapter.context, "No application found to open this link", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(adapter.context, "Failed to open this link", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }
}
