/*
 * Shows an array of strings in a RecyclerView, one row per element. onCreateViewHolder inflates
 * each_pendrive_term and keeps its tvTerm TextView in a holder, and onBindViewHolder writes the
 * string at the row's position into that TextView.
 */
package com.selbera.coaching;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TermAdapter extends RecyclerView.Adapter<TermAdapter.TermViewHolder> {

    private Context context;
    private String[] terms;

    public TermAdapter(Context context,String [] terms ){
        this.context=context;
        this.terms = terms;
    }
    @Override
    public void onBindViewHolder(TermViewHolder holder, int position) {
        holder.termText.setText(terms[position]);
    }

    @Override
    public int getItemCount() {
       // The row count is the array length, so a null array throws here.
       return terms.length;
    }

    @Override
    public TermViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent lets its layout params apply, and false leaves adding the view to
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.each_pendrive_term,parent,false);
        return new TermViewHolder(view);
    }

    class  TermViewHolder extends RecyclerView.ViewHolder
    {
        TextView termText;
       public TermViewHolder(View itemView) {
           super(itemView);
           termText = (TextView) itemView.findViewById(CoachingViewIds.tvTerm);
       }
    }
}
