/*
 * Shows a list of strings as RecyclerView rows, with one text per row and its image view hidden,
 * and reports row taps by adapter position to a listener. loadData swaps the whole list and
 * redraws every row, and ButterKnife fills each holder's fields when the holder is built.
 */
package com.lansalix.text.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansalix.text.R;

import java.util.ArrayList;
import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> listBeans = new ArrayList<>();
    private Context mContext;

    public DialogAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is kept by reference, not copied, and null is allowed because getItemCount treats
     * it as zero rows.
     */
    public void loadData(List<String> lists) {
        listBeans = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.dialog_video_tv.setText(listBeans.get(position));
        // Every row hides item_iv, so the image view never shows in this list.
        myViewHolder.item_iv.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than when the row was bound,
                // so the index stays right if rows have moved since. A listener must already be
                // set when a row is tapped.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dialog_video_tv)
        TextView dialog_video_tv;
        @BindView(R.id.item_iv)
        View item_iv;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
