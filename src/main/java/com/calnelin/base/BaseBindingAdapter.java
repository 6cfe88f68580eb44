/*
 * onCreateViewHolder wraps the subclass's binding in a holder and sets one click listener per
 * holder. The item for a tap is looked up at tap time in items, and setItem replaces that list as
 * a whole.
 */
package com.calnelin.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * List adapter over data-bound rows: subclasses inflate a row binding and fill it; a tap on a row
 * goes to the ItemClickListener with the row's item and position.
 */
public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingViewHolder> {

    protected ArrayList<T> items = new ArrayList<>();

    private ItemClickListener<T> itemClickListener;

    public abstract ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType);

    @NonNull
    @Override
    public BaseBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseBindingViewHolder holder =
                new BaseBindingViewHolder(bind(LayoutInflater.from(parent.getContext()), parent, viewType));
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time because a holder is reused for other rows.
            // NO_POSITION, returned while the row is being removed, skips the callback.
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(view, items.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list itself, not a copy. Later changes to that list show up only after
     * another notify call.
     */
    public void setItem(ArrayList<T> items) {
        this.items = items;
        // Rebinds every row.
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }
}
