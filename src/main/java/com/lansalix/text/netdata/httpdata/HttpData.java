/*
 * Gateway for the app's network calls. Each public method turns a request string into a
 * RequestBody and calls the matching APIService endpoint. It then unwraps the BaseHttpResult
 * envelope with HttpResultFunc and hands the stream to setSubscribe for threading. A server code
 * other than 200 becomes an ApiException that reaches the caller's Observer through onError, while
 * success delivers only the attr payload to onNext. The Retrofit service and the RxCache providers
 * are static and created once when the class loads; the single HttpData instance comes from a lazy
 * holder.
 */
package com.lansalix.text.netdata.httpdata;

import android.content.Context;
import android.util.Log;

import com.lansalix.text.MyApplication;
import com.lansalix.text.base.BaseHttpResult;
import com.lansalix.text.bean.ActivateBean;
import com.lansalix.text.bean.AdvertisingBean;
import com.lansalix.text.bean.BaseBean;
import com.lansalix.text.bean.FeedBackMsgBean;
import com.lansalix.text.bean.FileBean;
import com.lansalix.text.bean.HomeBean;
import com.lansalix.text.bean.ImageFileBean;
import com.lansalix.text.bean.LoginBean;
import com.lansalix.text.bean.MeBean;
import com.lansalix.text.bean.PayVipBean;
import com.lansalix.text.bean.ToolBean;
import com.lansalix.text.bean.TranslaterListBean;
import com.lansalix.text.bean.UpdateBean;
import com.lansalix.text.bean.UploadFileBean;
import com.lansalix.text.bean.VipBean;
import com.lansalix.text.bean.VisitBean;
import com.lansalix.text.bean.WordsBean;
import com.lansalix.text.constant.RUtil;
import com.lansalix.text.netdata.api.APIService;
import com.lansalix.text.netdata.api.CacheProviders;
import com.lansalix.text.netdata.retrofit.ApiException;
import com.lansalix.text.netdata.retrofit.RetrofitUtils;
import com.lansalix.text.util.LogUtil;

import io.rx_cache.Reply;
import io.rx_cache.internal.RxCache;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.PartMap;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpData extends RetrofitUtils {
    /**
     * Evaluated during class initialization, so getCacheDirectory needs
     * MyApplication.getInstance() to already return the application when HttpData is first used.
     */
    private static File cacheDirectory = getCacheDirectory();
    /**
     * Static fields initialize in source order, so this must stay below cacheDirectory; moved
     * above it, RxCache would receive a null folder.
     */
    private static final CacheProviders providers = new RxCache.Builder()
            .persistence(cacheDirectory)
            .using(CacheProviders.class);

    /**
     * One Retrofit proxy, created from the inherited getRetrofit() at class load and shared by
     * every request method.
     */
    protected static final APIService service = getRetrofit().create(APIService.class);

    /**
     * The JVM runs SingletonHolder's initializer once, on the first call to getInstance, even if
     * calls are concurrent, so every caller gets the same HttpData.
     */
    public static HttpData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HttpData INSTANCE = new HttpData();
    }
    /**
     * 闪屏
     *
     * @param observer 由调用者传过来的观察者对象
     */
    public void getSplash(String request, Observer<ActivateBean> observer) {
        // Writes the raw request string to the debug log before it is transformed; of the request
        // methods, only this one logs.
        LogUtil.d("==--",request);
        // The body is RUtil.publicEncrypt's output for the request, labelled text/html UTF-8
        // whatever it contains; every string-based method below uses the same recipe.
        RequestBody body=RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getSplash(body)
                .map(new HttpResultFunc<ActivateBean>());
        // Retrofit's Observable is cold, so the request is sent only when setSubscribe subscribes.
        setSubscribe(observable, observer);
    }
    /**
     * 主界面轮播图
     */
    public void getHome(String request, Observer<HomeBean> observer) {
        // If building the body throws, for example inside RUtil.publicEncrypt, the exception
        // leaves this method directly and never reaches the Observer's onError.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getHome(body)
                .map(new HttpResultFunc<HomeBean>());
        setSubscribe(observable, observer);
    }
    /**
     * 登录
     */
    public void getLogin(String request, Observer<LoginBean> observer) {
        // Posts to api/login; Login and getPhoneLogin below also yield LoginBean, from different
        // endpoints.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getLogin(body)
                .map(new HttpResultFunc<LoginBean>());
        setSubscribe(observable, observer);
    }
    /**
     * 新增文件
     */
    public void getFile(String request, Observer<BaseBean> observer) {
        // BaseBean carries no specific payload, so reaching onNext only means the server answered
        // with code 200.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getFile(body)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 文件库
     */
    public void getFileLibrary(String request, Observer<FileBean> observer) {
        // FileBean is the list-level type; getFileDetails returns its nested FileListBean type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getFileLibrary(body)
                .map(new HttpResultFunc<FileBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 文件详情
     */
    public void getFileDetails(String request, Observer<FileBean.FileListBean> observer) {
        // The Observer receives the nested FileBean.FileListBean type, not FileBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getFileDetails(body)
                .map(new HttpResultFunc<FileBean.FileListBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 我的信息界面
     */
    public void getMy(String request, Observer<MeBean> observer) {
        // MeBean arrives on the main thread, so the Observer may update views directly.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getMy(body)
                .map(new HttpResultFunc<MeBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 我的vip信息
     */
    public void getMyVip(String request, Observer<VipBean> observer) {
        // This VipBean is the data type that VipView receives through BaseView.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getMyVip(body)
                .map(new HttpResultFunc<VipBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 支付vip
     */
    public void getPayVip(String request, Observer<PayVipBean> observer) {
        // PayVipBean is the type that VipView.onPaySuccess takes.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getPayVip(body)
                .map(new HttpResultFunc<PayVipBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 意见反馈
     */
    public void getFeedBack(String request, Observer<BaseBean> observer) {
        // Posts to api/feedback; success carries only a BaseBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getFeedBack(body)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 意见反馈消息展示
     */
    public void getFeedBackMsg(String request, Observer<FeedBackMsgBean> observer) {
        // Posts to api/feedback/msg and delivers FeedBackMsgBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getFeedBackMsg(body)
                .map(new HttpResultFunc<FeedBackMsgBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 图片转文字上传文件
     */
    public void getFileOrText(String request, Observer<UploadFileBean> observer) {
        // getFileOrWhile below yields the same UploadFileBean type, so an Observer written for one
        // fits the other.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getFileOrText(body)
                .map(new HttpResultFunc<UploadFileBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 图片转文字上传文件后确定结果图片或文件是否生成成功
     */
    public void getFileOrWhile(String request, Observer<UploadFileBean> observer) {
        // Sends one request per call and never repeats it; any re-check must come from the caller
        // calling again.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getFileOrWhile(body)
                .map(new HttpResultFunc<UploadFileBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 更新app
     */
    public void getUpdateApp(String request, Observer<UpdateBean> observer) {
        // Posts to api/version/set and delivers UpdateBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getUpdateApp(body)
                .map(new HttpResultFunc<UpdateBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 删除文件
     */
    public void getDeleteFile(String request, Observer<BaseBean> observer) {
        // A non-200 code arrives as ApiException in onError, not as a BaseBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getDeleteFile(body)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 重命名
     */
    public void getReName(String request, Observer<BaseBean> observer) {
        // Posts to api/update/fileName; the result is a bare BaseBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getReName(body)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 文件置顶
     */
    public void getFileTop(String request, Observer<BaseBean> observer) {
        // Posts to api/file/top; the result is a bare BaseBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getFileTop(body)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 我的访问人数
     */
    public void getVisit(String request, Observer<VisitBean> observer) {
        // Posts to api/user/visit and delivers VisitBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getVisit(body)
                .map(new HttpResultFunc<VisitBean>());
        setSubscribe(observable, observer);
    }
    /**
     * 修改文本+保存文本到文字库
     */
    public void getRedactText(String request, Observer<BaseBean> observer) {
        // Posts to api/file/edit; the result is a bare BaseBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getRedactText(body)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, observer);
    }
    /**
     * 工具集
     */
    public void getTool(String request, Observer<ToolBean> observer) {
        // Called by ToolModel.getTool; the ToolBean from api/tool ends up in
        // ToolPresent.onSuccess.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getTool(body)
                .map(new HttpResultFunc<ToolBean>());
        setSubscribe(observable, observer);
    }
    /**
     * 收藏
     */
    public void getFileStar(String request, Observer<BaseBean> observer) {
        // Called by InterpretModel.getFileStar, whose Observer routes success to
        // onFileStarSuccess.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getFileStar(body)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 清除翻译文件(翻译记录不清除)
     */
    public void getClear(String request, Observer<BaseBean> observer) {
        // Called by InterpretModel.getClear, whose Observer routes success to onClearSuccess.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getClear(body)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 翻译
     */
    public void getTranslateList(String request, Observer<TranslaterListBean> observer) {
        // Called by InterpretModel.getTranslateList; the TranslaterListBean ends up in
        // InterpretView.newDatas.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getTranslateList(body)
                .map(new HttpResultFunc<TranslaterListBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 账号登录
     */
    public void Login(String request, Observer<LoginBean> observer) {
        // Same body recipe and LoginBean result as getLogin; only the endpoint differs.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.Login(body)
                .map(new HttpResultFunc<LoginBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 登录发送验证码
     */
    public void getCode(String request, Observer<BaseBean> observer) {
        // Posts to api/get/smsCode; only success or failure matters for the BaseBean result.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getCode(body)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 验证码登录
     */
    public void getPhoneLogin(String request, Observer<LoginBean> observer) {
        // Posts to api/telphone/login and yields LoginBean, like the other two login calls.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getPhoneLogin(body)
                .map(new HttpResultFunc<LoginBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 手机相册获取待识别的图片
     */
    public void getPhoneImageList(String request, Observer<ImageFileBean> observer) {
        // Posts to api/image/literacy and delivers ImageFileBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getPhoneImageList(body)
                .map(new HttpResultFunc<ImageFileBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 图片识别结果
     */
    public void getImageDiscern(String request, Observer<WordsBean> observer) {
        // Posts to api/image/discern and delivers WordsBean.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getImageDiscern(body)
                .map(new HttpResultFunc<WordsBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 上传图片
     */
    public void PhotoUpload(@PartMap Map<String, RequestBody> request, Observer<BaseBean> observer) {
        // The only method that skips RUtil.publicEncrypt: the caller's map goes straight to the
        // multipart endpoint, and each entry becomes one part named by its key.
        Observable observable = service.PhotoUpload(request)
                .map(new HttpResultFunc<BaseBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 首页启动广告
     *
     * @param observer 由调用者传过来的观察者对象
     */
    public void getAdvertising(String request, Observer<AdvertisingBean> observer) {
        // Posts to api/ad/get and delivers AdvertisingBean.
        RequestBody body=RequestBody.create(MediaType.parse("text/html;charset=UTF-8"), RUtil.publicEncrypt(request));
        Observable observable = service.getAdvertising(body)
                .map(new HttpResultFunc<AdvertisingBean>());
        setSubscribe(observable, observer);
    }

    /**
     * 用来统一处理Http请求
     *
     * @param <T>
     */
    private class HttpResultFunc<T> implements Func1<BaseHttpResult<T>, T> {
        /**
         * Runs on the io thread for each response. A code of 200 yields getAttr(); any other code,
         * such as 404 or 500, throws an ApiException carrying the whole result, which RxJava's map
         * turns into onError for the Observer.
         */
        @Override
        public T call(BaseHttpResult<T> httpResult) {
            // Logs every envelope, success or failure, before the code check.
            LogUtil.d("httpData","测试解雇"+httpResult);
            if (httpResult.getCode() != 200) {
                throw new ApiException(httpResult);
            }
            // A 200 response whose attr is null passes null on to onNext.
            return httpResult.getAttr();
        }
    }

    /***
     * 描述:从缓存结果中取出数据
     */
    private class HttpResultFuncCache<T> implements Func1<Reply<T>, T> {
        /**
         * Unwraps an RxCache Reply to its data; unlike HttpResultFunc, it checks no code.
         */
        @Override
        public T call(Reply<T> response) {
            return response.getData();

        }
    }

    /**
     * 提供统一的设置Observable的线程方法
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {

        // Of the two subscribeOn calls, the one nearest the source decides the thread in RxJava,
        // so the HTTP call and HttpResultFunc run on the io scheduler. observeOn then moves onNext
        // and onError to the Android main thread, so Observers can touch views.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns the RxCache folder inside the app's external cache directory. getExternalCacheDir()
     * returns null when external storage is unavailable; the internal cache directory is used then.
     */
    public static File getCacheDirectory() {
        // 缓存文件夹的路径
        Context context = MyApplication.getInstance().getApplicationContext();
        File cacheDir = context.getExternalCacheDir();
        File f = new File(cacheDir != null ? cacheDir : context.getCacheDir(), "MyCishuoCache");
        // Creation is attempted only when the folder is absent, and the boolean from mkdirs is
        // only logged; f is returned either way.
        if (!f.exists()) {
            Log.e("file", "文件不存在  创建文件    " + f.mkdirs());
        } else {
            Log.e("file", "文件存在");
        }
        return f;
    }
}
