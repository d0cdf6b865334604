/*
 * Turns a mixed list of feed objects into RecyclerView rows: posts, notes, banners, leaderboard
 * entries, in-house ads, native AdMob ads, notice strips, image sliders and a loading spinner.
 * getItemViewType looks at the runtime class and fields of each element and picks a view type.
 * onCreateViewHolder inflates the layout for that type and wraps it in a matching holder, and
 * onBindViewHolder fills that holder. Clicks on rows go to small listener objects built with this
 * adapter and the bound item. Paging state (the loading and pending flags) and the first-article
 * card flag are shared across calls.
 */
package com.cylabex.acts.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppController;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.TimeUtils;
import com.cylabex.acts.data.CciAd;
import com.cylabex.acts.data.Notification;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.YellowStrip;
import com.cylabex.acts.avatar.AvatarGenerator;
import com.cylabex.acts.AppConfig;

import com.crashlytics.android.Crashlytics;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Adapter to generate the view for each post item
 */

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position of the most recently bound row; onBindViewHolder compares each new position with it
     * to choose the slide direction of the entry animation.
     */
    int lastPosition = 0;
    /**
     * When true, animateItem returns without starting any animation.
     */
    boolean animationDisabled = false;
    Context context;
    /**
     * Read through hasMore and reset by clearPending; nothing else in this adapter sets it.
     */
    boolean pending;
    int viewMode;
    int layoutMode;
    LoadMoreListener adCallback;
    /**
     * Set from outside through setLoading and read back through isLoading.
     */
    boolean loading;
    private AppConfig defaultStyle = AppConfig.DEFAULT;
    /**
     * True until the first "articles" or "news" post gets the card layout; getItemViewType clears
     * it so only that first post, plus any already marked notified, gets a card.
     */
    private boolean firstArticle = true;
    /**
     * Held by reference, not copied. An element may be null (spinner row), an ArrayList (slider),
     * PostData, CciAd, a native ad, or YellowStrip, and getItemViewType relies on those runtime
     * classes.
     */
    ArrayList<Object> items;
    /**
     * View type ids. Types 3 and 8 have no constant and are used as literals in onCreateViewHolder
     * and getItemViewType.
     */
    private final int VIEW_TYPE_PROGRESS = 0;
    private final int VIEW_TYPE_LIST_ROW = 1;
    private final int VIEW_TYPE_SPECIAL_ROW = 2;
    private final int VIEW_TYPE_APP_INSTALL_AD = 5; // app install ads
    private final int VIEW_TYPE_CONTENT_AD = 6; // content ads
    private final int VIEW_TYPE_LEADERBOARD = 7;
    private boolean showOverflow = true;
    /**
     * Module filter taken into account when choosing the news layout for "notice_circulars" search
     * results; it starts empty, which matches no module name.
     */
    private String filterModule = "";
    int spanCount;
    /**
     * Any value above zero makes getItemViewType return it for every non-null, non-slider item.
     * The default of -1 turns this off.
     */
    private int forcedViewType = -1;
    OnItemActionListener listener;
    private final int VIEW_TYPE_NOTE = 9;
    private final int VIEW_TYPE_SLIDER = 10;
    private final int VIEW_TYPE_CCI_AD = 11;
    private final int VIEW_TYPE_YELLOW_STRIP = 12;
    private final int VIEW_TYPE_CARD = 13;
    private android.support.v4.app.FragmentManager fragmentManager;

    /**
     * Stores the settings and hooks a scroll listener onto the list. The list's layout manager
     * must already be set before this runs, or no listener is added.
     */
    public FeedAdapter(Context context, ArrayList<Object> items, RecyclerView recyclerView, int forcedViewType, int spanCount, boolean showOverflow) {
        this.context = context;
        this.items = items;
        this.forcedViewType = forcedViewType;
        this.spanCount = spanCount;
        this.firstArticle = true;
        this.showOverflow = showOverflow;
        attachScrollListener(recyclerView);
    }

    /**
     * Adds a FeedScrollListener, built from this adapter and the list's layout manager, only when
     * that manager is a LinearLayoutManager. The manager is then cast to
     * CustomLinearLayoutManager.
     */
    private void attachScrollListener(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final CustomLinearLayoutManager layoutManager
                    = (CustomLinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new FeedScrollListener(this, layoutManager));
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Reports the pending flag; it can only change through clearPending.
     */
    public boolean hasMore() {
        return pending;
    }

    public void clearPending() {
        this.pending = false;
    }

    public void setFilter(String module) {
        filterModule = module;
    }

    public void setFragmentManager(android.support.v4.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Holder for note rows (view type 9): a title plus an overflow button.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ViewGroup overflowButton;

        public TitleViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            overflowButton = (ViewGroup) view.findViewById(R.id.llBtnOverflow);
        }
    }

    /**
     * Holder for a row that pages through a list of Notification items with a ViewPager and a dot
     * indicator.
     */
    public class SliderViewHolder extends RecyclerView.ViewHolder {
        private ViewPager pager;
        private ActPagerAdapter sliderAdapter;
        private CircleIndicator indicator;

        public SliderViewHolder(View v) {
            super(v);
            pager = v.findViewById(R.id.pager);
            indicator = v.findViewById(R.id.indicator);
        }

        /**
         * Builds a fresh pager adapter on each bind from the fragment manager last passed to
         * setFragmentManager, keeps it on the holder and returns it for the pager.
         */
        public ActPagerAdapter createSliderAdapter(ArrayList<Notification> sliderData) {
            ActPagerAdapter sliderAdaper = new ActPagerAdapter(fragmentManager, sliderData);
            this.sliderAdapter = sliderAdaper;
            this.sliderAdapter.notifyDataSetChanged();
            return sliderAdaper;
        }
    }

    public class YellowStripViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOcAd;

        public YellowStripViewHolder(View v) {
            super(v);
            tvOcAd = (TextView) v.findViewById(R.id.tv_oc_ad);
        }
    }

    /**
     * Holder for the spinner row shown for a null element in the list.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Shared by the list-row, card, and two news layouts (types 1, 13, 3 and 8). Views a layout
     * lacks come back null from findViewById, which is why the bind code null-checks
     * commentCountLayout and preview.
     */
    class ListRowViewHolder extends RecyclerView.ViewHolder {
        private TextView memberName;
        private TextView moduleName;
        private TextView subtitle;
        private TextView publishTime;
        private View commentCountLayout;
        private TextView commentCount;
        ImageView avatar;//avatar
        private LinearLayout profilePicLayout;//avatar parent
        private ImageView preview;
        View overflowButton;
        private View comma;
        private TextView country;
        /**
         * Pending Volley avatar load; on rebind it is cancelled so an image from an earlier item
         * cannot land on a recycled row.
         */
        ImageLoader.ImageContainer avatarRequest;
        ImageLoader.ImageContainer previewRequest;

        ListRowViewHolder(View itemView) {
            super(itemView);
            memberName = (TextView) itemView.findViewById(R.id.memberName);
            moduleName = (TextView) itemView.findViewById(R.id.tvModule);
            subtitle = (TextView) itemView.findViewById(R.id.text2);
            publishTime = (TextView) itemView.findViewById(R.id.tvPublishTime);
            commentCountLayout = itemView.findViewById(R.id.commentCount);
            commentCount = (TextView) itemView.findViewById(R.id.tv_commentCount);
            avatar = (ImageView) itemView.findViewById(R.id.img);
            profilePicLayout = (LinearLayout) itemView.findViewById(R.id.llProfilePic);
            preview = (ImageView) itemView.findViewById(R.id.imgPreview);
            overflowButton = itemView.findViewById(R.id.llBtnOverflow);
            comma = itemView.findViewById(R.id.comma);
            country = (TextView) itemView.findViewById(R.id.tvCountry);
        }

        public void setAvatarRequest(ImageLoader.ImageContainer imgContainer) {
            this.avatarRequest = imgContainer;
        }


    }

    /**
     * Holder for leaderboard rows: name, score, a second text line and an avatar.
     */
    class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView score;
        private TextView moduleName;
        ImageView avatar;//avatar
        ImageLoader.ImageContainer imageRequest;

        public LeaderboardViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            score = (TextView) itemView.findViewById(R.id.tv_score);
            avatar = (ImageView) itemView.findViewById(R.id.img_dp);
            moduleName = (TextView) itemView.findViewById(R.id.tv_module_name);
        }

        public void setImageRequest(ImageLoader.ImageContainer imgContainer) {
            this.imageRequest = imgContainer;
        }
    }

    /**
     * Holder for the full-width image of a post with a non-zero special code.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        // special row for banner
        ImageLoader.ImageContainer imageContainer;
        ImageView banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = (ImageView) itemView.findViewById(R.id.imgBanner);
        }

        /**
         * Shows whatever bitmap the Volley container already holds; on a cache hit that is the
         * image, otherwise it is null and the view stays empty until the listener delivers.
         */
        public void setImageContainer(ImageLoader.ImageContainer imgContainer) {
            this.imageContainer = imgContainer;
            banner.setImageBitmap(imgContainer.getBitmap());
        }
    }

    /**
     * Holder used for CciAd rows (type 11); bindArticle fills it.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        private TextView memberName;
        private TextView moduleName;
        private TextView subtitle;
        private TextView publishTime;
        private View commentCountLayout;
        private TextView commentCount;
        private ImageView avatar;//avatar
        private LinearLayout profilePicLayout;//avatar parent
        ImageView preview;
        private View overflowButton;
        private View comma;
        ImageLoader.ImageContainer imageContainer;

        public void setImageContainer(ImageLoader.ImageContainer imgContainer) {
            this.imageContainer = imgContainer;
        }

        ArticleViewHolder(View itemView) {
            super(itemView);
            memberName = (TextView) itemView.findViewById(R.id.memberName);
            moduleName = (TextView) itemView.findViewById(R.id.tvModule);
            subtitle = (TextView) itemView.findViewById(R.id.text2);
            publishTime = (TextView) itemView.findViewById(R.id.tvPublishTime);
            commentCountLayout = itemView.findViewById(R.id.commentCount);
            commentCount = (TextView) itemView.findViewById(R.id.tv_commentCount);
            avatar = (ImageView) itemView.findViewById(R.id.img);
            profilePicLayout = (LinearLayout) itemView.findViewById(R.id.llProfilePic);
            preview = (ImageView) itemView.findViewById(R.id.imgPreview);
            overflowButton = itemView.findViewById(R.id.llBtnOverflow);
            comma = itemView.findViewById(R.id.comma);
        }
    }

    /**
     * Callbacks for row actions; it is set through setListener and passed, by way of this adapter,
     * to the click listener objects.
     */
    public interface OnItemActionListener {
        void onDataItemClick(CciAd item);

        void onItemClick(PostData item);

        void onItemRemoveBookmark(PostData item);

        void onItemSave(PostData item);

        void onItemShare(PostData item);

        void onLinkClick(String link, String moduleName, String tagName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflates the layout for the view type and wraps it in its holder. Types 3 and 8 both use
     * ListRowViewHolder with different news layouts. Type 8 comes from getItemViewType for
     * announcements and circulars, while type 3 is reached only when forcedViewType is 3.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        if (viewType == VIEW_TYPE_LIST_ROW) {
            View v1 = LayoutInflater.from(context).inflate(R.layout.list_row_t, parent, false);
            vh = new ListRowViewHolder(v1);
        }   else if (viewType == VIEW_TYPE_CARD) {
            View v1= LayoutInflater.from(context).inflate(R.layout.list_row_t_card, parent, false);
          vh = new ListRowViewHolder(v1);
        } else if (viewType == VIEW_TYPE_NOTE){
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.each_note_online, parent, false);
            vh = new TitleViewHolder(itemView);
        }else if (viewType == 3) {
            View vNews = LayoutInflater.from(context).inflate(R.layout.list_row_news_bck, parent, false);
            vh = new ListRowViewHolder(vNews);
        } else if (viewType == 8) {
            View vNews = LayoutInflater.from(context).inflate(R.layout.list_row_news, parent, false);
            vh = new ListRowViewHolder(vNews);
        } else if (viewType == VIEW_TYPE_PROGRESS) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
            vh = new ProgressViewHolder(v1);
        } else if (viewType == VIEW_TYPE_SPECIAL_ROW) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_special_row, parent, false);
            vh = new BannerViewHolder(v1);
        } else if (viewType == VIEW_TYPE_APP_INSTALL_AD) {
            View adView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_app_install, parent, false);
            // Ad, leaderboard, slider, in-house ad and strip holders return right away instead of
            // going through vh; the result is the same.
            return new AppInstallAdHolder(adView);
        } else if (viewType == VIEW_TYPE_CONTENT_AD) {
            View adView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_content, parent, false);
            return new ContentAdHolder(adView);
        } else if (viewType == VIEW_TYPE_LEADERBOARD) {
            View adView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.each_leaderboard_row, parent, false);
            return new LeaderboardViewHolder(adView);
        } else if (viewType == VIEW_TYPE_SLIDER) {
            View adView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.slider_row_list, parent, false);
            return new SliderViewHolder(adView);
        } else if (viewType == VIEW_TYPE_CCI_AD) {
            View adView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.each_cci_ad, parent, false);
            return new ArticleViewHolder(adView);
        } else if (viewType == VIEW_TYPE_YELLOW_STRIP) {
            View adView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.each_yellow_strip, parent, false);
            return new YellowStripViewHolder(adView);
        }
        return vh;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setAdCallback(LoadMoreListener callback) {
        this.adCallback = callback;
    }

    public void setLoading(boolean loading) {
         this.loading = loading;
    }

    /**
     * Fills an in-house ad row. A "content" ad shows its title and description as text and hides
     * the image. Any other type hides the text and starts a Volley load of its image when it has a
     * non-empty URL. In both cases, a tap goes to a CciAdClickListener holding the ad.
     */
    private void bindArticle(CciAd item, ArticleViewHolder viewHolder) {

        // The type is compared without regard to case, so "Content" also takes the text layout. A
        // null type throws, and the catch in onBindViewHolder handles it.
        if (item.getType().equalsIgnoreCase("content")) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.subtitle.setVisibility(View.VISIBLE);
            viewHolder.subtitle.setText(item.getDesc());
            viewHolder.memberName.setVisibility(View.VISIBLE);
            viewHolder.memberName.setText(item.getTitle());
            viewHolder.preview.setVisibility(View.GONE);
        } else {
            viewHolder.subtitle.setVisibility(View.GONE);
            viewHolder.memberName.setVisibility(View.GONE);

            if (item.getImg() != null && !item.getImg().equalsIgnoreCase("")) {
                ImageLoader.ImageContainer imageContainer = AppController.getInstance().getImageLoader().get(item.getImg(),
                        new BannerImageListener(this, viewHolder));
                // Keeping the container lets the next bind of this holder cancel the load before
                // reuse.
                viewHolder.setImageContainer(imageContainer);
            }
        }

        viewHolder.itemView.setOnClickListener(new CciAdClickListener(this, item));
    }

    /**
     * Fills a holder from the item at the position, branching on the holder's class, then plays
     * the entry animation. Any exception in binding is logged with the item's toString and stops
     * the method before the animation. Each branch first cancels loads or clears state left from
     * the item the recycled holder showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListRowViewHolder fileItemHolder = null;
        String fileExt = null;
        final PostData data;

        try {
            if (holder instanceof SliderViewHolder) {
                SliderViewHolder viewHolder = (SliderViewHolder) holder;
                // Slider elements are raw ArrayLists whose contents are taken to be Notification
                // objects.
                ActPagerAdapter sliderAdapter = viewHolder.createSliderAdapter((ArrayList) items.get(position));
                viewHolder.pager.setAdapter(sliderAdapter);
                viewHolder.indicator.setViewPager(viewHolder.pager);
            } else if (holder instanceof LeaderboardViewHolder) {

                data = (PostData) items.get(position);
                LeaderboardViewHolder viewHolder = (LeaderboardViewHolder) holder;

                viewHolder.name.setText(data.getMemberName());
                // The score text comes from getSourceUrl and the line below it from getShareUrl,
                // so "120" shows as "120 points".
                viewHolder.score.setText(data.getSourceUrl() + " points");
                viewHolder.moduleName.setText(data.getShareUrl());
                // Drops the avatar load of the previous item so it cannot replace this row's
                // image.
                if (viewHolder.imageRequest != null) {
                    viewHolder.imageRequest.cancelRequest();
                    viewHolder.imageRequest = null;
                }
                // A letter avatar goes in first as a placeholder: " alice " trims to "alice" and
                // gives "A", with a color derived from the trimmed name.
                if (data.getMemberName() != null && !data.getMemberName().trim().isEmpty()) {
                    AvatarGenerator avatarDrawable = AvatarGenerator.builder().build(String.valueOf(data.getMemberName().trim().charAt(0)).toUpperCase(),
                            defaultStyle.getColor(data.getMemberName().trim()));
                    viewHolder.avatar.setImageDrawable(avatarDrawable);
                }
                // The avatar URL is loaded only when its last segment can be worked out and is not
                // "blank.gif".
                if (data.getAvatarUrl() != null)
                    fileExt = getLastPathSegment(data.getAvatarUrl()).trim();
                if (fileExt != null && !fileExt.equals("blank.gif")) {
                    ImageLoader.ImageContainer imageContainer = AppController.getInstance().getImageLoader().get(data.getAvatarUrl(),
                            new ImageListener(FeedAdapter.this, viewHolder));
                    viewHolder.setImageRequest(imageContainer);
                }

                viewHolder.itemView.setOnClickListener(new ProfileClickListener2(FeedAdapter.this, data));
            } else if (holder instanceof TitleViewHolder) {
                data = (PostData) items.get(position);
                TitleViewHolder viewHolder = (TitleViewHolder) holder;
                viewHolder.title.setText(data.getTitle());
                // The overflow button and the whole row each get their own listener holding the
                // note's data.
                viewHolder.overflowButton.setOnClickListener(new CommonOverflowClickListener(this, data));
                viewHolder.itemView.setOnClickListener(new FeedItemClickListener(FeedAdapter.this, data));
            } else if (holder instanceof ListRowViewHolder) {
                fileItemHolder = (ListRowViewHolder) holder;
                // Cancels both earlier Volley requests before rebinding; the typeface reset runs
                // only when a preview request was pending.
                if (fileItemHolder.avatarRequest != null) {
                    fileItemHolder.avatarRequest.cancelRequest();
                    fileItemHolder.avatarRequest = null;
                }
                if (fileItemHolder.previewRequest != null) {
                    fileItemHolder.previewRequest.cancelRequest();
                    fileItemHolder.previewRequest = null;
                    fileItemHolder.subtitle.setTypeface(null);
                }
                // Clears any Glide load into the preview and hides it. It becomes visible again
                // below only if this item has a usable preview URL.
                if (fileItemHolder.preview != null) {
                    Glide.with(context).clear(fileItemHolder.preview);
                    fileItemHolder.preview.setVisibility(View.GONE);
                }

                // Module name starts hidden on every bind; nothing later in this branch makes it
                // visible again.
                fileItemHolder.moduleName.setVisibility(View.GONE);
                data = (PostData) items.get(position);


                fileItemHolder.memberName.setText(data.getMemberName());
                // A null module name shows as empty text; non-null names are word-capitalized.
                fileItemHolder.moduleName.setText(data.getModuleName() == null ? "" : ActUtils.capitalizeWords(data.getModuleName()));
                fileItemHolder.subtitle.setText(ActUtils.unescapeXml(data.getTitle()));

                // The country line (the post's tag name) shows only when the GCC countries option
                // is on, and tapping it opens an ActInfoClickListener.
                if (ActUtils.isGccCountriesEnabled()) {
                    fileItemHolder.country.setVisibility(View.VISIBLE);
                    fileItemHolder.country.setText(data.getTagName());
                    fileItemHolder.country.setOnClickListener(new ActInfoClickListener(FeedAdapter.this, data));
                }

                if (showOverflow) {
                    fileItemHolder.overflowButton.setVisibility(View.VISIBLE);
                } else {
                    // With no overflow button, the comment-count block is aligned to the parent's
                    // right edge to take the button's place.
                    if (fileItemHolder.commentCountLayout != null){
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fileItemHolder.commentCountLayout.getLayoutParams();
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                        fileItemHolder.commentCountLayout.setLayoutParams(params);
                    }
                    fileItemHolder.overflowButton.setVisibility(View.GONE);
                }
                // The listener is attached even when the button is hidden, so it is in place for
                // any layout that shows it.
                fileItemHolder.overflowButton.setOnClickListener(new ActOverflowClickListener(this, fileItemHolder, data));

                // Circulars always show the member name and hide the publish time, but the
                // pub-date block below can still set the time text.
                if (data.getModuleName().equals("notice_circulars")) {
                    fileItemHolder.memberName.setVisibility(View.VISIBLE);
                    fileItemHolder.memberName.setText(data.getMemberName());
                    fileItemHolder.publishTime.setVisibility(View.GONE);
                }

                // A missing date hides the time with INVISIBLE, which keeps its space in the
                // layout.
                if (data.getPubDate() == null) {
                    fileItemHolder.publishTime.setVisibility(View.INVISIBLE);
                } else {
                    try {
                        // News dates are shown as relative time. "3 hours ago" or any text with
                        // "day" becomes "Posted 3 hours ago"; other output becomes "Posted on "
                        // plus the text.
                        if (data.getModuleName().toLowerCase().equals("news")) {
                            String rltvTime = TimeUtils.formatRelativeTime(data.getPubDate());
                            if (rltvTime.contains("ago") || rltvTime.contains("day")) {
                                fileItemHolder.publishTime.setText("Posted " + rltvTime);
                            } else {
                                fileItemHolder.publishTime.setText("Posted on " + rltvTime);
                            }
                        } else {
                            // Circulars and announcements show the raw pub date string; every
                            // other module shows relative time with a leading space.
                            if (data.getModuleName().toLowerCase().equals("notice_circulars") || data.getModuleName().toLowerCase().equals("announcement"))
                                fileItemHolder.publishTime.setText(data.getPubDate());
                            else {
                                String rltvTime = TimeUtils.formatRelativeTime(data.getPubDate());
                                fileItemHolder.publishTime.setText(" " + rltvTime);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The click listener holds the position, not the item, so it relies on the list
                // not shifting while the row is on screen.
                fileItemHolder.itemView.setOnClickListener(new FileItemClickListener(this, position));

                // An extra-info value of "1" hides the module name and the comma that separates it
                // from the name.
                if (data.getExtraInfo() != null && data.getExtraInfo().equals("1")) {
                    fileItemHolder.moduleName.setVisibility(View.GONE);
                    fileItemHolder.comma.setVisibility(View.GONE);
                }

                if (data.getMemberName() != null) {
                    Log.d("DEBUG:LCI", "onBindViewHolder: " + data.getMemberName());
                    // The letter comes from the first character of the trimmed title while the
                    // color comes from the member name. An empty title throws, and the outer catch
                    // handles it.
                    AvatarGenerator avatarDrawable = AvatarGenerator.builder().build(String.valueOf(data.getTitle().trim().charAt(0)).toUpperCase(),
                            defaultStyle.getColor(data.getMemberName().trim()));
                    fileItemHolder.avatar.setImageDrawable(avatarDrawable);
                }

                if (data.getAvatarUrl() != null)
                    fileExt = getLastPathSegment(data.getAvatarUrl()).trim();


                // Zero or negative counts hide the block. Counts of one and above show the number
                // followed by a space.
                if (data.getCommentCount() <= 0) {
                    if (fileItemHolder.commentCountLayout != null)
                        fileItemHolder.commentCountLayout.setVisibility(View.GONE);
                } else {
                    if (fileItemHolder.commentCountLayout != null)
                        fileItemHolder.commentCountLayout.setVisibility(View.VISIBLE);
                    if (data.getCommentCount() == 1) {
                        fileItemHolder.commentCount.setText(data.getCommentCount() + " ");
                    } else if (data.getCommentCount() > 1) {
                        fileItemHolder.commentCount.setText(data.getCommentCount() + " ");
                    }
                }

                // The Volley avatar result replaces the letter placeholder when it arrives; the
                // container is kept so the next bind can cancel it.
                if (fileExt != null && !fileExt.equals("blank.gif")) {
                    ImageLoader.ImageContainer imageContainer = AppController.getInstance().getImageLoader().get(data.getAvatarUrl(),
                            new ImageLoadCallback(FeedAdapter.this, fileItemHolder));
                    fileItemHolder.setAvatarRequest(imageContainer);
                }

                //preview image
                String previewExt = null;
                if (data.getPreviewImageUrl() != null)
                    previewExt = getLastPathSegment(data.getPreviewImageUrl()).trim();

                // Glide loads the preview at 200 by 150 pixels with 14-pixel rounded corners and
                // makes the view visible before the load ends.
                if (previewExt != null && !previewExt.equals("blank.gif")) {

                    Glide.with(context)
                            .load(data.getPreviewImageUrl())
                            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(14)).override(200, 150))
                            .into(fileItemHolder.preview);
                    fileItemHolder.preview.setVisibility(View.VISIBLE);
                }

                // A tap on the avatar opens a ProfileClickListener holding this post.
                fileItemHolder.avatar.setOnClickListener(new ProfileClickListener(FeedAdapter.this, data));

                // An empty or null member name hides both the name and the publish time. This
                // comes last, so it overrides the earlier settings of those views.
                if (data.getMemberName() == null || data.getMemberName().equals("")) {
                    fileItemHolder.memberName.setVisibility(View.GONE);
                    fileItemHolder.publishTime.setVisibility(View.GONE);
                }
            } else if (holder instanceof BannerViewHolder) {
                BannerViewHolder bannerHolder = (BannerViewHolder) holder;

                data = (PostData) items.get(position);
                // Cancels the banner load of the previous item before starting this one.
                if (bannerHolder.imageContainer != null) {
                    bannerHolder.imageContainer.cancelRequest();
                    bannerHolder.imageContainer = null;
                }

                if (data.getPreviewImageUrl() != null)
                    fileExt = getLastPathSegment(data.getPreviewImageUrl()).trim();

                // Same "blank.gif" rule as the avatars, applied to the preview URL.
                // setImageContainer shows the bitmap at once on a cache hit.
                if (fileExt != null && !fileExt.equals("blank.gif")) {
                    ImageLoader.ImageContainer imageContainer = AppController.getInstance().getImageLoader().get(data.getPreviewImageUrl(),
                            new ThumbImageListener(FeedAdapter.this, bannerHolder));
                    bannerHolder.setImageContainer(imageContainer);
                }
                // The banner tap goes to a LinkClickListener holding both the item and its
                // position.
                bannerHolder.itemView.setOnClickListener(new LinkClickListener(FeedAdapter.this, data, position));

            } else if (holder instanceof ContentAdHolder) {
                // Native ads are bound straight into the holder's root, which is taken to be the
                // matching AdMob ad view.
                NativeContentAd item = (NativeContentAd) items.get(position);
                populateContentAd((NativeContentAd) item, (NativeContentAdView) holder.itemView);
            } else if (holder instanceof AppInstallAdHolder) {
                NativeAppInstallAd item = (NativeAppInstallAd) items.get(position);
                populateAppInstallAd((NativeAppInstallAd) item, (NativeAppInstallAdView) holder.itemView);
            } else if (holder instanceof ArticleViewHolder) {
                ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
                // Resets a recycled in-house ad row: cancels the old load, clears the image and
                // sets the preview to full width and 100 pixels high before bindArticle runs.
                if (viewHolder.imageContainer != null) {
                    viewHolder.imageContainer.cancelRequest();
                    viewHolder.preview.setImageBitmap(null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT, 100);
                    viewHolder.preview.setLayoutParams(params);
                    viewHolder.imageContainer = null;
                }
                bindArticle((CciAd) items.get(position), (ArticleViewHolder) holder);
            } else if (holder instanceof YellowStripViewHolder) {
                try {
                YellowStripViewHolder viewHolder = (YellowStripViewHolder) holder;
                // The qualification list is matched as text, so it must have commas at both ends.
                // For example, ",3,7," matches id 7, and ",3,17," does not match id 1.
                YellowStrip notemodel = (YellowStrip) items.get(position);
                // shown only when no qualification list is set or the user's qualification is in it
                if (notemodel.getQualificationIds() == null || notemodel.getQualificationIds().equals("") ||
                        notemodel.getQualificationIds().contains("," + AppPreferences.getInstance(context).getQualificationId() + ","))
                {
                    viewHolder.itemView.setVisibility(View.VISIBLE);
                    viewHolder.tvOcAd.setText(notemodel.getTitle());
                    // A custom title, when present, replaces the default title set just above.
                    if (notemodel.getCustomTitle() != null) {
                        viewHolder.tvOcAd.setText(notemodel.getCustomTitle());
                    } else if (notemodel.getTitle() != null)
                        viewHolder.tvOcAd.setText(notemodel.getTitle());
                    viewHolder.itemView.setOnClickListener(new YellowStripClickListener(FeedAdapter.this, notemodel));
                } else {
                    viewHolder.itemView.setVisibility(View.GONE);
                    // Besides GONE, the row is given zero-size layout params so it takes no space
                    // in the list.
                    viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                }

                }
                catch (Exception e){
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            // Records the failing item's toString under the "module" key before logging the
            // exception, then returns so no animation runs.
            Crashlytics.setString("module", items.get(position).toString());
            Crashlytics.logException(e);
            return;
        }

        try {
            // Scrolling forward (for example position 5 after 4) slides the row up from 200 pixels
            // below; scrolling back to 3 slides it down from 200 pixels above.
            if (position >= lastPosition) {
                animateItem(holder, true);
            } else {
                animateItem(holder, false);
            }
            lastPosition = position;
        } catch (Exception e) {
            Crashlytics.setString("module", items.get(position).toString());
            Crashlytics.logException(e);
        }
    }

    /**
     * URL-encodes the whole string as UTF-8, parses the result as a URI and returns the text after
     * the last slash of its path. Null input, or a failure to encode or parse, gives null.
     */
    public static String getLastPathSegment(String url) {
        if (url != null) {
            try {
                url = java.net.URLEncoder.encode(url, "UTF-8");
                URI uri = null;
                uri = new URI(url);
                String[] segments = uri.getPath().split("/");
                return segments[segments.length - 1];
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Picks the row layout by testing, in order: null element, ArrayList, forced type, leaderboard
     * module, the ad and strip classes, empty member name, special code, circular or announcement,
     * first-article card, and news. The first match wins. A forced type above zero overrides every
     * test after the slider check.
     */
    @Override
    public int getItemViewType(int position) {
        Object data;

        data = items.get(position);
        // A null element stands for the load-more spinner row.
        if (items.get(position) == null) {
            return VIEW_TYPE_PROGRESS;
        } else if (items.get(position) instanceof ArrayList) {
            return VIEW_TYPE_SLIDER;
        } else if (forcedViewType > 0) {
            return forcedViewType;
        } else if (data != null && data instanceof PostData && ((PostData) data).getModuleName().toLowerCase().equals("Leaderboard".toLowerCase())) {
            return VIEW_TYPE_LEADERBOARD;
        } else if (items.get(position) instanceof CciAd) {
            return VIEW_TYPE_CCI_AD;
        } else if (items.get(position) instanceof NativeAppInstallAd) {
            return VIEW_TYPE_APP_INSTALL_AD;
        } else if (items.get(position) instanceof NativeContentAd) {
            return VIEW_TYPE_CONTENT_AD;
        } else if (items.get(position) instanceof YellowStrip) {
            return VIEW_TYPE_YELLOW_STRIP;
        } else if ((items.get(position) instanceof PostData && ((PostData) items.get(position)).getMemberName() == null)
                || (((PostData) items.get(position)).getMemberName().equals(""))) {

            // Posts with a null or empty member name become note rows, before any module-based
            // choice.
            return VIEW_TYPE_NOTE;
        } else if (items.get(position) != null && items.get(position) instanceof PostData && ((PostData) items.get(position)).getSpecialCode() != 0) {
            // Any non-zero special code makes the post a banner row.
            return VIEW_TYPE_SPECIAL_ROW;
        } else if (items.get(position) instanceof PostData && (((PostData) items.get(position)).getModuleName().equals("announcement") ||
                (((PostData) items.get(position)).getModuleName().equals("notice_circulars") &&
                        (!((PostData) items.get(position)).isSearchResult() || filterModule.equals("notice_circulars"))))) {
            // Announcements always use the news layout. Circulars use it unless they are search
            // results, in which case they need the filter set to "notice_circulars".
            return 8;//news view type
        } else if ((firstArticle && items.get(position) instanceof PostData) || ((PostData) items.get(position)).isNotified()) {
            if (((PostData) data).getModuleName().toLowerCase().equals("articles".toLowerCase()) ||
                    ((PostData) data).getModuleName().toLowerCase().equals("news".toLowerCase())) {
                // The first "articles" or "news" post becomes a card and is marked notified, and
                // firstArticle is cleared. With two news posts A and B, A gets the card (13), B
                // gets a list row (1), and A keeps the card on later calls through its notified
                // mark.
                firstArticle = false;
                data = (PostData) items.get(position);
                ((PostData) items.get(position)).setNotified(true);
                return VIEW_TYPE_CARD;
            }
        } else if (items.get(position) instanceof PostData && ((PostData) items.get(position)).getModuleName().equals("news")) {
            return VIEW_TYPE_LIST_ROW;
        } else if (items.get(position) instanceof NativeAppInstallAd) {
            return VIEW_TYPE_APP_INSTALL_AD;
        } else if (items.get(position) instanceof NativeContentAd) {
            return VIEW_TYPE_CONTENT_AD;
        } else {
            return VIEW_TYPE_LIST_ROW;
        }
        // Reached when the first-article branch matches on the flag but the module is neither
        // "articles" nor "news"; such posts get a plain list row.
        return VIEW_TYPE_LIST_ROW;
    }

    /**
     * Slides the row's translationY from plus or minus 200 pixels to 0 over 500 ms; true means the
     * row starts below and moves up.
     */
    private void animateItem(RecyclerView.ViewHolder viewHolder, boolean animDirection) {
        if (!animationDisabled) {
            // ObjectAnimator needs API 11 (Honeycomb); on older devices rows appear with no
            // animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                ObjectAnimator animator = ObjectAnimator.ofFloat(viewHolder.itemView,
                        "translationY", animDirection ? 200 : -200, 0);
                animator.setDuration(500);
                animator.start();

            }
        }
    }

    /**
     * Copies a native content ad's headline, body, call to action, advertiser, first image and
     * logo into the asset views of the ad view, then attaches the ad.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown, and only when the ad has at least one.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo is hidden with INVISIBLE, which keeps its space so the layout does not
        // shift.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after every asset view has its content.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Copies a native app-install ad's icon, headline, body and call to action into the ad view.
     * Price, store and star rating are optional and are hidden when missing.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Each optional field goes INVISIBLE when missing, keeping its slot, and is made visible
        // again when present, since the view may be recycled.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Attaching the ad comes last, after all the asset views are filled.
        adView.setNativeAd(nativeAppInstallAd);
    }
}
