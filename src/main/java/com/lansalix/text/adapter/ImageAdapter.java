/*
 * Binds pages for the banner library: the base BannerImageAdapter gives each page a holder with
 * its imageView, and onBindView only loads that bean's image address into it.
 */
package com.lansalix.text.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.lansalix.text.bean.BannerListBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages: each BannerListBean's image, loaded with Glide.
 */
public class ImageAdapter extends BannerImageAdapter<BannerListBean> {
    private Context mContext;

    public ImageAdapter(List<BannerListBean> datas, Context context, int type) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerListBean data, int position, int size) {
        // Loading through mContext lets Glide follow that context's lifecycle.
        Glide.with(mContext).load(data.getImage()).into(holder.imageView);
    }
}
