/*
 * Lists feedback messages in a RecyclerView, with one row per FeedbackListBean showing its time
 * and content. loadData replaces the list as a whole and refreshes every row. Each holder gets its
 * two text views bound through ButterKnife when it is created.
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
import com.lansalix.text.bean.FeedBackMsgBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list, so the adapter shows zero rows until loadData is called.
     */
    private List<FeedBackMsgBean.FeedbackListBean> listBeans = new ArrayList<>();

    public FeedBackMsgAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference, and passing null leaves zero rows because getItemCount
     * checks for it.
     */
    public void loadData(List<FeedBackMsgBean.FeedbackListBean> beans) {
        listBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_msg_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        FeedBackMsgBean.FeedbackListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // A null entry is skipped, so a recycled row keeps the text it showed before.
        if (bean != null) {
            myViewHolder.mTime.setText(bean.getTime());
            myViewHolder.mContent.setText(bean.getContent());
        }

    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_msg_time)
        TextView mTime;
        @BindView(R.id.item_msg_content)
        TextView mContent;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
