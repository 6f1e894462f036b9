/*
 * Single-method callback that receives an OkGo string Response together with its request URL.
 */
package com.jalnetor.bugujizhang.callback;

import com.lzy.okgo.model.Response;

/**
 * 网络请求回调, httpUrl 为请求地址
 */
public interface PostCallBack {
    void onSuccess(Response<String> response, String httpUrl);
}
