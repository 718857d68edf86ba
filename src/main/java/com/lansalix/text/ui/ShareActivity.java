/*
 * Shows a bottom-anchored share panel with four targets and sends either a local image or a web
 * link to WeChat or QQ. initData reads the title, description and link from the launching intent,
 * builds a QR bitmap of MyApplication.shareUrl and hands it to ScreenShoot, then sets up both SDK
 * clients and the grid of targets. The local image path arrives separately through the EventBus
 * subscriber onNetworkEvent, so a tap can share only after that path is set; until then a tap
 * repeats the QR and screenshot step. QQ results come back through onActivityResult into
 * MyUIListener.
 */
package com.lansalix.text.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansalix.text.MyApplication;
import com.lansalix.text.R;
import com.lansalix.text.adapter.ShareRecyclerAdapter;
import com.lansalix.text.base.BaseActivity;
import com.lansalix.text.bean.ShareLayoutBean;
import com.lansalix.text.constant.Constant;
import com.lansalix.text.event.FileNameEvent;
import com.lansalix.text.util.BitmapUtil;
import com.lansalix.text.util.LogUtil;
import com.lansalix.text.util.ScreenShoot;
import com.lansalix.text.util.ToastUtil;
import com.lansalix.text.util.ZXingUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends BaseActivity {


    /**
     * Filled once from the intent extras in initData; an empty url selects image sharing and a
     * non-empty one selects link sharing.
     */
    private String title, doc, url;// 分享需要的数据
    /**
     * Local file path of the image to share; only onNetworkEvent assigns it, and while it is empty
     * every tap regenerates the share bitmap instead of sharing.
     */
    private String ImageUrl;// 分享需要的数据
    /**
     * QR bitmap for MyApplication.shareUrl, 76dp on each side, rebuilt on a tap while no image
     * path is known.
     */
    Bitmap codeBitmap;
    private Tencent mTencent;//qq分享实例
    private IWXAPI mWxApi;//微信分享实例
    public static final int IMAGE_SIZE = 1024 * 32;//微信分享的图片大小要小于32768字节
    ScreenShoot screenShoot = new ScreenShoot();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData() {

        // Registered here and unregistered in onDestroy, so FileNameEvent deliveries reach this
        // activity only while it exists.
        EventBus.getDefault().register(this);
        title = getIntent().getStringExtra("title");
        doc = getIntent().getStringExtra("doc");
        url = getIntent().getStringExtra("url");
        codeBitmap = ZXingUtils.createQRImage(MyApplication.shareUrl, dp2px(this, 76), dp2px(this, 76));
        screenShoot.creatShareBitmap(ShareActivity.this, codeBitmap);
        // Full width, content height, a transparent background, no decor padding and bottom
        // gravity make the window sit as a full-width panel at the foot of the screen; the changed
        // attributes take effect only once setAttributes is called.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        // Both SDK clients must exist before any tap, since every share path calls mTencent or
        // mWxApi.
        mTencent = Tencent.createInstance(Constant.QQ_APP_ID, getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        mWxApi.registerApp(Constant.WX_APP_ID);

        RecyclerView recyclerView = findViewById(R.id.content_rv);
        // Four columns match the four entries loaded below, so all targets fit on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        ShareRecyclerAdapter adapter = new ShareRecyclerAdapter(ShareActivity.this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShareRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Without storage access the share stops with a hint to grant it in settings.
                if (ContextCompat.checkSelfPermission(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(ShareActivity.this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                    return;
                }
                // No path yet means the tap rebuilds the QR bitmap and the screenshot and shares
                // nothing this time.
                if (TextUtils.isEmpty(ImageUrl)) {
                    codeBitmap = ZXingUtils.createQRImage(MyApplication.shareUrl, dp2px(ShareActivity.this, 76), dp2px(ShareActivity.this, 76));
                    screenShoot.creatShareBitmap(ShareActivity.this, codeBitmap);
                } else {
                    LogUtil.i(url + "11");
                    // Positions follow the order of stringList: 0 and 1 both send to a WeChat
                    // chat, 2 to the WeChat timeline and 3 to QQ; in each case an empty url sends
                    // the image, otherwise the link.
                    switch (position) {
                        case 0:
                        case 1:
                            if (TextUtils.isEmpty(url))
                                shareWx(false);
                            else
                                shareWxTitle(false);
                            break;
                        case 2:
                            if (TextUtils.isEmpty(url))
                                shareWx(true);
                            else
                                shareWxTitle(true);
                            break;
                        case 3:
                            if (TextUtils.isEmpty(url))
                                shareToQQ(0);
                            else
                                shareToQQ(1);
                            break;
                    }
                }
            }
        });
        // The order of this list fixes the positions used in the click switch above.
        List<ShareLayoutBean> stringList = new ArrayList<>();
        stringList.add(new ShareLayoutBean("微信", R.mipmap.white_wx));
        stringList.add(new ShareLayoutBean("微信群", R.mipmap.white_wxqun));
        stringList.add(new ShareLayoutBean("朋友圈", R.mipmap.white_pyq));
        stringList.add(new ShareLayoutBean("QQ", R.mipmap.white_qq));
        adapter.loadData(stringList);
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareActivity.this.finish();
            }
        });
    }


    /**
     * Sends the file at ImageUrl as a WeChat image message; true targets the timeline, false a
     * chat session.
     */
    private void shareWx(boolean type) {
        WXImageObject imgObj = new WXImageObject();
        //设置本地图片文件路径
        imgObj.imagePath = ImageUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //分享时的唯一标识
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //分享到微信的哪一项，SendMessageToWX.Req.WXSceneSession是分享到微信的会话项中
        //SendMessageToWX.Req.WXSceneTimeline是分享到微信的朋友圈项中
        req.scene = type ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWxApi.sendReq(req);
    }

    /**
     * Sends url as a WeChat webpage card with title and doc as its text and a thumbnail made from
     * the app logo by BitmapUtil.getImageThumbnail; type picks the scene as in shareWx.
     */
    private void shareWxTitle(boolean type) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = doc;
        msg.setThumbImage(BitmapUtil.getImageThumbnail(BitmapFactory.decodeResource(getResources(), R.drawable.logo)));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, as in shareWx.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWxApi.sendReq(req);
    }

    /**
     * A type of 1 shares a link card built from title, doc and url; any other value shares the
     * local image at ImageUrl. Both branches pass a fresh MyUIListener to receive the outcome.
     */
    private void shareToQQ(int type) {
        final Bundle params = new Bundle();
        if (type == 1) {
            params.putString("title", title);
            // 摘要
            params.putString("summary", doc);
            // 内容地址
            params.putString("targetUrl", url);
            mTencent.shareToQQ(ShareActivity.this, params, new MyUIListener());
        } else {
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", ImageUrl);
            params.putInt("cflag", 6);
            mTencent.shareToQQ(ShareActivity.this, params, new MyUIListener());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调到share
        Tencent.onActivityResultData(requestCode, resultCode, data, new MyUIListener());
        // Request code 10100 with one of the three listed result codes is also passed to
        // handleResultData, so those results reach a MyUIListener as well.
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, new MyUIListener());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; stores the event's name as the image path that lets the next
     * tap share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(FileNameEvent event) {

        LogUtil.d("==--", event.getName() + "123");
        ImageUrl = event.getName();


    }


    /**
     * Receives QQ share outcomes: success shows a tip, an error only logs its code and
     * cancellation does nothing.
     */
    class MyUIListener implements IUiListener {


        @Override
        public void onComplete(Object o) {

            ToastUtil.showTip("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.i(uiError.errorCode + "");
        }

        @Override
        public void onCancel() {

        }
    }
}
