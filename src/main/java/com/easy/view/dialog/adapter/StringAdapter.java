package com.easy.view.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.view.databinding.ItemStringBinding;

/**
 * Item clicks have an empty handler, so tapping an item does nothing.
 */
public class StringAdapter extends RecyclerView.Adapter<StringAdapter.ViewHolder>{

    public StringAdapter() {
    }

    @NonNull
    @Override
    public StringAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStringBinding binding=ItemStringBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

        final ViewHolder holder=new ViewHolder(binding.getRoot());

        binding.getRoot().setOnClickListener((view)->{



        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull StringAdapter.ViewHolder holder, int position) {
        // Throws NullPointerException whenever a row is bound.
        throw null;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException, so the adapter cannot be attached and used.
        throw null;
    }



    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
