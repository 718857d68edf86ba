/*
 * Shows share targets in a RecyclerView. loadData swaps in the list and redraws, onBindViewHolder
 * fills each row from its ShareLayoutBean, and a tap goes to the listener given to
 * setOnItemClickListener. That listener must be set before any row is tapped, because onClick
 * calls it directly.
 */
package com.lansalix.text.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansalix.text.R;
import com.lansalix.text.bean.ShareLayoutBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Share targets, icon above name; a tap reports the row's position.
 */
public class ShareRecyclerAdapter extends RecyclerView.Adapter<ShareRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until loadData runs.
     */
    private List<ShareLayoutBean> listBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ShareRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void loadData(List<ShareLayoutBean> lists) {
        // Keeps the caller's list itself; it must not be null, since getItemCount calls size() on
        // it.
        listBeans = lists;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.name.setText(listBeans.get(position).getName());
        holder.image.setImageResource(listBeans.get(position).getImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it matches the
                // row's current place; it is -1 (NO_POSITION) while the row is being removed.
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_share_iv);
            name = itemView.findViewById(R.id.item_share_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
