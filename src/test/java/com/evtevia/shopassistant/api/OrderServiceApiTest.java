/*
 * Checks the order calls of OrderServiceApi against the method, path and key-ordered parameters
 * reported by the inherited send. The list test also checks that getOrderList writes its defaults
 * back into the OrderSearchCondition it is given. The other tests check how ids, passwords and
 * flags map to paths and fields.
 */
package com.evtevia.shopassistant.api;

import static org.junit.Assert.assertEquals;

import com.evtevia.shopassistant.ShopServerTest;

import java.util.Map;

import org.junit.Test;

public class OrderServiceApiTest extends ShopServerTest {

    @Test
    public void orderListFillsDefaultsIntoCondition() throws Exception {
        OrderServiceApi.OrderSearchCondition condition = new OrderServiceApi.OrderSearchCondition();
        // A blank page size and keyword type are replaced by defaults, but the blank member id is
        // sent as it stands; page is never set here and still goes out as 1.
        condition.pageSize = "";
        condition.keywordsType = "";
        condition.memberId = "";
        // The status argument paid becomes the last path segment. keywords appears with no '='
        // while empty values show as key=, so the expected string tells the two cases apart.
        assertEquals("GET /shop/manage/order/list/paid facepay_code_id=&keywords&keywords_type=order_no&member_id=&page=1&pagesize=15",
                send(OrderServiceApi.getOrderList("paid", condition)));
        // After the call the condition itself holds 1, 15 and order_no, and both ids are empty
        // strings, which is why the joined text ends in two spaces.
        assertEquals("1 15 order_no  ", String.join(" ", condition.page, condition.pageSize,
                condition.keywordsType, condition.memberId, condition.facepayCodeId));
    }

    @Test
    public void orderDetailAndRemarks() throws Exception {
        assertEquals("GET /shop/manage/order/detail/one id=7", send(OrderServiceApi.getOrderDetail("7")));
        assertEquals("GET /shop/manage/order/op/remark id=7", send(OrderServiceApi.getOrderRemarks("7")));
        assertEquals("POST /shop/manage/order/op/remark id=7&remark=Gift wrap",
                send(OrderServiceApi.addOrderRemark("7", "Gift wrap")));
    }

    @Test
    public void changePrice() throws Exception {
        assertEquals("GET /shop/manage/order/op/change-price id=7", send(OrderServiceApi.getChangePriceInfo("7")));
        assertEquals("POST /shop/manage/order/op/change-price id=7&price=9.50",
                send(OrderServiceApi.changeOrderPrice(Map.of("id", "7", "price", "9.50"))));
    }

    @Test
    public void ship() throws Exception {
        assertEquals("GET /shop/manage/order/op/send id=7", send(OrderServiceApi.getSendInfo("7")));
        assertEquals("POST /shop/manage/order/op/send express_sn=SF1&id=7",
                send(OrderServiceApi.sendOrder(Map.of("id", "7", "express_sn", "SF1"))));
    }

    @Test
    public void payFinishOrHandOver() throws Exception {
        // The flag picks the action: true posts to op/pay and false to op/finish, with the same id
        // and password.
        assertEquals("POST /shop/manage/order/op/pay id=7&password=pw", send(OrderServiceApi.payOrFinishOrder("7", "pw", true)));
        assertEquals("POST /shop/manage/order/op/finish id=7&password=pw", send(OrderServiceApi.payOrFinishOrder("7", "pw", false)));
        // fetchOrder takes id, password, then mobile.
        assertEquals("POST /shop/manage/order/op/fetch id=7&mobile=138&password=pw",
                send(OrderServiceApi.fetchOrder("7", "pw", "138")));
    }
}
