/*
 * RecyclerView adapter that shows each subject's name in an each_subject row and, on tap, reports
 * that subject to the SubjectListener set through setListener. Binding attaches a
 * SubjectClickListener that holds the subject object rather than its position, so a click reports
 * the subject bound to that row.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.Subject;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {
  public interface SubjectListener {
    void onSubjectClick(Subject data);
  }
  /**
   * SubjectClickListener reads this at click time, so setListener must be called before any row is
   * tapped.
   */
  SubjectListener listener;
  private List<Subject> subjects;

  public SubjectAdapter(List<Subject> list){
    this.subjects=list;
  }

  public void setListener(SubjectListener listener){
    this.listener=listener;
  }



  @Override
  public void onBindViewHolder(SubjectViewHolder holder, int position) {
    Subject data = subjects.get(position);
    holder.title.setText(data.getSubName());
    holder.itemView.setOnClickListener(new SubjectClickListener(this,data));

  }

  @Override
  public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View listItem = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.each_subject,parent,false);
    return new SubjectViewHolder(listItem);
  }

  @Override
  public int getItemCount() {
    return subjects.size();
  }

  class SubjectViewHolder extends RecyclerView.ViewHolder {
    private TextView title;

    SubjectViewHolder(View view) {
      super(view);
      title = (TextView) view.findViewById(R.id.tv_sub_name);

    }
  }
}
