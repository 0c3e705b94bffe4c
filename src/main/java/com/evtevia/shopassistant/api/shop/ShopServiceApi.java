/*
 * Static methods that send shop-level requests through RxUtils and return typed Observables:
 * update check, shop and store lists and switching, dashboard and statistics, notices, settings,
 * permissions and rankings. No state is kept between calls. Most build their own HashMap, but
 * getShopList adds a key to the caller's map and getShopInfo and getWriteOffRank forward theirs
 * unchanged. getTopRank picks its endpoint from rankType and, unlike the rest, returns the raw
 * body as a String; getAllScreens packs both dates into one JSON text parameter.
 */
package com.evtevia.shopassistant.api.shop;

import android.text.TextUtils;

import com.easy.module.net.BaseResponse;
import com.evtevia.shopassistant.api.RxUtils;
import com.evtevia.shopassistant.bean.account.PowerBean;
import com.evtevia.shopassistant.bean.number.GoodChartBean;
import com.evtevia.shopassistant.bean.number.GoodsPayBean;
import com.evtevia.shopassistant.bean.number.StaticIndexBean;
import com.evtevia.shopassistant.bean.number.StoreStatisticsBean;
import com.evtevia.shopassistant.bean.number.StoreStatisticsScreenBean;
import com.evtevia.shopassistant.bean.shop.AppListBean;
import com.evtevia.shopassistant.bean.shop.NoticeListBean;
import com.evtevia.shopassistant.bean.shop.SettingsBean;
import com.evtevia.shopassistant.bean.shop.ShopDatasBean;
import com.evtevia.shopassistant.bean.shop.ShopListBean;
import com.evtevia.shopassistant.bean.shop.ShopStoreInfoBean;
import com.evtevia.shopassistant.bean.shop.StoreDashboardBean;
import com.evtevia.shopassistant.bean.shop.StoreDatasBean;
import com.evtevia.shopassistant.bean.shop.StoreDealInfoBean;
import com.evtevia.shopassistant.bean.shop.StoreOrdersBean;
import com.evtevia.shopassistant.bean.shop.WriteOffScoreBean;
import com.evtevia.shopassistant.bean.store.RemoteVersionData;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺信息相关接口
 */

public class ShopServiceApi {

    /**
     * 检查版本更新
     */
    public static Observable<RemoteVersionData> checkAppUpdate() {
        // No parameters are sent.
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/shop/apps/manageapp/manage/update/check", RemoteVersionData.class);
    }

    /**
     * 获取店铺列表
     */
    public static Observable<ShopListBean> getShopList(Map<String, String> params) {
        // This writes into the caller's own map, so the caller sees source added afterwards; an
        // existing source entry is overwritten, and an unmodifiable map would throw
        // UnsupportedOperationException.
        params.put("source", "assistant");
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/api/site/account/shops/list", ShopListBean.class, params);
    }

    /**
     * 获取店铺信息
     *
     * @param params 查询参数
     */
    public static Observable<ShopStoreInfoBean> getShopInfo(Map<String, String> params) {
        // The caller's params are sent unchanged.
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/api/site/account/shops/index/shop-info", ShopStoreInfoBean.class, params);
    }

    /**
     * 店铺切换
     *
     * @param id 切换的店铺ID
     */
    public static Observable<BaseResponse> switchShop(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // enter_flag is always "1" for shop switching, while switchStore sends only the id.
        params.put("enter_flag", "1");
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/api/site/account/shops/switch", BaseResponse.class, params);
    }

    /**
     * 门店切换
     *
     * @param id 切换的门店ID
     */
    public static Observable<BaseResponse> switchStore(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Only the id is sent, with no enter_flag.
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/api/site/account/shops/switch-store", BaseResponse.class, params);
    }

    /**
     * 获取首页 dashboard 信息
     */
    public static Observable<StoreDashboardBean> getStoreDashboard() {
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/shop/manage/dashboard", StoreDashboardBean.class);
    }

    /**
     * 交易信息
     */
    public static Observable<StoreDealInfoBean> getDealInfo(String type) {
        Map<String, String> params = new HashMap<>();
        // type is passed through as given, with no check of its value.
        params.put("type", type);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/manage/dashboard/deal-info", StoreDealInfoBean.class, params);
    }

    /**
     * 订单概况
     */
    public static Observable<StoreOrdersBean> getStoreOrders() {
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/shop/manage/order/index", StoreOrdersBean.class);
    }

    /**
     * 获取首页统计数据
     *
     * @param is_yesterday 是否加载昨日数据
     */
    public static Observable<StaticIndexBean> getStaticIndex(String is_yesterday) {
        Map<String, String> params = new HashMap<>();
        // The flag is a string passed through as given, not a boolean converted here.
        params.put("is_yesterday", is_yesterday);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/manage/statistics/index", StaticIndexBean.class, params);
    }

    /**
     * 热销商品榜单统计
     */
    public static Observable<GoodsPayBean> getGoodsPayNumber(String date) {
        Map<String, String> params = new HashMap<>();
        params.put("date", date);
        // date goes through unformatted, so the caller must supply the server's expected format.
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/manage/statistics/goods/number", GoodsPayBean.class, params);
    }

    /**
     * 商品销量图表
     */
    public static Observable<GoodChartBean> getGoodsChart(String start, String end) {
        Map<String, String> params = new HashMap<>();
        params.put("start", start);
        // start and end are both always put, even when null or empty, unlike getTopRank which
        // drops empty ones.
        params.put("end", end);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/manage/statistics/goods/chart", GoodChartBean.class, params);
    }

    /**
     * 交易数据
     */
    public static Observable<ShopDatasBean> getTradeData(String start, String end) {
        Map<String, String> params = new HashMap<>();
        // Same verbatim start/end handling as getGoodsChart.
        params.put("start", start);
        params.put("end", end);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/manage/statistics/trade", ShopDatasBean.class, params);
    }
    /**
     * 获取日报数据
     */
    public static Observable<StoreDatasBean> getStoreDailyData(String time0, String time1,String storeid) {
        Map<String, String> params = new HashMap<>();
        // The bracketed keys send the two times as the two entries of a time array.
        params.put("time[0]", time0);
        params.put("time[1]", time1);
        // screen_type is fixed to day and the store id travels as screen_condition, so this call
        // can only fetch daily figures for one store.
        params.put("screen_type", "day");
        params.put("screen_condition", storeid);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/apps/store/store/store-statistic/get-daily-data", StoreDatasBean.class, params);
    }

    /**
     * 获取公告列表
     *
     * @param page 页码
     */
    public static Observable<NoticeListBean> getNoticeList(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        // Page size is fixed at 15, so only the page number varies between calls.
        params.put("pagesize", "15");
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/manage/site/notice/list", NoticeListBean.class, params);
    }


    /**
     * 获取设置
     */
    public static Observable<SettingsBean> getSettings() {
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/api/site/settings/get", SettingsBean.class);
    }

    /**
     * 获取用户权限
     */
    public static Observable<PowerBean> getPermissions() {
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/shop/manage/perm/get", PowerBean.class);
    }

    /**
     * 获取总支付金额
     */
    public static Observable<BaseResponse> getAllPayPrice() {
        // The result is decoded only as BaseResponse, so any amount must be read through that
        // type.
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/shop/manage/statistics/trade/get-all-pay-price", BaseResponse.class);
    }
    /**
     * 榜单获取
     * @param rankType 1 为商品榜，其余为会员榜
     */
    public static Observable<String> getTopRank(String type, String start, String end, int rankType) {
        // type is always sent, even when null.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // TextUtils.isEmpty is true for both null and "", so either value leaves start out of the
        // request.
        if (!TextUtils.isEmpty(start)){
            params.put("start", start);
        }
        if (!TextUtils.isEmpty(end)){
            params.put("end", end);
        }
        // The member ranking is the default; only rankType 1 switches to goods, so 0, 2 or any
        // other value fetches members.
        String url = "https://www.shop.example/shop/manage/statistics/member/get-top-member";
        if (rankType == 1){
            url = "https://www.shop.example/shop/manage/statistics/goods/get-top-good";
        }
        // Decoding to String.class hands the raw response body to the caller, who must parse it.
        return RxUtils.requestWithParams(HttpMethod.GET, url, String.class, params);
    }

    /**
     * 门店统计详情
     *
     * @param type 为 null 时不传
     */
    public static Observable<StoreStatisticsBean> getStoreStatisticsDetail(String type) {
        Map<String, String> params = new HashMap<>();
        // Only null is skipped; an empty string is still sent as type with no value.
        if (type != null) {
            params.put("type", type);
        }
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/apps/store/store/store-statistic/detail", StoreStatisticsBean.class, params);
    }

    /**
     * 获取所有日报日期
     */
    public static Observable<StoreStatisticsScreenBean> getAllScreens(String start, String end) {
        // The dates are spliced into JSON text, e.g. start "a" and end "b" give
        // {"start_time":"a","end_time":"b"}; a null argument becomes the word null inside the
        // quotes.
        String time = "{\"start_time\":\"" + start + "\",\"end_time\":\"" + end + "\"}";
        Map<String, String> params = new HashMap<>();
        // The whole JSON string travels as the single time parameter.
        params.put("time", time);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/apps/store/manage/store-statistic/get-all-screen", StoreStatisticsScreenBean.class, params);
    }

    /**
     * 应用权限
     */
    public static Observable<AppListBean> hasAppPermission() {
        // No parameters are sent; the result is decoded as AppListBean.
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/shop/apps/manage/perm/has", AppListBean.class);
    }

    /**
     * 获取门店核销排行榜
     */
    public static Observable<WriteOffScoreBean> getWriteOffRank(Map<String,String> params) {
        // The caller's params are forwarded unchanged, so the caller supplies every filter for the
        // ranking.
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/apps/store/store/store-statistic/verify-rank", WriteOffScoreBean.class, params);
    }
}
