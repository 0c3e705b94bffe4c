/*
 * Checks the member and commission-agent calls of MemberServiceApi, each compared as the method,
 * path and key-ordered parameters that the inherited send reports. Several calls add fixed page
 * sizes, and boolean arguments choose between paths or status values.
 */
package com.evtevia.shopassistant.api;

import static org.junit.Assert.assertEquals;

import com.evtevia.shopassistant.ShopServerTest;

import java.util.Map;

import org.junit.Test;

public class MemberServiceApiTest extends ShopServerTest {

    @Test
    public void members() throws Exception {
        // The page size of 15 comes from getMemberList itself; only the page and keywords come
        // from the arguments.
        assertEquals("GET /shop/manage/member/list keywords=ann&page=2&pagesize=15", send(MemberServiceApi.getMemberList("2", "ann")));
        assertEquals("GET /shop/manage/member/get id=5", send(MemberServiceApi.getMemberInfo("5")));
        assertEquals("GET /shop/manage/member/get-trade member_id=5", send(MemberServiceApi.getMemberTrade("5")));
    }

    @Test
    public void agents() throws Exception {
        // false is sent as status=-1.
        assertEquals("POST /shop/apps/commission/manage/agent/change-status member_id=5&status=-1",
                send(MemberServiceApi.changeAgentStatus("5", false)));
        assertEquals("POST /shop/apps/commission/manage/agent/delete member_id=5", send(MemberServiceApi.deleteAgent("5")));
        assertEquals("POST /shop/apps/commission/manage/agent/manual-commission member_id=5",
                send(MemberServiceApi.manualCommission("5")));
    }

    @Test
    public void rechargeBalanceOrCredit() throws Exception {
        // The last argument picks the path: true posts to recharge/balance and false to
        // recharge/credit, with the same member_id, remark and sum fields.
        assertEquals("POST /shop/manage/member/recharge/balance member_id=5&remark=top up&sum=20",
                send(MemberServiceApi.rechargeMember("5", "20", "top up", true)));
        assertEquals("POST /shop/manage/member/recharge/credit member_id=5&remark=bonus&sum=30",
                send(MemberServiceApi.rechargeMember("5", "30", "bonus", false)));
    }

    @Test
    public void coupons() throws Exception {
        // Coupon records are expected with status=0 and 15 per page, while the list of coupons
        // that can be added uses 50 per page.
        assertEquals("GET /shop/manage/member/coupon/record member_id=5&page=1&pagesize=15&status=0",
                send(MemberServiceApi.getMemberCouponRecords("5", "1")));
        assertEquals("GET /shop/manage/member/coupon/list keywords=tea&member_id=5&page=1&pagesize=50",
                send(MemberServiceApi.getCouponCanAddList("5", "1", "tea")));
        // sendCoupon posts the map's entries as its form fields.
        assertEquals("POST /shop/manage/member/coupon/send coupon_id=3&member_id=5",
                send(MemberServiceApi.sendCoupon(Map.of("member_id", "5", "coupon_id", "3"))));
    }
}
