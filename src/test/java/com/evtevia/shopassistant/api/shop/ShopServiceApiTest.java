/*
 * Checks the shop, dashboard, statistics, notice and permission calls of ShopServiceApi, each
 * compared as method, path and key-ordered parameters from the inherited send. Most tests check
 * how arguments become fields, including how null and empty values are handled, which differs from
 * call to call.
 */
package com.evtevia.shopassistant.api.shop;

import static org.junit.Assert.assertEquals;

import com.evtevia.shopassistant.ShopServerTest;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ShopServiceApiTest extends ShopServerTest {

    @Test
    public void shopsAndStores() throws Exception {
        // A mutable HashMap, since Map.of maps reject put; the expected request shows the given
        // source=other replaced by assistant.
        Map<String, String> params = new HashMap<>(Map.of("page", "1", "source", "other"));
        assertEquals("GET /api/site/account/shops/list page=1&source=assistant", send(ShopServiceApi.getShopList(params)));
        assertEquals("GET /api/site/account/shops/index/shop-info id=3",
                send(ShopServiceApi.getShopInfo(Map.of("id", "3"))));
        // switchShop adds enter_flag=1 to the id; switchStore sends only the id.
        assertEquals("GET /api/site/account/shops/switch enter_flag=1&id=3", send(ShopServiceApi.switchShop("3")));
        assertEquals("GET /api/site/account/shops/switch-store id=4", send(ShopServiceApi.switchStore("4")));
    }

    @Test
    public void dashboard() throws Exception {
        assertEquals("GET /shop/manage/dashboard", send(ShopServiceApi.getStoreDashboard()));
        assertEquals("GET /shop/manage/dashboard/deal-info type=week", send(ShopServiceApi.getDealInfo("week")));
        assertEquals("GET /shop/manage/order/index", send(ShopServiceApi.getStoreOrders()));
        // getStaticIndex's argument is sent as is_yesterday.
        assertEquals("GET /shop/manage/statistics/index is_yesterday=1", send(ShopServiceApi.getStaticIndex("1")));
        assertEquals("GET /shop/manage/statistics/trade/get-all-pay-price", send(ShopServiceApi.getAllPayPrice()));
    }

    @Test
    public void statistics() throws Exception {
        assertEquals("GET /shop/manage/statistics/goods/number date=2026-12-01",
                send(ShopServiceApi.getGoodsPayNumber("2026-12-01")));
        // getGoodsChart takes start then end, and an empty end is still sent as end=.
        assertEquals("GET /shop/manage/statistics/goods/chart end=&start=s",
                send(ShopServiceApi.getGoodsChart("s", "")));
        assertEquals("GET /shop/manage/statistics/trade end=e&start=s", send(ShopServiceApi.getTradeData("s", "e")));
        // The last argument picks the ranking: 1 gives goods/get-top-good and 2 gives
        // member/get-top-member. The empty start here and the null end below are both left out of
        // the request, unlike the empty end in getGoodsChart.
        assertEquals("GET /shop/manage/statistics/goods/get-top-good end=e&type=pay",
                send(ShopServiceApi.getTopRank("pay", "", "e", 1)));
        assertEquals("GET /shop/manage/statistics/member/get-top-member start=s&type=pay",
                send(ShopServiceApi.getTopRank("pay", "s", null, 2)));
        // Start and end go out as time[0] and time[1], the third argument as screen_condition, and
        // screen_type is fixed at day.
        assertEquals("GET /shop/apps/store/store/store-statistic/get-daily-data screen_condition=8&screen_type=day"
                + "&time[0]=a&time[1]=b", send(ShopServiceApi.getStoreDailyData("a", "b", "8")));
        // null leaves type out, while an empty string sends type=.
        assertEquals("GET /shop/apps/store/store/store-statistic/detail", send(ShopServiceApi.getStoreStatisticsDetail(null)));
        assertEquals("GET /shop/apps/store/store/store-statistic/detail type=", send(ShopServiceApi.getStoreStatisticsDetail("")));
        // Start and end are packed into one JSON object string in the time field, start_time
        // first.
        assertEquals("GET /shop/apps/store/manage/store-statistic/get-all-screen time={\"start_time\":\"a\",\"end_time\":\"b\"}",
                send(ShopServiceApi.getAllScreens("a", "b")));
        assertEquals("GET /shop/apps/store/store/store-statistic/verify-rank page=2",
                send(ShopServiceApi.getWriteOffRank(Map.of("page", "2"))));
    }

    @Test
    public void notices() throws Exception {
        // 15 per page, with the page taken from the argument.
        assertEquals("GET /shop/manage/site/notice/list page=2&pagesize=15", send(ShopServiceApi.getNoticeList("2")));
    }

    @Test
    public void settingsAndPermissions() throws Exception {
        assertEquals("GET /api/site/settings/get", send(ShopServiceApi.getSettings()));
        assertEquals("GET /shop/manage/perm/get", send(ShopServiceApi.getPermissions()));
        assertEquals("GET /shop/apps/manage/perm/has", send(ShopServiceApi.hasAppPermission()));
    }
}
