/*
 * Small stand-in for the com.poliveira.parallaxrecyclerview library, which the package registries
 * don't serve. Written from its callers (adapter/UserBookAdapter.java): only the members they
 * call. No header and no parallax; the RecyclerView.Adapter methods hand on to the *Impl ones.
 */
package com.poliveira.parallaxrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class ParallaxRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> data;

    public ParallaxRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public abstract void onBindViewHolderImpl(RecyclerView.ViewHolder viewHolder,
                                              ParallaxRecyclerAdapter<T> adapter, int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolderImpl(ViewGroup viewGroup,
                                                                   ParallaxRecyclerAdapter<T> adapter, int viewType);

    public abstract int getItemCountImpl(ParallaxRecyclerAdapter<T> adapter);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolderImpl(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolderImpl(holder, this, position);
    }

    @Override
    public int getItemCount() {
        return getItemCountImpl(this);
    }
}
