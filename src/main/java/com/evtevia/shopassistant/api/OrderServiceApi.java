/*
 * Static wrappers for order endpoints: listing by status with search options, order detail, price
 * change, shipping, pay or finish, pickup and remarks. Each method builds a string map for
 * RxUtils.requestWithParams and returns its Observable. The op/change-price, op/send and op/remark
 * paths are read with GET and an id, and written with POST. OrderSearchCondition carries the list
 * filters, and getOrderList writes its defaults back into that object.
 */
package com.evtevia.shopassistant.api;

import com.easy.module.net.BaseResponse;
import com.evtevia.shopassistant.bean.order.OrderChangePriceListBean;
import com.evtevia.shopassistant.bean.order.OrderDetailBean;
import com.evtevia.shopassistant.bean.order.OrderListBean;
import com.evtevia.shopassistant.bean.order.OrderRemarksListBean;
import com.evtevia.shopassistant.bean.order.OrderSendInfoBean;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>文件描述：订单管理服务api<p>
 */
public class OrderServiceApi {

    /**
     * The status becomes the last path segment. searchCondition must not be null, and its defaults
     * are stored back into it, so the caller sees them after the call. The keywords are sent as
     * they are.
     */
    public static Observable<OrderListBean> getOrderList(String status, OrderSearchCondition searchCondition) {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", searchCondition.keywords);
        // Only null is replaced here, so an empty page string is sent as it is, unlike the fields
        // below.
        if(searchCondition.page == null){
            searchCondition.page = "1";
        }
        map.put("page", searchCondition.page);
        // A null or empty page size becomes "15"; for example, "" is sent as pagesize=15.
        if (searchCondition.pageSize == null || searchCondition.pageSize.length() <= 0) {
            searchCondition.pageSize = "15";
        }
        map.put("pagesize", searchCondition.pageSize);
        if (searchCondition.keywordsType == null || searchCondition.keywordsType.length() <= 0) {
            searchCondition.keywordsType = "order_no";
        }
        map.put("keywords_type", searchCondition.keywordsType);
        // A missing member id or facepay code id becomes "", so both keys are always sent.
        if (searchCondition.memberId == null || searchCondition.memberId.length() <= 0) {
            searchCondition.memberId = "";
        }
        map.put("member_id", searchCondition.memberId);
        if (searchCondition.facepayCodeId == null || searchCondition.facepayCodeId.length() <= 0) {
            searchCondition.facepayCodeId = "";
        }
        map.put("facepay_code_id", searchCondition.facepayCodeId);

        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/manage/order/list/" + status, OrderListBean.class, map);
    }

    public static Observable<OrderDetailBean> getOrderDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/manage/order/detail/one", OrderDetailBean.class, map);
    }


    public static Observable<OrderChangePriceListBean> getChangePriceInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/manage/order/op/change-price", OrderChangePriceListBean.class, map);
    }

    /**
     * The caller builds the full map for the price change.
     */
    public static Observable<BaseResponse> changeOrderPrice(Map<String, String> map) {
        return RxUtils.requestWithParams(HttpMethod.POST,
                "https://www.shop.example/shop/manage/order/op/change-price", BaseResponse.class, map);
    }

    public static Observable<OrderSendInfoBean> getSendInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/manage/order/op/send", OrderSendInfoBean.class, map);
    }

    public static Observable<BaseResponse> sendOrder(Map<String, String> map) {
        return RxUtils.requestWithParams(HttpMethod.POST,
                "https://www.shop.example/shop/manage/order/op/send", BaseResponse.class, map);
    }

    /**
     * isPay chooses the pay endpoint over the finish endpoint; both get the order id and the
     * password.
     */
    public static Observable<BaseResponse> payOrFinishOrder(String orderId, String password, boolean isPay) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("password", password);
        return RxUtils.requestWithParams(HttpMethod.POST,
                isPay
                        ? "https://www.shop.example/shop/manage/order/op/pay"
                        : "https://www.shop.example/shop/manage/order/op/finish",
                BaseResponse.class, map);
    }

    /**
     * Confirms pickup with the order id, a password and a mobile number.
     */
    public static Observable<BaseResponse> fetchOrder(String orderId, String password, String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("password", password);
        map.put("mobile", mobile);
        return RxUtils.requestWithParams(HttpMethod.POST,
                "https://www.shop.example/shop/manage/order/op/fetch",
                BaseResponse.class, map);
    }

    public static Observable<OrderRemarksListBean> getOrderRemarks(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/manage/order/op/remark",
                OrderRemarksListBean.class, map);
    }

    public static Observable<BaseResponse> addOrderRemark(String orderId, String remark) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("remark", remark);
        return RxUtils.requestWithParams(HttpMethod.POST,
                "https://www.shop.example/shop/manage/order/op/remark",
                BaseResponse.class, map);
    }

    /**
     * Mutable filter holder. Because getOrderList fills in defaults in place, an object that is
     * reused keeps them, such as page "1", for later calls.
     */
    public static class OrderSearchCondition {
        public String keywords;
        public String page;
        public String pageSize;
        public String keywordsType;
        public String memberId;
        public String facepayCodeId;
    }
}
