/*
 * Shows a list of subject materials, plus optional search-summary rows, in a RecyclerView.
 * getItemViewType reads each list entry's runtime class to choose a row type, onCreateViewHolder
 * picks a layout and holder from that type and the request type fixed at construction, and
 * onBindViewHolder fills whichever holder it gets. Material rows also load the author's photo
 * through the shared Volley image loader and keep the pending request on the holder so a later
 * bind can cancel it. Every bound row slides in from a direction based on the previous bound
 * position.
 */
package com.selbera.coaching.subjectmaterials;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.CoursesFilter;
import com.selbera.coaching.TextDrawable;
import com.selbera.coaching.VolleySingleton;
import com.selbera.coaching.SlideAnimationHelper;
import com.selbera.coaching.model.Contact;
import com.selbera.coaching.model.SubjectMaterial;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SubjectMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_ITEM = 0;
    private final int TYPE_SECTION = 1;
    private final int TYPE_SEARCH_INFO = 2;

    private Context context;
    /**
     * Raw list because it can mix SubjectMaterial entries with Contact entries; each Contact
     * becomes a search-info row.
     */
    private ArrayList items;
    private ArrayList<SubjectMaterial> allItems;
    private SubjectMaterialsFragment.RequestType materialType;
    /**
     * Tracks the last bound position so onBindViewHolder can tell which way the list is scrolling;
     * it starts at 0, so the first binds slide the forward way.
     */
    private int selectedPosition = -1;
    private int previousPosition = 0;

    /**
     * Only used to choose the placeholder colour for each author's round image.
     */
    private CoursesFilter displayMode = CoursesFilter.DEFAULT;

    /**
     * Callbacks for row and subject selection, set through setListener.
     */
    public interface ItemClickListener {
        public void onPositionSelected(int position);
        public void onSubjectSelected(SubjectMaterial subjectMaterial);
    }

    ItemClickListener listener;

    public SubjectMaterialsAdapter(Context context, ArrayList<SubjectMaterial> items, SubjectMaterialsFragment.RequestType materialType) {
        this.context = context;
        // Both fields refer to the same list object with this constructor, whereas the second
        // constructor keeps a separate full list.
        this.items = items;
        this.allItems = items;
        this.materialType = materialType;
    }

    public SubjectMaterialsAdapter(Context context, ArrayList<SubjectMaterial> items, ArrayList<SubjectMaterial> allItems, SubjectMaterialsFragment.RequestType materialType) {
        this.context = context;
        this.items = items;
        this.allItems = allItems;
        this.materialType = materialType;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Material rows use the enrolled layout for enrolled or fully free requests and one of
        // three MaterialHolder layouts otherwise; search-info rows always use the same layout.
        if (viewType == TYPE_ITEM) {
            if (materialType == SubjectMaterialsFragment.RequestType.REQ_ENROLLED_SUBJECT_MATERIALS || materialType == SubjectMaterialsFragment.RequestType.REQ_SUBJECT_COMPLETE_FREE) {
                view = LayoutInflater.from(context).inflate(R.layout.each_sub_material_enrolled, parent, false);
                return new EnrolledHolder(view);
            } else if (materialType == SubjectMaterialsFragment.RequestType.REQ_SUBJECT_MATERIALS_BY_AUTHOUR){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_sub_material_by_author, parent, false);
                return new MaterialHolder(view);
            } else if (materialType == SubjectMaterialsFragment.RequestType.REQ_SUBJECT_MATERIALS_VARIANTS){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_sub_material_variants, parent, false);
                return new MaterialHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_sub_material_b, parent, false);
                return new MaterialHolder(view);
            }
        } else if (viewType == TYPE_SEARCH_INFO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_search_info, parent, false);
            return new SearchInfoHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MaterialHolder) {
            MaterialHolder viewHolder = (MaterialHolder) holder;

            // The cast assumes getItemViewType reported TYPE_ITEM here, which holds for
            // SubjectMaterial entries.
            final SubjectMaterial item = (SubjectMaterial) items.get(position);

            // Holders are recycled, so a photo load started for the row this holder last showed is
            // cancelled before the new row is bound.
            ImageLoader.ImageContainer imageRequest = viewHolder.imageRequest;
            if (imageRequest != null) {
                imageRequest.cancelRequest();
                viewHolder.imageRequest = null;
            }

            // Only the variants layout shows the enroll button; other layouts hide the button
            // wrapper if they contain it, since findViewById returns null when the view is absent.
            if (materialType == SubjectMaterialsFragment.RequestType.REQ_SUBJECT_MATERIALS_VARIANTS) {
                viewHolder.buttonWrap.setVisibility(View.VISIBLE);
                viewHolder.enrollButton.setOnClickListener(new SubjectMaterialClickHandler(this, item));
            } else if (viewHolder.buttonWrap != null) {
                viewHolder.buttonWrap.setVisibility(View.GONE);
            }

            // The handler keeps the position this row was bound at.
            viewHolder.itemView.setOnClickListener(new PositionClickHandler(this, position));

            viewHolder.subjectNameView.setText(item.getSubjectName());
            viewHolder.teacherNameView.setText(item.getTeacherName());
            viewHolder.priceView.setText("Rs. " + item.getSellPrice());
            // Duration is in minutes and the ".0" pattern keeps one decimal, so 90 becomes "1.5
            // hrs" and 30 becomes ".5 hrs".
            Float duration = item.getDuration()/60.0F;
            DecimalFormat df = new DecimalFormat(".0");
            viewHolder.durationView.setText(df.format(duration)+" hrs");

            // Each option is set to visible or gone on every bind, because a recycled holder would
            // otherwise keep the previous row's state; the e-book option shows for any positive
            // value, the others only for exactly 1.
            if (item.getPendrive() == 1) {
                viewHolder.pendriveOption.setVisibility(View.VISIBLE);
            } else {
                viewHolder.pendriveOption.setVisibility(View.GONE);
            }
            if (item.getBookNotify() > 0) {
                viewHolder.ebookOption.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ebookOption.setVisibility(View.GONE);
            }
            if (item.getClickToCall() == 1) {
                viewHolder.clickToCallOption.setVisibility(View.VISIBLE);
            } else {
                viewHolder.clickToCallOption.setVisibility(View.GONE);
            }
            if (item.getQuery() == 1) {
                viewHolder.queryOption.setVisibility(View.VISIBLE);
            } else {
                viewHolder.queryOption.setVisibility(View.GONE);
            }
            if (item.getPhysicalBook() == 1) {
                viewHolder.physicalBookOption.setVisibility(View.VISIBLE);
            } else {
                viewHolder.physicalBookOption.setVisibility(View.GONE);
            }

            // A round drawable with no text, coloured for the author, shows until the photo
            // arrives.
            TextDrawable drawable1 = TextDrawable.builder()
                    .buildRound("", displayMode.colorForAuthor(item.getAuthorId()));
            viewHolder.teacherImageView.setImageDrawable(drawable1);

            // The returned container is stored so the next bind of this holder can cancel the
            // request.
            viewHolder.setImageRequest(VolleySingleton.getInstance().getImageLoader().get("https://www.coaching-portal.example/coaching/author/" + item.getAuthorId() + ".jpg", new ImageLoadCallback(this, viewHolder)));
        } else if (holder instanceof EnrolledHolder) {
            EnrolledHolder viewHolder = (EnrolledHolder) holder;

            final SubjectMaterial item = (SubjectMaterial) items.get(position);

            viewHolder.subjectNameView.setText(item.getSubjectName());
            viewHolder.teacherNameView.setText(item.getTeacherName());
            // Serial numbers start at 1, so position 0 shows "1".
            viewHolder.serialNumberView.setText((position + 1) + "");
        } else if (holder instanceof SearchInfoHolder) {
            SearchInfoHolder viewHolder = (SearchInfoHolder) holder;

            // The Contact's phone carries the searched text and its email carries the result
            // count, so the row reads "Showing results for …" and "… results found".
            Contact contact = (Contact) items.get(position);
            viewHolder.messageView.setText("Showing results for " + contact.getPhone());
            viewHolder.resultCountView.setText(contact.getEmail() + " results found");
        }

        // Binding at or after the last bound position slides the row one way, binding earlier
        // slides it the other way; for example, binding 5 then 4 gives the reverse slide for 4.
        if (position >= previousPosition) {
            SlideAnimationHelper.slideItem(holder, true);
        } else {
            SlideAnimationHelper.slideItem(holder, false);
        }

        previousPosition = position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is neither a Contact nor a SubjectMaterial also falls back to TYPE_ITEM.
        int type = TYPE_ITEM;
        if (items.get(position) instanceof Contact) {
            type = TYPE_SEARCH_INFO;
        } else if (items.get(position) instanceof SubjectMaterial) {
            type = TYPE_ITEM;
        }
        return type;
    }

    /**
     * Holds the views of the three non-enrolled layouts; a view a layout lacks stays null, as
     * buttonWrap may.
     */
    class MaterialHolder extends RecyclerView.ViewHolder {
        private TextView subjectNameView;
        private TextView teacherNameView;
        private TextView priceView;
        private TextView durationView;
        private Button enrollButton;
        private View buttonWrap;
        ImageView teacherImageView;
        LinearLayout clickToCallOption;
        LinearLayout queryOption;
        LinearLayout physicalBookOption;
        LinearLayout ebookOption;
        LinearLayout pendriveOption;
        /**
         * Pending photo request for the row currently bound, kept so it can be cancelled when the
         * holder is reused.
         */
        ImageLoader.ImageContainer imageRequest;

        public MaterialHolder(View itemView) {
            super(itemView);

            subjectNameView = (TextView) itemView.findViewById(CoachingViewIds.tvSubName);
            teacherImageView = (ImageView) itemView.findViewById(CoachingViewIds.ivTeacherPic);
            teacherNameView = (TextView) itemView.findViewById(CoachingViewIds.tvTeacherName);
            durationView = (TextView) itemView.findViewById(CoachingViewIds.tvDuration);
            priceView = (TextView) itemView.findViewById(CoachingViewIds.tvPrice);
            enrollButton = (Button) itemView.findViewById(CoachingViewIds.btn);
            buttonWrap = itemView.findViewById(CoachingViewIds.btnWrap);
            clickToCallOption = (LinearLayout) itemView.findViewById(CoachingViewIds.opClickToCall);
            queryOption = (LinearLayout) itemView.findViewById(CoachingViewIds.opQuery);
            physicalBookOption = (LinearLayout) itemView.findViewById(CoachingViewIds.opPhysicalBook);
            ebookOption = (LinearLayout) itemView.findViewById(CoachingViewIds.opEbook);
            pendriveOption = (LinearLayout) itemView.findViewById(CoachingViewIds.opPendrive);
        }

        public void setImageRequest(ImageLoader.ImageContainer imageRequest) {
            this.imageRequest = imageRequest;
        }
    }

    class EnrolledHolder extends RecyclerView.ViewHolder {
        private TextView subjectNameView;
        private TextView teacherNameView;
        private ImageView teacherImageView;
        private TextView serialNumberView;

        public EnrolledHolder(View itemView) {
            super(itemView);

            subjectNameView = (TextView) itemView.findViewById(CoachingViewIds.tvSubName);
            teacherImageView = (ImageView) itemView.findViewById(CoachingViewIds.ivTeacherPic);
            teacherNameView = (TextView) itemView.findViewById(CoachingViewIds.tvTeacherName);
            // The serial number view is filled from the adapter position in onBindViewHolder.
            serialNumberView = (TextView) itemView.findViewById(CoachingViewIds.tvSlNo);
        }
    }

    class SearchInfoHolder extends RecyclerView.ViewHolder {

        private TextView messageView;
        private TextView resultCountView;

        public SearchInfoHolder(View itemView) {
            super(itemView);

            messageView = (TextView) itemView.findViewById(CoachingViewIds.msg);
            resultCountView = (TextView) itemView.findViewById(CoachingViewIds.no_of_results);
        }
    }



}
