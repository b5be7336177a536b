/*
 * Shows DataModel images as 48dp-high centre-cropped cells built in code and loaded by Glide, and
 * reports each tap with its current position to one listener.
 */
package com.renvanor.aoifg.xiangji.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.renvanor.aoifg.xiangji.entity.DataModel;

import java.util.List;

public class HomeFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<DataModel> mData;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(HomeFilterAdapter adapter, View view, int position);
    }

    public HomeFilterAdapter(List<DataModel> data) {
        // Keeps the caller's list, not a copy.
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public DataModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(parent.getContext(), 48)));
        // Anonymous subclass, as RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(holder.itemView).load(getItem(position).img).into((ImageView) holder.itemView);
        // The position is read at click time, so it stays right after items move; the listener
        // must be set before cells are tapped.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(this, v, holder.getAdapterPosition()));
    }
}
