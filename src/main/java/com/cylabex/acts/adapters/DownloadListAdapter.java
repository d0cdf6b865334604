/*
 * Adapter that shows downloads, one row per PostData, with title, a colour-coded file extension,
 * download date, on-disk size and a downloading marker. Row clicks and overflow clicks are wired
 * to DownloadItemClickListener and DownloadOverflowClickListener, both built from this adapter and
 * the item. DownloadActionListener, set through setListener, is the interface for item clicks and
 * delete requests. Errors while filling a row are reported to Crashlytics instead of propagating.
 */
package com.cylabex.acts.adapters;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppConfig;
import com.cylabex.acts.data.PostData;

import java.io.File;
import java.util.ArrayList;

import com.crashlytics.android.Crashlytics;

public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.DownloadViewHolder> {

	ArrayList<PostData> downloads;

	Context context;

	/**
	 * Gives each file extension its background colour.
	 */
	private AppConfig colorPalette = AppConfig.DEFAULT;

	DownloadActionListener listener;

	public DownloadListAdapter(ArrayList<PostData> downloads, Context context) {
		this.downloads = downloads;

		this.context = context;
	}

	/**
	 * Swaps the item at an existing index without changing the list size, then rebinds just that
	 * row; the index must be in range or remove throws IndexOutOfBoundsException.
	 */
	public void replaceDownload(PostData item, int position) {
		downloads.remove(position);
		downloads.add(position, item);
		notifyItemChanged(position);
	}

	@Override
	public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.each_download, parent, false);
		return new DownloadViewHolder(view);
	}

	public void setListener(DownloadActionListener listener) {
		try {
			this.listener = listener;
		} catch (Exception e) {
			Crashlytics.setString("error", "setDownloadListListener");
			Crashlytics.logException(e);
		}
	}

	@Override
	public void onBindViewHolder(DownloadViewHolder holder, int position) {
		PostData item = downloads.get(position);
		try {
			holder.name.setText(item.getTitle());
			holder.extension.setBackgroundColor(
					colorPalette.getColor(item.getDownloadedFileExtension()));
			holder.extension.setText(item.getDownloadedFileExtension());
			holder.date.setText(item.getFileDownloadDate());

			// The stored path is relative to the external storage root; a missing file has length
			// 0, so the row shows 0KB.
			File file = new File(Environment.getExternalStorageDirectory(), item.getLocalFilePath());
			// Whole kilobytes, rounded down: 1536 bytes gives 1.5, cast to 1.
			long fileSizeInKB = (long) (file.length() / 1024f);
			holder.size.setText(", " + fileSizeInKB + "KB");

			// Pinned items are the ones labelled as still downloading; the label is cleared
			// otherwise because holders are reused between rows.
			if (item.isPinned()) {
				Log.d("DownloadListAdapter", "onBindViewHolder: downloading");
				holder.downloadingLabel.setText("(Downloading)");
			} else {
				holder.downloadingLabel.setText("");
			}

			holder.itemView.setOnClickListener(new DownloadItemClickListener(this, item, position));
			holder.overflow.setOnClickListener(new DownloadOverflowClickListener(this, item));
		} catch (Exception e) {
			// The local path is attached so the report shows which file failed.
			Crashlytics.setString("error", item.getLocalFilePath());
			Crashlytics.logException(e);
		}
	}

	@Override
	public int getItemCount() {
		return downloads.size();
	}

	class DownloadViewHolder extends RecyclerView.ViewHolder {
		private View overflow;

		private TextView name, extension, date, size, downloadingLabel;

		public DownloadViewHolder(View itemView) {
			super(itemView);
			name = (TextView) itemView.findViewById(R.id.tv_title);
			extension = (TextView) itemView.findViewById(R.id.tv_extension);
			date = (TextView) itemView.findViewById(R.id.tv_date);
			overflow = itemView.findViewById(R.id.view_overflow);
			size = (TextView) itemView.findViewById(R.id.tv_size);
			downloadingLabel = (TextView) itemView.findViewById(R.id.tv_downloading);
		}
	}

	public interface DownloadActionListener {
		void onItemClick(PostData item);

		void onDeleteRequested(PostData item);
	}

}
