/*
 * Creates a fresh OkHttpClient and Retrofit on every getRetrofit call and reads Constant.BASE_URL
 * at that moment, so a changed BASE_URL reaches only Retrofits built afterwards.
 */
package com.lansalix.text.netdata.retrofit;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.lansalix.text.constant.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit that HttpData's APIService comes from: OkHttp, fastjson and RxJava 1, on
 * Constant.BASE_URL.
 */
public class RetrofitUtils {

    protected static Retrofit getRetrofit() {
        // A connection gives up after 10 s, and a read after 20 s without data.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // Retrofit needs the base address to end in "/" so that relative paths resolve under it.
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
