package com.prilelor.newenergyandroid.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Items for a widget.FlowLayout (which builds one view per item with {@link #onCreateView} and
 * {@link #onBindView}, and hears changes through registerAdapterDataObserver); it is a plain
 * RecyclerView adapter as well. Checked items are kept in {@link #checkedMap} by position.
 */
public abstract class FlowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onItemClick(FlowAdapter<?> adapter, View view, int position);
    }

    private final List<T> data = new ArrayList<>();
    /** Checked items by position, in the order they were checked. */
    public final Map<Integer, T> checkedMap = new LinkedHashMap<>();
    /** When true, {@link #toggle} never unchecks the last checked item. */
    public boolean mustChooseOne = false;
    private OnItemClickListener onItemClickListener;
    private OnItemViewClickListener onItemViewClickListener;

    public abstract View onCreateView();

    public abstract void onBindView(View view, T item, boolean isChecked);

    /** Replaces the items; the checks are cleared. */
    public void setNewData(List<? extends T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        checkedMap.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public boolean isChecked(int position) {
        return checkedMap.containsKey(position);
    }

    /** Checks or unchecks position; single: checking it unchecks the others. */
    public void toggle(int position, boolean single) {
        if (isChecked(position)) {
            if (mustChooseOne && checkedMap.size() == 1) return;
            checkedMap.remove(position);
        } else {
            if (single) checkedMap.clear();
            checkedMap.put(position, getItem(position));
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        onItemViewClickListener = listener;
    }

    /** Tells the click listeners that the item view at position was tapped. */
    public void onItemClick(View view, int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        if (onItemViewClickListener != null) onItemViewClickListener.onItemClick(this, view, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(onCreateView()) { };
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) onItemClick(v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindView(holder.itemView, getItem(position), isChecked(position));
    }
}
