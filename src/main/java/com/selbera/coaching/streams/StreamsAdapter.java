/*
 * Fills a RecyclerView with a list that mixes stream rows, a featured slider row and a student
 * corner row, choosing the row kind from each element: null gives the slider, a Category gives the
 * student corner, and anything else is bound as a Stream. In view mode 1 each stream row holds a
 * horizontal list of its courses, tinted from a fixed colour cycle; in any other mode every row
 * uses a compact dialog layout whose whole row is clickable. Stream and course taps go to a
 * StreamListener, which must be set through setListener before rows are clicked. The slider row
 * fetches its pages from the slider service with the member id and qualification given to the
 * constructor, then advances them on a timer.
 */
package com.selbera.coaching.streams;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.CoursesFilter;
import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.SlideAnimationHelper;
import com.selbera.coaching.ServiceFactory;
import com.selbera.coaching.model.Category;
import com.selbera.coaching.model.Course;
import com.selbera.coaching.model.Stream;
import com.selbera.coaching.parsing.ResponseCallbacks;
import com.selbera.coaching.slider.FeaturedPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StreamsAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Same list object as streams; getItemViewType and onBindViewHolder read elements through this
     * raw reference so they can test for null and Category entries.
     */
    ArrayList streamsView;
    private ArrayList<Stream> streams;
    private CoursesFilter filter = CoursesFilter.DEFAULT;
    /**
     * 1 selects the full layout with course carousels and special rows; any other value selects
     * the dialog layout.
     */
    private int viewMode = 1;
    StreamListener listener;
    /**
     * Position of the previously bound stream row, compared with the current one to pick the slide
     * direction.
     */
    private int lastPosition = 0;
    private String memberId;
    private String qualification;

    public StreamsAdapter(Context context, ArrayList streams, int viewMode, String memberId, String qualification) {
        this.context = context;
        this.streams = streams;
        this.viewMode = viewMode;
        streamsView = streams;
        this.memberId = memberId;
        this.qualification = qualification;
    }

    public void setListener(StreamListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // Outside view mode 1 the view type is ignored, so every row, including null or Category
        // entries, gets a StreamViewHolder.
        if (viewMode == 1) {
            if (viewType == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.each_stream, parent, false);
                StreamViewHolder viewHolder = new StreamViewHolder(view);
                return viewHolder;
            }

            // Type 1 (a null element) gets the featured slider and type 2 (a Category) gets the
            // student corner.
            if (viewType != 2) {
                view = LayoutInflater.from(context).inflate(R.layout.special_row_streams, parent, false);
                FeaturedViewHolder viewHolder = new FeaturedViewHolder(view);
                return viewHolder;
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.students_corner, parent, false);
                StudentCornerViewHolder viewHolder = new StudentCornerViewHolder(view);
                return viewHolder;
            }
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.each_stream_dialog, parent, false);
            StreamViewHolder viewHolder = new StreamViewHolder(view);
            return viewHolder;
        }

    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Null marks the place of the featured slider row.
        if (streamsView.get(position) == null)
            return 1;
        if (streamsView.get(position) instanceof Category) {
            return 2;
        }
        return 0;
    }

    /**
     * Card colours for the course carousels, picked per row in onBindViewHolder.
     */
    private int[] colors = new int[]{
            0xFF03A9F4, /* light blue */
            0xFF00BCD4, /* cyan */
            0xFF009688, /* teal */
            0xFF7E57C2, /* deep purple */
            0xFF8E24AA};/* purple */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StreamViewHolder) {

            StreamViewHolder viewHolder = (StreamViewHolder) holder;
            Stream streamObject = (Stream) streamsView.get(position);
            viewHolder.nameText.setText(streamObject.getName());
            viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onStreamSelected(position, streamsView);
                }
            });
            if (viewMode == 1) {
                // The shift by one makes position 1 start the cycle at light blue. Math.abs covers
                // position 0, whose remainder is -1, so it gets cyan, the same as position 2, and
                // position 6 wraps back to light blue.
                int color = colors[Math.abs((position - 1) % colors.length)];
                // A new CourseAdapter is built on every bind, so a recycled row never keeps the
                // previous stream's courses.
                CourseAdapter courseAdapter = new CourseAdapter(context, streamObject.getCourses());
                courseAdapter.setCourseClickListener(new CourseAdapter.OnCourseClickListener() {
                    @Override
                    public void onCourseClick(Course course) {
                        listener.onCourseSelected(course);
                    }
                });
                courseAdapter.setCardColor(color);
                viewHolder.coursesList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                viewHolder.coursesList.setAdapter(courseAdapter);
                viewHolder.coursesList.addOnScrollListener(new OnTagsScrollListener(this));
                viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStreamSelected(position, streamsView);
                    }
                });
            } else {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onStreamSelected(position, streamsView);
                    }
                });
            }
            // Rows bound at or after the last bound position slide with the forward flag and
            // earlier ones with the reverse flag, so the animation follows the scroll direction.
            if (position >= lastPosition) {
                SlideAnimationHelper.slideItem(holder, true);
            } else {
                SlideAnimationHelper.slideItem(holder, false);
            }
            lastPosition = position;
        } else if (holder instanceof FeaturedViewHolder) {
            FeaturedViewHolder viewHolder = (FeaturedViewHolder) holder;
            // The slider reloads from the service every time this row is bound.
            viewHolder.loadFeatured();
        } else if (holder instanceof StudentCornerViewHolder) {
        }
    }

    /**
     * Holds the name label and the course carousel that is filled in view mode 1.
     */
    class StreamViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private LinearLayout colorLine;
        private RecyclerView coursesList;

        public StreamViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(CoachingViewIds.stream_name);
            colorLine = (LinearLayout) itemView.findViewById(CoachingViewIds.coloredLine);
            coursesList = (RecyclerView) itemView.findViewById(CoachingViewIds.courses);
        }
    }

    /**
     * Row for the auto-advancing featured slider; swipeTimer keeps the running timer so that a
     * later load can stop it.
     */
    class FeaturedViewHolder extends RecyclerView.ViewHolder {

        ViewPager pager;
        private ViewGroup placeholder;
        private ProgressBar progressBar;
        private TextView progressText;
        private TextView tapText;
        private Timer swipeTimer;

        public FeaturedViewHolder(View view) {
            super(view);
            pager = (ViewPager) view.findViewById(CoachingViewIds.vp_slider);
            placeholder = (ViewGroup) view.findViewById(CoachingViewIds.place_holder);
            progressBar = (ProgressBar) view.findViewById(CoachingViewIds.progress);
            progressText = (TextView) view.findViewById(CoachingViewIds.progress_text);
            tapText = (TextView) view.findViewById(CoachingViewIds.progress_text_TAP);
        }

        private void loadFeatured() {

            // Cancel the timer from an earlier load first; otherwise a rebound row would have two
            // timers moving the same pager.
            if (swipeTimer != null) {
                swipeTimer.cancel();
                swipeTimer = null;
            }
            setLoading(true);
            HashMap<String, String> params = new HashMap<>();
            params.put("member_id", memberId);
            params.put("qualification", qualification);
            // member_id and qualification come from the adapter's constructor arguments.
            ServiceFactory.createService().fetchSliders(params, new ResponseCallbacks.ListResponseCallback() {
                @Override
                public <T> void onListSuccess(List<T> result) {
                    setLoading(false);
                    itemView.setVisibility(View.VISIBLE);
                    // An empty result hides the whole row instead of showing an empty slider.
                    if (result.size() == 0) {
                        itemView.setVisibility(View.GONE);
                    } else {
                        // The pager adapter needs a FragmentManager, so context must be an
                        // AppCompatActivity here or this cast throws ClassCastException.
                        pager.setAdapter(new FeaturedPagerAdapter(((AppCompatActivity) context).getSupportFragmentManager(), (ArrayList) result));
                        final int pageCount = result.size();
                        // The Handler binds to the looper of the thread running this callback, so
                        // pager changes are posted there instead of running on the Timer's own
                        // thread.
                        final Handler handler = new Handler();
                        final Timer timer = new Timer();
                        swipeTimer = timer;
                        // Advances the slider page by page and jumps back to the first page once the end is reached
                        final Runnable Update = new Runnable() {
                            int currentPage = pager.getCurrentItem();
                            boolean stopped = false;
                            public void run() {
                                // Worked example with three pages, starting at page 0: runs 1 to 3
                                // show pages 0, 1 and 2 while currentPage climbs to 3. Run 4 sees
                                // currentPage equal to pageCount, returns to page 0 and cancels
                                // the timer, so the slider goes through its pages only once.
                                if (currentPage == pageCount && !stopped) {
                                    pager.setCurrentItem(0, true);
                                    stopped = true;
                                    timer.cancel();

                                }
                                // The stopped flag also blocks runs that were posted to the
                                // handler before the cancel took effect.
                                if(!stopped)
                                    pager.setCurrentItem(currentPage++,true);
                            }
                        };
                        // The first advance comes after 1 second, then one every 2 seconds.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(Update);
                            }
                        }, 1000, 2000);
                    }
                }

                @Override public void onFailure(ErrorMessageMapper.ErrorResult result) {
                    showError(result.getMessage());
                }
            });
        }

        /**
         * Leaves the placeholder visible, with the error text and tap hint in place of the
         * spinner, because setLoading(false) is only called on success.
         */
        private void showError(String errorMessage) {
            progressBar.setVisibility(View.GONE);
            progressText.setText(errorMessage);
            tapText.setVisibility(View.VISIBLE);
            placeholder.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                }
            });
        }

        /**
         * Showing resets the spinner, text and tap hint left by showError; hiding only hides the
         * placeholder, so the next load restores them.
         */
        private void setLoading(boolean progressing) {
            if (progressing) {
                placeholder.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressText.setText("Loading featured content...");
                tapText.setVisibility(View.GONE);
            } else {
                placeholder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for a Category element; onBindViewHolder leaves it as inflated.
     */
    private class StudentCornerViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView studentCornerList;

        public StudentCornerViewHolder(View view) {
            super(view);
            studentCornerList = (RecyclerView) view.findViewById(CoachingViewIds.rvStudentCorner);
        }
    }

    /**
     * Receiver for row taps. onStreamSelected gets the tapped position together with the whole
     * mixed list, so the index also counts the slider and corner rows.
     */
    public interface StreamListener {
        void onStreamSelected(int position, ArrayList<Stream> streams);

        void onCourseSelected(Course course);
    }
}
