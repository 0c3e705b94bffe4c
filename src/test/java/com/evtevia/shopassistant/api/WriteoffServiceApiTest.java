/*
 * Checks the write-off calls of WriteoffServiceApi for orders, bookings, time goods and coupons,
 * each compared as method, path and key-ordered parameters from the inherited send. Order
 * write-off uses one path for both steps: a GET looks up a finish code and a POST with the order
 * id confirms it. Bookings, time goods and coupons each use their own family of paths.
 */
package com.evtevia.shopassistant.api;

import static org.junit.Assert.assertEquals;

import com.evtevia.shopassistant.ShopServerTest;

import java.util.Map;

import org.junit.Test;

public class WriteoffServiceApiTest extends ShopServerTest {

    @Test
    public void orderWriteoff() throws Exception {
        // Same path as the confirm below; only the method and the added order_id differ.
        assertEquals("GET /shop/manage/order/verify/finish finish_code=88", send(WriteoffServiceApi.fetchOrderConfirm("88")));
        assertEquals("POST /shop/manage/order/verify/finish finish_code=88&order_id=7",
                send(WriteoffServiceApi.confirmOrderFinish("88", "7")));
        // Record lists send the page with a fixed 15 per page and put the second argument in
        // search.
        assertEquals("GET /shop/manage/order/verify/verify-log page=1&pagesize=15&search=88",
                send(WriteoffServiceApi.fetchWriteoffRecordList("1", "88")));
        assertEquals("GET /shop/manage/order/verify/verify-count", send(WriteoffServiceApi.fetchWriteoffRecordCount()));
    }

    @Test
    public void bookingWriteoff() throws Exception {
        // The mobile finish sends no password, while finishBooking adds one.
        assertEquals("POST /shop/apps/booking/manage/index/finish-mobile finish_code=88&order_id=7",
                send(WriteoffServiceApi.finishBookingMobile("88", "7")));
        assertEquals("POST /shop/apps/booking/manage/index/finish finish_code=88&order_id=7&password=pw",
                send(WriteoffServiceApi.finishBooking("88", "7", "pw")));
        // The batch call takes the order ids already joined, so 7,8 goes out as a single order_id
        // value.
        assertEquals("POST /shop/apps/booking/manage/index/listbatch order_id=7,8&password=pw",
                send(WriteoffServiceApi.batchFinishBooking("7,8", "pw")));
        assertEquals("GET /shop/apps/booking/manage/index/liststatistic", send(WriteoffServiceApi.fetchBookingRecordCount()));
        // Booking records search with keyword, not with search as the order and time-goods lists
        // do.
        assertEquals("GET /shop/apps/booking/manage/index/listbookingmobile keyword=ann&page=1&pagesize=15",
                send(WriteoffServiceApi.fetchBookingRecordList("1", "ann")));
    }

    @Test
    public void timeGoodsWriteoff() throws Exception {
        // The second argument goes out as other.
        assertEquals("GET /shop/apps/timegoods/manage/check/writeoff-info code=66&other=x",
                send(WriteoffServiceApi.fetchTimeGoodsWriteoffInfo("66", "x")));
        assertEquals("POST /shop/apps/timegoods/manage/check/wxapp-writeoff code=66",
                send(WriteoffServiceApi.submitTimeGoodsWriteoff(Map.of("code", "66"))));
        assertEquals("GET /shop/apps/timegoods/manage/check/list page=1&pagesize=15&search=66",
                send(WriteoffServiceApi.fetchTimeGoodsRecordList("1", "66")));
        assertEquals("GET /shop/apps/timegoods/manage/check/statistics", send(WriteoffServiceApi.fetchTimeGoodsRecordCount()));
    }

    @Test
    public void couponWriteoff() throws Exception {
        assertEquals("GET /shop/manage/member/coupon/get-verify-info code=55", send(WriteoffServiceApi.fetchCouponInfo("55")));
        assertEquals("POST /shop/manage/member/coupon/confirm-verify code=55",
                send(WriteoffServiceApi.confirmCouponVerify(Map.of("code", "55"))));
        // Coupon records use 20 per page and take no search term.
        assertEquals("GET /shop/manage/member/coupon/get-verify-logs page=1&pagesize=20",
                send(WriteoffServiceApi.fetchCouponRecordList("1")));
    }
}
