package com.dradetro.reusable.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: rows are inflated from getLayoutResource() and held by
 * the ViewHolder that getViewHolder makes.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter<T>.ViewHolder> {

    private List<T> list = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public abstract int getLayoutResource();

    public abstract ViewHolder getViewHolder(View view);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResource(), parent, false);
        return getViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.currentItem = list.get(position);
        holder.populate(holder.currentItem);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows a copy of the given list.
     */
    public void updateList(List<T> list) {
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void deleteItem(T item) {
        list.remove(item);
        notifyDataSetChanged();
    }

    /**
     * The listener takes the rows' clicks and long clicks in place of the holders' onClick.
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, boolean isLongClick);
    }

    /**
     * Row holder, bound with ButterKnife. A row click goes to the adapter's listener when one is
     * set, otherwise to onClick.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        private T currentItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, currentItem, false);
                    } else {
                        ViewHolder.this.onClick(v);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, currentItem, true);
                        return true;
                    }
                    return false;
                }
            });
        }

        public abstract void populate(T item);

        public void onClick(View v) {
        }
    }
}
