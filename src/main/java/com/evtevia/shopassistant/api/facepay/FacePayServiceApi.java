/*
 * Calls the face-pay helper endpoints through RxUtils, each returning an Observable. A
 * parameterless GET loads the initial FacePayBean, and two POSTs reset or delete a code identified
 * by id.
 */
package com.evtevia.shopassistant.api.facepay;

import com.easy.module.net.BaseResponse;
import com.evtevia.shopassistant.api.RxUtils;
import com.evtevia.shopassistant.bean.facepay.FacePayBean;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FacePayServiceApi {

    public static Observable<FacePayBean> fetchFacePayInit() {
        return RxUtils.request(HttpMethod.GET, "https://api.example/shop/apps/facepay/manage/helper/init", FacePayBean.class);
    }

    public static Observable<BaseResponse> resetFacePayCode(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Reset and delete send the same single id key and differ only in their path.
        return RxUtils.requestWithParams(HttpMethod.POST, "https://api.example/shop/apps/facepay/manage/code/reset", BaseResponse.class, params);
    }

    public static Observable<BaseResponse> deleteFacePayCode(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://api.example/shop/apps/facepay/manage/code/delete", BaseResponse.class, params);
    }

}
