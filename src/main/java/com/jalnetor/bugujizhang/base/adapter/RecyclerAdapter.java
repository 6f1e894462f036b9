/*
 * Generic RecyclerView adapter over a list it owns: onCreateViewHolder gets a binding from the
 * subclass, wraps it in an ItemViewHolder and registers listeners once. Every bind goes through
 * the payload-aware onBindViewHolder into convert, and setItems, removeItem and clearItems change
 * the list and notify the view.
 */
package com.jalnetor.bugujizhang.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通用 adapter: 子类给出 ViewBinding, 绑定数据 (convert) 与注册监听 (每个 holder 一次)
 */
public abstract class RecyclerAdapter<ITEM, VB extends ViewBinding> extends RecyclerView.Adapter<ItemViewHolder> {

    protected final Context context;
    protected final LayoutInflater inflater;
    private final List<ITEM> items = new ArrayList<>();

    public RecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract VB getViewBinding(ViewGroup parent);

    protected abstract void convert(ItemViewHolder holder, VB binding, ITEM item, List<Object> payloads);

    protected abstract void registerListener(ItemViewHolder holder, VB binding);

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<ITEM> items) {
        this.items.clear();
        // Copies the elements into the adapter's own list, so later edits to the caller's list are
        // not seen; null just empties the adapter.
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    public ITEM getItem(int position) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1), give null instead of an
        // exception.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void removeItem(int position) {
        // Unlike getItem, an invalid position throws IndexOutOfBoundsException before any
        // notification is sent.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB binding = getViewBinding(parent);
        ItemViewHolder holder = new ItemViewHolder(binding);
        // Runs once per holder, before any item is bound, so listeners must look up the item when
        // they fire, for example via getItem and the holder's current position.
        registerListener(holder, binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The cast holds because every holder of this adapter was built in onCreateViewHolder from
        // getViewBinding.
        convert(holder, (VB) holder.getBinding(), items.get(position), payloads);
    }
}
