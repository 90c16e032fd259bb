/*
 * Shows a list of strings in a RecyclerView. setData replaces the contents and triggers a full
 * refresh, each row's root view is treated as a TextView, and a click looks up the row's current
 * position and passes it with its text to the registered listener.
 */
package com.easy.view.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.view.databinding.ItemStringBinding;
import com.easy.view.dialog.listener.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists strings; tapping an item reports its position and text to the OnSelectListener.
 */
public class StringAdapter extends RecyclerView.Adapter<StringAdapter.ViewHolder>{

    /**
     * The adapter owns this list; setData copies entries into it, so later changes to the caller's
     * list are not seen.
     */
    private final List<String> data=new ArrayList<>();

    private OnSelectListener onSelectListener;

    public StringAdapter() {
    }

    /**
     * A null list throws in addAll after the old data has already been cleared.
     */
    public void setData(List<String> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener listener){
        this.onSelectListener=listener;
    }

    @NonNull
    @Override
    public StringAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStringBinding binding=ItemStringBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

        final ViewHolder holder=new ViewHolder(binding.getRoot());

        binding.getRoot().setOnClickListener((view)->{
            // The position is read at click time, not at bind time, so it stays correct after the
            // list moves. Clicks during a pending update give NO_POSITION and are ignored.
            int position=holder.getBindingAdapterPosition();
            if(onSelectListener!=null&&position!=RecyclerView.NO_POSITION){
                onSelectListener.onSelect(position,data.get(position));
            }



        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull StringAdapter.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
