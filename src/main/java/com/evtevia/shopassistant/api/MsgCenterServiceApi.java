/*
 * Static wrappers for message-center endpoints: a paged list of 30 messages, a detail view by
 * numeric id, and clearing all messages, each returned as an Observable from RxUtils.
 */
package com.evtevia.shopassistant.api;

import com.easy.module.net.BaseResponse;
import com.evtevia.shopassistant.bean.msgCenter.MsgCenterDetailBean;
import com.evtevia.shopassistant.bean.msgCenter.MsgCenterListBean;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>文件描述：消息中心服务api<p>
 */
public class MsgCenterServiceApi {

    public static Observable<MsgCenterListBean> getMessageList(String page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", "30");
        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/apps/manageapp/manage/message/list", MsgCenterListBean.class, map);
    }

    /**
     * The int id is converted to a string, so 42 is sent as id=42.
     */
    public static Observable<MsgCenterDetailBean> getMessageDetail(int messageId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(messageId));
        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/apps/manageapp/manage/message/detail", MsgCenterDetailBean.class, map);
    }

    /**
     * Clearing is a GET with no parameters.
     */
    public static Observable<BaseResponse> clearMessages() {
        return RxUtils.request(HttpMethod.GET,
                "https://www.shop.example/shop/apps/manageapp/manage/message/clear", BaseResponse.class);
    }

}
