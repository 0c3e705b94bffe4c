/*
 * Exposes the customer-service chat endpoints as static methods that return RxJava Observables of
 * parsed beans. Each method hands the HTTP call to RxUtils with a method, absolute URL, response
 * class and, where needed, a new string map of parameters. Sessions are read as current, history
 * or queued lists or one at a time by id, and messages are read by session id together with a
 * last_id value. Member access and info are keyed by member id, order notices are fetched from a
 * last_order_id and can be cleared, and settings are read by one GET and saved by two POSTs that
 * take caller-built maps. No state is held between calls.
 */
package com.evtevia.shopassistant.api.chat;

import com.easy.module.net.BaseResponse;
import com.evtevia.shopassistant.api.RxUtils;
import com.evtevia.shopassistant.bean.chat.ChatAccessInfo;
import com.evtevia.shopassistant.bean.chat.CustomerSetting;
import com.evtevia.shopassistant.bean.chat.MemberInfo;
import com.evtevia.shopassistant.bean.chat.MessageListBean;
import com.evtevia.shopassistant.bean.chat.OnlineChannelBean;
import com.evtevia.shopassistant.bean.chat.OrderNoticeList;
import com.evtevia.shopassistant.bean.chat.list.ConversationDetailResponse;
import com.evtevia.shopassistant.bean.chat.list.ConversationInitResult;
import com.evtevia.shopassistant.bean.chat.list.ConversationList;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ChatServiceApi {

    public static Observable<ConversationInitResult> fetchConversationInit() {
        return RxUtils.request(HttpMethod.GET, "https://api.example/shop/apps/customer/customer/init", ConversationInitResult.class);
    }

    public static Observable<ConversationList> fetchSessions(String keywords) {
        Map<String, String> params = new HashMap<>();
        // A null keywords is kept as a key with a null value in the HashMap rather than omitted.
        params.put("keywords", keywords);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/apps/customer/customer/get-sessions", ConversationList.class, params);
    }

    public static Observable<ConversationList> fetchHistorySessions(String keywords) {
        Map<String, String> params = new HashMap<>();
        params.put("keywords", keywords);
        // Same parameter and response type as fetchSessions; only the path differs, so both lists
        // are parsed by the same ConversationList bean.
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/apps/customer/customer/get-history-sessions", ConversationList.class, params);
    }

    public static Observable<MessageListBean> fetchMessages(String lastId, String sessionId, boolean isHistory) {
        Map<String, String> params = new HashMap<>();
        // last_id is passed through as given; this method does not compute it, so the caller must
        // supply it.
        params.put("last_id", lastId);
        params.put("session_id", sessionId);
        // is_history is "1" for a session id taken from fetchHistorySessions.
        params.put("is_history", isHistory ? "1" : "0");
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/apps/customer/customer/get-messages", MessageListBean.class, params);
    }

    public static Observable<ChatAccessInfo> fetchMemberAccessInfo(String memberId, String sessionId) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        // Access info needs both the member and the session, while fetchMemberInfo below needs
        // only the member id.
        params.put("session_id", sessionId);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/apps/customer/manage/session/member/get-access", ChatAccessInfo.class, params);
    }

    public static Observable<MemberInfo> fetchMemberInfo(String memberId) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/apps/customer/manage/session/member/get-info", MemberInfo.class, params);
    }

    public static Observable<CustomerSetting> fetchCustomerSettings() {
        return RxUtils.request(HttpMethod.GET, "https://api.example/shop/apps/customer/customer/get-settings", CustomerSetting.class);
    }

    public static Observable<OrderNoticeList> fetchOrderNotices(String lastOrderId) {
        Map<String, String> params = new HashMap<>();
        // The caller supplies last_order_id; this method keeps no record of which notices were
        // already loaded.
        params.put("last_order_id", lastOrderId);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/apps/customer/manage/order/list", OrderNoticeList.class, params);
    }

    public static Observable<BaseResponse> clearOrderNotices() {
        // Sends no parameters, and the reply is parsed only as a BaseResponse status.
        return RxUtils.request(HttpMethod.GET, "https://api.example/shop/apps/customer/manage/order/clear", BaseResponse.class);
    }

    public static Observable<BaseResponse> saveAssignSettings(Map<String, String> params) {
        // Assign and system settings are saved to separate paths, while fetchCustomerSettings
        // reads settings through a single GET with no parameters; the caller chooses the keys of
        // each map.
        return RxUtils.requestWithParams(HttpMethod.POST, "https://api.example/shop/apps/customer/manage/settings/assign/set", BaseResponse.class, params);
    }

    public static Observable<BaseResponse> saveSystemSettings(Map<String, String> params) {
        return RxUtils.requestWithParams(HttpMethod.POST, "https://api.example/shop/apps/customer/manage/settings/system/set", BaseResponse.class, params);
    }

    public static Observable<ConversationList> fetchQueueSessions(String priority, String from, String channel) {
        Map<String, String> params = new HashMap<>();
        // All three filters are stored even when null, since HashMap allows null values.
        params.put("priority", priority);
        params.put("from", from);
        params.put("channel", channel);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/apps/customer/customer/get-queue-sessions", ConversationList.class, params);
    }

    public static Observable<ConversationDetailResponse> fetchSession(String id) {
        Map<String, String> params = new HashMap<>();
        // The single session is selected by the key id, not session_id as in fetchMessages.
        params.put("id", id);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/apps/customer/customer/get-one-session", ConversationDetailResponse.class, params);
    }

    public static Observable<OnlineChannelBean> fetchOnlineChannels() {
        // Sends no parameters and parses the reply as OnlineChannelBean.
        return RxUtils.request(HttpMethod.GET, "https://api.example/shop/apps/customer/customer/get-online-channels", OnlineChannelBean.class);
    }

}
