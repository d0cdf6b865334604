package com.selbera.coaching.subjects;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.SlideAnimationHelper;
import com.selbera.coaching.model.Subject;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private ArrayList items;

	private final int headerViewType = 0;
	private final int subjectViewType = 1;
	private int lastPosition = 0;
	SubjectItemListener listener;
	public SubjectAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Provide a reference to the views for each data item Complex data items
	 * may need more than one view per item, and you provide access to all the
	 * views for a data item in a view holder
	 */
	class HeaderViewHolder extends RecyclerView.ViewHolder {
		// each data item is just a string in this case
		TextView title;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(CoachingViewIds.tv_header);
		}

	}

	class SubjectViewHolder extends RecyclerView.ViewHolder {
		private TextView title;

		public SubjectViewHolder(View view) {
			super(view);
			title = (TextView) view.findViewById(CoachingViewIds.tvSubject);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view

		if (viewType == headerViewType) {
			// inflate your layout and pass it to view holder
			View v = LayoutInflater.from(context).inflate(
					R.layout.each_subject_header, parent, false);
			HeaderViewHolder vh = new HeaderViewHolder(v);
			return vh;
		}

		// inflate your layout and pass it to view holder
		View v = LayoutInflater.from(context).inflate(
				R.layout.each_subject_coaching, parent, false);
		SubjectViewHolder vh = new SubjectViewHolder(v);
		return vh;
	}
	public void setListener(SubjectItemListener listener) {
		this.listener = listener;
	}
	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof SubjectViewHolder) {
			SubjectViewHolder viewHolder = (SubjectViewHolder) holder;

			Subject subject = (Subject) items.get(position);

			viewHolder.title.setText(subject.getName());
			viewHolder.itemView.setOnClickListener(
					new SubjectClickListener(this, subject));

		} else if (holder instanceof HeaderViewHolder) {
			HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
			String header = (String) items.get(position);

			headerViewHolder.title.setText(header);
		}

		// animation direction depends on whether the bound position moved forward or back
		if (position >= lastPosition) {
			SlideAnimationHelper.slideItem(holder, true);
		} else {
			SlideAnimationHelper.slideItem(holder, false);
		}
		lastPosition = position;
		
	}

	@Override
	public int getItemViewType(int position) {
		if (items.get(position) instanceof String) {
			return headerViewType;
		}

		if (items.get(position) instanceof Subject) {
			return subjectViewType;
		}

		return super.getItemViewType(position);
	}
	public interface SubjectItemListener {
		void onSubjectSelected(Subject subject);
	}
}
