/*
 * Shows a list of notes, each with its section title (optionally followed by its act name) and
 * body. Clicks and long presses are handled by NoteClickListener and NoteLongClickListener, which
 * reach back into the package-visible context, listener, notes and selectedCount fields. Selection
 * lives in each Note's own flag, so getSelectedNotes and removeSelected scan the list. setListener
 * must be called before rows can be clicked.
 */
package com.cylabex.acts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.data.Note;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {
    Context context;
    NoteListener listener;
    ArrayList<Note> notes;
    /**
     * Running number of selected notes, changed only by NoteLongClickListener.
     */
    int selectedCount = 0;

    class NoteViewHolder extends RecyclerView.ViewHolder {
        private TextView noteText;
        private TextView sectionTitle;

        public NoteViewHolder(View itemView) {
            super(itemView);
            this.sectionTitle = (TextView) itemView.findViewById(R.id.sectionTitle);
            this.noteText = (TextView) itemView.findViewById(R.id.note);
        }
    }

    public interface NoteListener {
        void onNoteClick(Note note);

        void onSelectionChanged(boolean z);
    }

    /**
     * Copy of the notes taken at construction, so later removals from notes do not affect it.
     */
    private ArrayList<Note> allNotes;

    public NotesAdapter(Context context, ArrayList<Note> notes) {
        this.context = context;
        // The caller's list is stored directly, so removeSelected also removes entries from the
        // list the caller passed in.
        this.notes = notes;
        this.allNotes = new ArrayList<>(notes);
    }

    public void setListener(NoteListener listener) {
        this.listener = listener;
    }

    /**
     * Collects the notes whose selected flag is set, in list order; an empty list means nothing is
     * selected.
     */
    public List<Note> getSelectedNotes() {
        List<Note> selectedNotes = new ArrayList<>();
        Iterator it = this.notes.iterator();
        while (it.hasNext()) {
            Note note = (Note) it.next();
            if (note.isSelected()) {
                selectedNotes.add(note);
            }
        }
        return selectedNotes;
    }

    /**
     * Removes every note whose selected flag is true; the iterator's remove is used because
     * removing from the list while iterating it otherwise throws ConcurrentModificationException.
     */
    public void removeSelected(List<Note> selectedNotes) {
        Iterator it = this.notes.iterator();
        while (it.hasNext()) {
            if (((Note) it.next()).isSelected()) {
                it.remove();
            }
        }
        // A full refresh rebinds every row, so each row gets listeners carrying its new position.
        notifyDataSetChanged();
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoteViewHolder(LayoutInflater.from(this.context).inflate(R.layout.each_note_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        String displayActName = "";
        // The flag is a string resource; Boolean.parseBoolean gives true only for "true" in any
        // case, so e.g. title "Section 10" with act name "Income Tax" shows "Section 10(Income
        // Tax)".
        if (Boolean.parseBoolean(this.context.getResources().getString(R.string.display_act_name_in_section_bookmarked))) {
            displayActName = "(" + ActUtils.getTaxTypeName(((Note) this.notes.get(position)).getActId(), this.context) + ")";
        }
        holder.sectionTitle.setText(((Note) this.notes.get(position)).getSectionTitle() + displayActName);
        holder.noteText.setText(((Note) this.notes.get(position)).getNoteBody());
        // Both branches set a colour because recycled row views keep whatever background the
        // previous note left.
        if (((Note) this.notes.get(position)).isSelected()) {
            holder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.itemView.setBackgroundColor(this.context.getResources().getColor(android.R.color.background_light));
        }
        // New listeners are made on every bind so each captures the position this row now shows.
        holder.itemView.setOnClickListener(new NoteClickListener(this, position));
        holder.itemView.setOnLongClickListener(new NoteLongClickListener(this, position, holder));
    }

    @Override
    public int getItemCount() {
        return this.notes.size();
    }
}
