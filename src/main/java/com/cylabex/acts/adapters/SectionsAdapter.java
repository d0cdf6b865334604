/*
 * RecyclerView adapter over its own copy of a Section list, using one of two row layouts depending
 * on whether a section is an sod. Binding fills the title, the summary with optional highlighted
 * search text, the bookmark star, a first-letter icon and, on the bookmarks screen, an act name.
 * Row and bookmark taps go to SectionClickListener and BookmarkToggleListener instances built with
 * this adapter. updateSections reconciles the list with a new one in three passes (remove, insert,
 * reorder), each sending item-level notify calls. Rows slide in from below or above depending on
 * scroll direction until stopAnimation is set.
 */
package com.cylabex.acts.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppConfig;
import com.cylabex.acts.bookmark.ActivityBookmarksNotes;
import com.cylabex.acts.data.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter for the list of sections.
 */
public class SectionsAdapter extends RecyclerView.Adapter<SectionsAdapter.SectionViewHolder> {

  /**
   * Position bound most recently; comparing the next bound position against it tells whether rows
   * are arriving from below or from above.
   */
  private int prevPosition = 0;
  /**
   * Once true, animateItem does nothing; setSections sets it and nothing here sets it back to
   * false.
   */
  private boolean stopAnimation = false;
  private List<Section> sections;
  private Context context;

  private AppConfig colorGenerator = AppConfig.DEFAULT;

  /**
   * When non-null, every occurrence of this text in a summary is wrapped in a colored font tag at
   * bind time.
   */
  private String highlightText = null;
  private SpannableString highlightSpan;

  /**
   * Throws IndexOutOfBoundsException unless 0 <= position < size; notifyItemRemoved updates only
   * that row.
   */
  public void removeSection(int position) {
    final Section sectionRemoved = sections.remove(position);
    notifyItemRemoved(position);
    Log.d("SectionsAdapter", "removeItem: " + sections.size());
  }


  @Override
  public String toString() {
    return "SectionsAdapter{" +
        "prevPosition=" + prevPosition +
        ", stopAnimation=" + stopAnimation +
        ", listener=" + listener +
        ", mSectionList=" + sections +
        ", mContext=" + context +
        ", mColorGenerator=" + colorGenerator +
        ", mStrToHighlight='" + highlightText + '\'' +
        ", mSpanHighLight=" + highlightSpan +
        '}';
  }

  public interface SectionListener {
    void onBookmarkAdded(Section section);

    void onBookmarkRemoved(Section section);

    void onSectionOverflow(Section section, View view);
  }

  /**
   * The list is copied, so removals and moves made here leave the caller's list unchanged.
   */
  public SectionsAdapter(List<Section> sectionList, Context context) {
    this.sections = new ArrayList<>(sectionList);
    this.context = context;
    Log.d("SectionsAdapter", "SectionsAdapter: " + sectionList.toString());
  }

  SectionListener listener;

  public void setListener(SectionListener listener) {
    this.listener = listener;
  }

  /**
   * Rebinds every row so summaries pick up the new highlight; passing null switches highlighting
   * off.
   */
  public void setHighlightText(String string) {
    highlightText = null;
    this.highlightText = string;
    notifyDataSetChanged();
  }

  @Override
  public SectionViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
    View layoutView = null;
    // 2 is returned by getItemViewType for sod sections.
    if (viewType == 2) {
      layoutView = LayoutInflater.from(context).inflate(
          R.layout.each_section_sod, view, false);
    } else {
      layoutView = LayoutInflater.from(context).inflate(
          R.layout.each_section, view, false);
    }
    SectionViewHolder sectionViewHolder = new SectionViewHolder(layoutView);
    return sectionViewHolder;
  }

  public void setStopAnimation(boolean stopAnimation) {
    this.stopAnimation = stopAnimation;
  }

  @Override
  public void onBindViewHolder(SectionViewHolder holder, final int position) {
    try {
      Section section = sections.get(position);
      // Reset first because holders are recycled; a row hidden earlier for a pdf chapter or the
      // rules section would otherwise stay hidden.
      holder.bookmarkLayout.setVisibility(View.VISIBLE);
      if (section.getChapterName().contains(".pdf") == true) {
        holder.bookmarkLayout.setVisibility(View.GONE);
      }
      holder.title.setText(Html.fromHtml(section.getTitle()));

      if (highlightText != null) {
        String str = section.getSummary();

        // String.replace is literal and case-sensitive: with "tax" highlighted, "Tax on tax" gets
        // only its second word wrapped. The color is inserted as the resource's int value. A null
        // summary throws here and lands in the catch below.
        String strToSet = str.replace(highlightText,
            "<font color='" + context.getResources().getColor(R.color.highlight) + "'>" + highlightText + "</font>");

        holder.summary.setText(android.text.Html.fromHtml(strToSet));
      } else {
        holder.summary.setText(Html.fromHtml(section.getSummary()));

      }
      final ImageView bookmarkIcon = ((ImageView) holder.bookmarkLayout.findViewById(R.id.img_bookmark));

      // Hides the bookmark only when the disable_bookmark_in_rules resource parses as true and the
      // section code, as a string, equals rules_code.
      if (Boolean.parseBoolean(context.getResources().getString(R.string.disable_bookmark_in_rules)) &&
          context.getResources().getString(R.string.rules_code).equals(String.valueOf(section.getSectionCode()))) {
        //hide bookmark if rules
        holder.bookmarkLayout.setVisibility(View.GONE);
      }

      if (section.isBookmarked()) {
        bookmarkIcon.setImageResource(R.drawable.ic_star_yellow_24dp);
      } else {
        bookmarkIcon.setImageResource(R.drawable.ic_star_border_gray_24dp);
      }
      // The icon shows the summary's first character. A null or empty summary hides the summary
      // view and leaves the icon text untouched.
      if (section.getSummary() != null && !section.getSummary().equals("")) {
        String firstLetter = section.getSummary().substring(0, 1);
        holder.icon.setText(firstLetter);
        holder.summary.setVisibility(View.VISIBLE);
      } else {
        holder.summary.setVisibility(View.GONE);
      }


      // A new listener is made on every bind, so it carries the section now at this position
      // rather than one from an earlier use of the holder.
      holder.itemView.setOnClickListener(new SectionClickListener(this, section));

      if (context instanceof ActivityBookmarksNotes &&
          Boolean.parseBoolean(context.getResources().getString(R.string.display_act_name_in_section_bookmarked))) {
        holder.actName.setVisibility(View.VISIBLE);
        //noinspection ConstantConditions
        holder.actName.setText(ActUtils.getTaxTypeName(String.valueOf(section.getSectionCode()), context));
      } else {
        holder.actName.setVisibility(View.GONE);
      }


      holder.bookmarkLayout.setOnClickListener(new BookmarkToggleListener(this, holder, section));

      // trigger animations
      if (position >= prevPosition) {
        animateItem(holder, true);
      } else {
        animateItem(holder, false);
      }


      prevPosition = position;
    } catch (Exception e) {
      Log.d("error", "onBindViewHolder:ooooooooooooooooooooooooooooooooooooooooooooooooooo ");
      e.printStackTrace();

    }
  }

  /**
   * Replaces the list without any notify call and switches animations off; the RecyclerView shows
   * the old rows until a notify happens elsewhere.
   */
  public void setSections(List sectionsList) {
    this.sections = new ArrayList<Section>(sectionsList);
    Log.d("SectionsAdapter", "changeItemsList: ");
    setStopAnimation(true);
  }

  @Override
  public int getItemViewType(int position) {
    Section section = sections.get(position);
    if (section.isSod()) return 2;
    return 1;
  }

  /**
   * toPosition refers to the list after removal, which matches what notifyItemMoved expects.
   */
  public void moveSection(int fromPosition, int toPosition) {
    final Section sectionMoved = sections.remove(fromPosition);
    sections.add(toPosition, sectionMoved);
    notifyItemMoved(fromPosition, toPosition);
    Log.d("SectionsAdapter", "moveItem: " + sections.size());
  }

  @Override
  public int getItemCount() {
    return sections.size();
  }

  /**
   * The order matters. Removals run first, so sections becomes a subset of the new list and
   * inserts can use its indices. Reordering runs last, once both lists hold the same items.
   * Matching relies on Section.equals.
   */
  public void updateSections(List<Section> updatedSectionList) {
    removeMissingSections(updatedSectionList);
    insertMissingSections(updatedSectionList);
    reorderSections(updatedSectionList);
  }

  private void reorderSections(List<Section> updatedSectionList) {
    // Fills positions from the end. Example: [A,B,C] to [C,A,B]: at index 2, B moves 1 to 2 giving
    // [A,C,B]; at index 1, A moves 0 to 1 giving [C,A,B]; index 0 already holds C.
    for (int toPosition = updatedSectionList.size() - 1; toPosition >= 0; toPosition--) {
      final Section section = updatedSectionList.get(toPosition);
      final int fromPosition = sections.indexOf(section);
      if (fromPosition >= 0 && fromPosition != toPosition) {
        moveSection(fromPosition, toPosition);
      }
    }
  }

  private void removeMissingSections(List<Section> updatedSectionList) {

    // Walks backwards so removing index i does not shift the indices still to be visited.
    for (int i = sections.size() - 1; i >= 0; i--) {
      final Section section = sections.get(i);
      if (!updatedSectionList.contains(section)) {
        removeSection(i);
      }
    }
  }

  private void insertMissingSections(List<Section> updatedSectionList) {
    final int itemCount = updatedSectionList.size();
    // Walks forwards so each missing section goes in at its index in the new list. Example: [A,C]
    // with [A,B,C] inserts B at 1.
    for (int i = 0; i < itemCount; i++) {
      final Section section = updatedSectionList.get(i);
      if (!sections.contains(section)) {
        addSection(i, section);
      }
    }

  }

  /**
   * position may range from 0 to size inclusive; notifyItemInserted updates only the new row.
   */
  public void addSection(int position, Section section) {
    sections.add(position, section);
    notifyItemInserted(position);
    Log.d("SectionsAdapter", "addItem: " + sections.size());
  }

  /**
   * Looks up the child views once per inflated row; both layouts are bound through these same ids.
   */
  class SectionViewHolder extends RecyclerView.ViewHolder {
    private TextView icon;
    private TextView title;
    private TextView summary;
    private TextView actName;

    LinearLayout bookmarkLayout;

    public SectionViewHolder(View view) {
      super(view);

      icon = (TextView) view.findViewById(R.id.img);
      title = (TextView) view.findViewById(R.id.tvSectionTitle);
      summary = (TextView) view.findViewById(R.id.tvSectionSummery);
      actName = (TextView) view.findViewById(R.id.act);

      bookmarkLayout = (LinearLayout) view.findViewById(R.id.bookmark);
    }
  }

  /**
   * Starts the row 200 px lower (isBelow) or higher and animates translationY to 0 over 500 ms. It
   * is skipped before Honeycomb, where ObjectAnimator does not exist.
   */
  private void animateItem(SectionViewHolder holder, boolean isBelow) {
    if (!stopAnimation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "translationY", isBelow ? 200 : -200, 0);
      animator.setDuration(500);
      animator.start();
    }
  }
}
