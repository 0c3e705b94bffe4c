/*
 * Static wrappers for member-management endpoints: member list and detail, trade history,
 * commission agent status, balance or credit recharge, and coupon records and sending. Each method
 * puts string fields into a map and passes the HTTP method, URL, result class and map to
 * RxUtils.requestWithParams, returning its Observable. Page sizes are fixed in each call: 15 for
 * the member list and the coupon records, and 50 for the coupons that can be added.
 */
package com.evtevia.shopassistant.api;

import com.easy.module.net.BaseResponse;
import com.evtevia.shopassistant.bean.member.CouponCanAddListBean;
import com.evtevia.shopassistant.bean.member.MemberCouponListBean;
import com.evtevia.shopassistant.bean.member.MemberDealBean;
import com.evtevia.shopassistant.bean.member.MemberInfoBean;
import com.evtevia.shopassistant.bean.member.MemberListBean;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>文件描述：会员管理服务api<p>
 */
public class MemberServiceApi {

    /**
     * The page and keywords are passed through as strings; this method sets no defaults for them.
     */
    public static Observable<MemberListBean> getMemberList(String page, String keywords) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("keywords", keywords);
        map.put("pagesize", "15");
        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/manage/member/list", MemberListBean.class, map);
    }

    public static Observable<MemberInfoBean> getMemberInfo(String memberId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", memberId);
        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/manage/member/get", MemberInfoBean.class, map);
    }

    public static Observable<MemberDealBean> getMemberTrade(String memberId) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/manage/member/get-trade", MemberDealBean.class, map);
    }

    public static Observable<BaseResponse> changeAgentStatus(String memberId, boolean isOpened) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        // Enabling sends "1" and disabling sends "-1", not "0".
        map.put("status", isOpened ? "1" : "-1");
        return RxUtils.requestWithParams(HttpMethod.POST,
                "https://www.shop.example/shop/apps/commission/manage/agent/change-status", BaseResponse.class, map);
    }

    public static Observable<BaseResponse> deleteAgent(String memberId) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        return RxUtils.requestWithParams(HttpMethod.POST,
                "https://www.shop.example/shop/apps/commission/manage/agent/delete", BaseResponse.class, map);
    }

    public static Observable<BaseResponse> manualCommission(String memberId) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        return RxUtils.requestWithParams(HttpMethod.POST,
                "https://www.shop.example/shop/apps/commission/manage/agent/manual-commission", BaseResponse.class, map);
    }

    /**
     * isBalance chooses the balance endpoint over the credit endpoint. Both receive the same
     * member_id, sum and remark fields, and the amount goes in "sum" as given.
     */
    public static Observable<BaseResponse> rechargeMember(String memberId, String money, String remark, boolean isBalance) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("sum", money);
        map.put("remark", remark);

        return RxUtils.requestWithParams(HttpMethod.POST,
                isBalance
                        ? "https://www.shop.example/shop/manage/member/recharge/balance"
                        : "https://www.shop.example/shop/manage/member/recharge/credit",
                BaseResponse.class, map);
    }

    public static Observable<MemberCouponListBean> getMemberCouponRecords(String memberId, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("page", page);
        map.put("pagesize", "15");
        // The status is always "0".
        map.put("status", "0");
        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/manage/member/coupon/record", MemberCouponListBean.class, map);
    }

    /**
     * Asks for 50 coupons per page, more than the 15 used by the other lists here, and filters
     * them by keywords.
     */
    public static Observable<CouponCanAddListBean> getCouponCanAddList(String memberId, String page, String keywords) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("page", page);
        map.put("keywords", keywords);
        map.put("pagesize", "50");
        return RxUtils.requestWithParams(HttpMethod.GET,
                "https://www.shop.example/shop/manage/member/coupon/list", CouponCanAddListBean.class, map);
    }

    /**
     * The caller builds the whole field map; this method adds nothing to it and checks nothing.
     */
    public static Observable<BaseResponse> sendCoupon(Map<String, String> map) {
        return RxUtils.requestWithParams(HttpMethod.POST,
                "https://www.shop.example/shop/manage/member/coupon/send", BaseResponse.class, map);
    }
}
