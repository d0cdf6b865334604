/*
 * Shows a list of courses as cards in a RecyclerView. Each card gets the course name as its title,
 * a description built from that name, and one color shared by all cards. A tap on a card passes
 * the course at that position to a listener. The color and the listener are set after construction
 * through package-level setters. The listener must be set before any card can be tapped, because
 * the click handler calls it directly.
 */
package com.selbera.coaching.streams;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.CoursesFilter;
import com.selbera.coaching.model.Course;

import java.util.ArrayList;

public class CourseAdapter  extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {

    OnCourseClickListener clickListener;

    private CoursesFilter filter = CoursesFilter.DEFAULT;
    private Context context;
    ArrayList<Course> courses;
    /**
     * The default is 0 until setCardColor is called. As an Android ARGB color int, 0 is fully
     * transparent.
     */
    private int cardColor;

    public CourseAdapter(Context context, ArrayList<Course> courses) {
        this.context = context;
        this.courses = courses;
    }

    void setCardColor(int cardColor) {
        this.cardColor = cardColor;
    }

    void setCourseClickListener(OnCourseClickListener listener) {
        clickListener = listener;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.each_course, parent, false);
        CourseViewHolder viewHolder = new CourseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, final int position) {
        // A null entry leaves the holder untouched: no text, color or click handler is set for
        // that position.
        if (courses.get(position) != null) {
            holder.titleText.setText(courses.get(position).getName());
            // For example, a course named "Physics" gets the description "Online classes for
            // Physics".
            holder.descriptionText.setText("Online classes for " + courses.get(position).getName());
            CardView cardView = (CardView) holder.itemView;
            cardView.setCardBackgroundColor(cardColor);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time. The tap reads whatever course
                    // sits at that index in the list when it happens.
                    clickListener.onCourseClick(courses.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so null entries still take up a row.
        return courses.size();
    }

    /**
     * Caches the title and description views, which are looked up once for each inflated card.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView descriptionText;

        public CourseViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(CoachingViewIds.tvCourse);
            descriptionText = (TextView) itemView.findViewById(CoachingViewIds.tvCourseDesc);
        }
    }

    public interface OnCourseClickListener {
        void onCourseClick(Course course);
    }
}
