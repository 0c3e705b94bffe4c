/*
 * Wraps the shop's verification (write-off) endpoints for ordinary orders, booking goods,
 * time-slot goods and coupons as static methods, each returning an RxJava Observable of a typed
 * response bean. Most methods copy their arguments into a fresh HashMap of string parameters, or
 * send none, and hand the HTTP method, absolute URL, bean class and map to RxUtils, which performs
 * the request and parsing. The time-goods and coupon submit methods instead forward a map the
 * caller built. The class keeps no state, so a flow such as looking up a code before confirming it
 * is ordered by the caller.
 */
package com.evtevia.shopassistant.api;

import com.easy.module.net.BaseResponse;
import com.evtevia.shopassistant.bean.writeoff.OrderConfirmBean;
import com.evtevia.shopassistant.bean.writeoff.WriteoffBookingErrorBean;
import com.evtevia.shopassistant.bean.writeoff.WriteoffBookingRecordCountBean;
import com.evtevia.shopassistant.bean.writeoff.WriteoffBookingRecordListBean;
import com.evtevia.shopassistant.bean.writeoff.WriteoffCouponBean;
import com.evtevia.shopassistant.bean.writeoff.WriteoffCouponRecordBean;
import com.evtevia.shopassistant.bean.writeoff.WriteoffRecordCountBean;
import com.evtevia.shopassistant.bean.writeoff.WriteoffRecordListBean;
import com.evtevia.shopassistant.bean.writeoff.WriteoffTimeGoodsBean;
import com.evtevia.shopassistant.bean.writeoff.WriteoffTimeGoodsRecordCountBean;
import com.evtevia.shopassistant.bean.writeoff.WriteoffTimeGoodsRecordListBean;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 核销相关服务
 */
public class WriteoffServiceApi {

    /**
     * 核销记录
     */
    public static Observable<WriteoffRecordListBean> fetchWriteoffRecordList(String page, String search) {
        // The caller picks only the page number; pagesize is fixed at 15 for every request from
        // this method.
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        // HashMap accepts null, so a null search is stored as a key with a null value rather than
        // being left out.
        params.put("search", search);
        params.put("pagesize", "15");

        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/manage/order/verify/verify-log",
                WriteoffRecordListBean.class, params);
    }

    /**
     * 记录总数
     */
    public static Observable<WriteoffRecordCountBean> fetchWriteoffRecordCount() {
        // Sends no parameters, and the totals come from a different path than
        // fetchWriteoffRecordList, so loading another page of records does not refresh them.
        return RxUtils.request(HttpMethod.GET, "https://api.example/shop/manage/order/verify/verify-count",
                WriteoffRecordCountBean.class);
    }

    /**
     * 获取订单详情
     */
    public static Observable<OrderConfirmBean> fetchOrderConfirm(String finishCode) {
        // This is the same verify/finish path as confirmOrderFinish, and only the method tells
        // them apart: GET here fetches the order details for the code, while the POST variant
        // performs the verification.
        Map<String, String> params = new HashMap<>();
        params.put("finish_code", finishCode);

        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/manage/order/verify/finish",
                OrderConfirmBean.class, params);
    }

    /**
     * 订单核销确定
     */
    public static Observable<BaseResponse> confirmOrderFinish(String finishCode, String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("finish_code", finishCode);
        // Both finish_code and order_id must be supplied, and this method does not look up the
        // order itself, so the caller must already hold the id.
        params.put("order_id", order_id);

        return RxUtils.requestWithParams(HttpMethod.POST, "https://api.example/shop/manage/order/verify/finish",
                BaseResponse.class, params);
    }

    /**
     * 预约商品验证码核销【手机端】
     */
    public static Observable<WriteoffBookingErrorBean> finishBookingMobile(String finishCode, String orderId) {
        // Unlike finishBooking, no password is sent, and the reply is parsed as
        // WriteoffBookingErrorBean rather than a plain BaseResponse.
        Map<String, String> params = new HashMap<>();
        params.put("finish_code", finishCode);
        params.put("order_id", orderId);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://api.example/shop/apps/booking/manage/index/finish-mobile",
                WriteoffBookingErrorBean.class, params);
    }

    /**
     * 预约商品批量核销
     */
    public static Observable<BaseResponse> batchFinishBooking(String orderId, String password) {
        // Batch verification sends an order id and password but no finish_code.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("password", password);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://api.example/shop/apps/booking/manage/index/listbatch",
                BaseResponse.class, params);
    }

    /**
     * 预约商品核销（带密码）
     */
    public static Observable<BaseResponse> finishBooking(String finishCode, String orderId, String password) {
        // HashMap keeps no insertion order, so the order of these puts has no effect on the
        // request.
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("finish_code", finishCode);
        params.put("order_id", orderId);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://api.example/shop/apps/booking/manage/index/finish",
                BaseResponse.class, params);
    }

    /**
     * 预约商品核销 记录统计
     */
    public static Observable<WriteoffBookingRecordCountBean> fetchBookingRecordCount() {
        // Sends no parameters, and the statistics are fetched apart from fetchBookingRecordList,
        // so paging the list leaves them unchanged.
        return RxUtils.request(HttpMethod.GET, "https://api.example/shop/apps/booking/manage/index/liststatistic",
                WriteoffBookingRecordCountBean.class);
    }

    /**
     * 预约商品核销 分页加载
     */
    public static Observable<WriteoffBookingRecordListBean> fetchBookingRecordList(String page, String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        // This endpoint names the filter keyword, whereas the order and time-goods lists call it
        // search; renaming the key would change which server parameter is filled.
        params.put("keyword", keyword);
        params.put("pagesize", "15");
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/apps/booking/manage/index/listbookingmobile",
                WriteoffBookingRecordListBean.class, params);
    }

    /**
     * 分时商品核销初始信息
     */
    public static Observable<WriteoffTimeGoodsBean> fetchTimeGoodsWriteoffInfo(String code, String other) {
        // Only reads the initial write-off information for code and other; the write-off itself is
        // sent separately through submitTimeGoodsWriteoff.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("other", other);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/apps/timegoods/manage/check/writeoff-info",
                WriteoffTimeGoodsBean.class, params);
    }

    /**
     * 分时商品核销
     */
    public static Observable<BaseResponse> submitTimeGoodsWriteoff(Map<String, String> params) {
        // The caller decides every parameter name and value, and the map is handed on as given,
        // not copied.
        return RxUtils.requestWithParams(HttpMethod.POST, "https://api.example/shop/apps/timegoods/manage/check/wxapp-writeoff",
                BaseResponse.class, params);
    }

    /**
     * 分时商品核销记录
     */
    public static Observable<WriteoffTimeGoodsRecordListBean> fetchTimeGoodsRecordList(String page, String search) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("search", search);
        // Page size 15, matching the ordinary order and booking record lists.
        params.put("pagesize", "15");
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/apps/timegoods/manage/check/list",
                WriteoffTimeGoodsRecordListBean.class, params);
    }

    /**
     * 分时商品核销状态统计
     */
    public static Observable<WriteoffTimeGoodsRecordCountBean> fetchTimeGoodsRecordCount() {
        return RxUtils.request(HttpMethod.GET, "https://api.example/shop/apps/timegoods/manage/check/statistics",
                WriteoffTimeGoodsRecordCountBean.class);
    }

    /**
     * 获取核销优惠券信息
     */
    public static Observable<WriteoffCouponBean> fetchCouponInfo(String code) {
        Map<String, String> params = new HashMap<>();
        // Only looks up the coupon for a code; confirmCouponVerify performs the verification with
        // a caller-built map.
        params.put("code", code);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/manage/member/coupon/get-verify-info",
                WriteoffCouponBean.class, params);
    }

    /**
     * 优惠券核销
     */
    public static Observable<BaseResponse> confirmCouponVerify(Map<String, String> params) {
        // Like submitTimeGoodsWriteoff, this forwards the caller's map, and nothing here checks
        // that it carries the code read by fetchCouponInfo.
        return RxUtils.requestWithParams(HttpMethod.POST, "https://api.example/shop/manage/member/coupon/confirm-verify",
                BaseResponse.class, params);
    }

    /**
     * 优惠券核销记录
     */
    public static Observable<WriteoffCouponRecordBean> fetchCouponRecordList(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        // Coupon records are paged by 20 rather than the 15 used by the other lists here, and no
        // search term is sent.
        params.put("pagesize", "20");
        return RxUtils.requestWithParams(HttpMethod.GET, "https://api.example/shop/manage/member/coupon/get-verify-logs",
                WriteoffCouponRecordBean.class, params);
    }

}
