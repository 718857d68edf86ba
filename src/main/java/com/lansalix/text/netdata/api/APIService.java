/*
 * Retrofit declaration of the server API. Every method is a POST whose path is resolved against
 * the Retrofit base URL, and every response is a BaseHttpResult envelope around the payload type.
 * All methods except PhotoUpload take one RequestBody, which HttpData builds from
 * RUtil.publicEncrypt's output; PhotoUpload is multipart and takes a map of parts. HttpData's
 * create(APIService.class) call turns this interface into the shared service object, and its
 * wrapper methods unwrap the envelope so that callers see only the payload.
 */
package com.lansalix.text.netdata.api;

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

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Endpoints overlap by payload type. getLogin, Login and getPhoneLogin all yield LoginBean, from
 * api/login, api/account/login and api/telphone/login. getFileOrText and getFileOrWhile both yield
 * UploadFileBean, from api/file/trans and its /result path. getFileDetails yields the nested
 * FileBean.FileListBean, while getFileLibrary yields FileBean. Ten methods return a bare BaseBean:
 * getFile, getFeedBack, getDeleteFile, getReName, getFileTop, getRedactText, getFileStar,
 * getClear, getCode and PhotoUpload. For these, only the envelope code separates success from
 * failure. Each method returns a cold Observable, so nothing is sent until it is subscribed.
 */
public interface APIService {
    //闪屏
    @POST("api/activate")
    Observable<BaseHttpResult<ActivateBean>> getSplash(@Body RequestBody body);

    //首页信息+文件页
    @POST("api/index")
    Observable<BaseHttpResult<HomeBean>> getHome(@Body RequestBody body);

    //登录
    @POST("api/login")
    Observable<BaseHttpResult<LoginBean>> getLogin(@Body RequestBody body);

    //新增文件
    @POST("api/add/file")
    Observable<BaseHttpResult<BaseBean>> getFile(@Body RequestBody body);

    //文件库
    @POST("api/file/library")
    Observable<BaseHttpResult<FileBean>> getFileLibrary(@Body RequestBody body);

    //文件详情
    @POST("api/file/detail")
    Observable<BaseHttpResult<FileBean.FileListBean>> getFileDetails(@Body RequestBody body);

    //我的信息界面
    @POST("api/personal/index")
    Observable<BaseHttpResult<MeBean>> getMy(@Body RequestBody body);

    //我的vip信息
    @POST("api/recharge")
    Observable<BaseHttpResult<VipBean>> getMyVip(@Body RequestBody body);

    //支付vip
    @POST("api/pay")
    Observable<BaseHttpResult<PayVipBean>> getPayVip(@Body RequestBody body);

    //意见反馈
    @POST("api/feedback")
    Observable<BaseHttpResult<BaseBean>> getFeedBack(@Body RequestBody body);

    //意见反馈消息展示
    @POST("api/feedback/msg")
    Observable<BaseHttpResult<FeedBackMsgBean>> getFeedBackMsg(@Body RequestBody body);

    //图片转文字或上传文件后获取文件
    @POST("api/file/trans")
    Observable<BaseHttpResult<UploadFileBean>> getFileOrText(@Body RequestBody body);

    //图片转文字或上传文件后获取文件后确定结果图片或文件是否生成成功
    @POST("api/file/trans/result")
    Observable<BaseHttpResult<UploadFileBean>> getFileOrWhile(@Body RequestBody body);

    //更新app
    @POST("api/version/set")
    Observable<BaseHttpResult<UpdateBean>> getUpdateApp(@Body RequestBody body);

    //删除文件
    @POST("api/delete/file")
    Observable<BaseHttpResult<BaseBean>> getDeleteFile(@Body RequestBody body);

    //重命名
    @POST("api/update/fileName")
    Observable<BaseHttpResult<BaseBean>> getReName(@Body RequestBody body);

    //文件置顶
    @POST("api/file/top")
    Observable<BaseHttpResult<BaseBean>> getFileTop(@Body RequestBody body);

    //我的访问人数
    @POST("api/user/visit")
    Observable<BaseHttpResult<VisitBean>> getVisit(@Body RequestBody body);

    //修改文本+保存文本到文字库
    @POST("api/file/edit")
    Observable<BaseHttpResult<BaseBean>> getRedactText(@Body RequestBody body);

    //工具集
    @POST("api/tool")
    Observable<BaseHttpResult<ToolBean>> getTool(@Body RequestBody body);

    //收藏
    @POST("api/file/star")
    Observable<BaseHttpResult<BaseBean>> getFileStar(@Body RequestBody body);

    //清除翻译文件(翻译记录不清除)
    @POST("api/file/clear")
    Observable<BaseHttpResult<BaseBean>> getClear(@Body RequestBody body);

    //翻译
    @POST("api/file/translate")
    Observable<BaseHttpResult<TranslaterListBean>> getTranslateList(@Body RequestBody body);

    //账号登录
    @POST("api/account/login")
    Observable<BaseHttpResult<LoginBean>> Login(@Body RequestBody body);

    //登录发送验证码
    @POST("api/get/smsCode")
    Observable<BaseHttpResult<BaseBean>> getCode(@Body RequestBody body);

    //验证码登录
    @POST("api/telphone/login")
    Observable<BaseHttpResult<LoginBean>> getPhoneLogin(@Body RequestBody body);

    //手机相册获取待识别的图片
    @POST("api/image/literacy")
    Observable<BaseHttpResult<ImageFileBean>> getPhoneImageList(@Body RequestBody body);

    //图片识别结果
    @POST("api/image/discern")
    Observable<BaseHttpResult<WordsBean>> getImageDiscern(@Body RequestBody body);

    //上传图片
    @Multipart
    @POST("upload/file")
    Observable<BaseHttpResult<BaseBean>> PhotoUpload(@PartMap Map<String, RequestBody> body);

    //首页启动广告
    @POST("api/ad/get")
    Observable<BaseHttpResult<AdvertisingBean>> getAdvertising(@Body RequestBody body);

}
