/*
 * Checks the goods calls of GoodsServiceApi, comparing the method, path and key-ordered parameters
 * from the inherited send. Some paths depend on account flags in SpManager, so two tests set
 * is_store_account or is_merchant_account between calls and expect the path to change. Others
 * check how a map's keys or a boolean pick the action.
 */
package com.evtevia.shopassistant.api.goods;

import static org.junit.Assert.assertEquals;

import com.evtevia.shopassistant.ShopServerTest;
import com.evtevia.shopassistant.utils.SpManager;

import java.util.Map;

import org.junit.Test;

public class GoodsServiceApiTest extends ShopServerTest {

    @Test
    public void goodsListOfStoreOrShop() throws Exception {
        assertEquals("GET /shop/manage/goods/list page=1", send(GoodsServiceApi.getGoodsList(Map.of("page", "1"))));
        // With is_store_account set, the same call goes to the store app's goods list instead of
        // the shop's.
        SpManager.putBoolean("is_store_account", true);
        assertEquals("GET /shop/apps/store/store/goods/list page=1", send(GoodsServiceApi.getGoodsList(Map.of("page", "1"))));
    }

    @Test
    public void addOrEditGoods() throws Exception {
        assertEquals("GET /shop/manage/goods/add", send(GoodsServiceApi.getAddGoodsTemplate()));
        assertEquals("GET /shop/manage/goods/edit goods_id=5", send(GoodsServiceApi.getEditGoodsTemplate("5")));
        // saveGoods picks add or edit by whether the map has a goods_id key: without it the post
        // goes to goods/add, and with it, even when empty, to goods/edit.
        assertEquals("POST /shop/manage/goods/add title=Tea", send(GoodsServiceApi.saveGoods(Map.of("title", "Tea"))));
        assertEquals("POST /shop/manage/goods/edit goods_id=&title=Tea",
                send(GoodsServiceApi.saveGoods(Map.of("goods_id", "", "title", "Tea"))));
    }

    @Test
    public void storeGoods() throws Exception {
        assertEquals("GET /shop/apps/store/store/goods/edit goods_id=5", send(GoodsServiceApi.getStoreGoodsEdit("5")));
        assertEquals("GET /shop/apps/store/store/goods/get-goods-option goods_id=5",
                send(GoodsServiceApi.getStoreGoodsOptions("5")));
        assertEquals("POST /shop/apps/store/store/goods/edit-goods stock=3",
                send(GoodsServiceApi.editStoreGoods(Map.of("stock", "3"))));
        // true becomes value=1 for field status, and the null argument is sent as has_option with
        // an empty value.
        assertEquals("POST /shop/apps/store/store/goods/batch-edit-option field=status&has_option=&ids=1,2&value=1",
                send(GoodsServiceApi.batchEditGoodsOption("1,2", true, null)));
    }

    @Test
    public void goodsStatus() throws Exception {
        assertEquals("POST /shop/manage/goods/change-delete goods_ids=1,2", send(GoodsServiceApi.deleteGoods("1,2")));
        // false is sent as status=0.
        assertEquals("POST /shop/manage/goods/change-on-sale-and-stock goods_ids=1&status=0",
                send(GoodsServiceApi.changeOnSaleAndStock("1", false)));
        assertEquals("POST /shop/manage/goods/change-recycle goods_ids=1", send(GoodsServiceApi.recycleGoods("1")));
        assertEquals("POST /shop/manage/goods/change-real-delete goods_ids=1", send(GoodsServiceApi.realDeleteGoods("1")));
        assertEquals("GET /shop/manage/goods/generalize id=1", send(GoodsServiceApi.generalizeGoods("1")));
    }

    @Test
    public void goodsAudit() throws Exception {
        assertEquals("GET /shop/apps/merch/manage/goods/audit-list page=1",
                send(GoodsServiceApi.getAuditGoodsList(Map.of("page", "1"))));
        // A merchant account reads its own goods list rather than the audit list.
        SpManager.putBoolean("is_merchant_account", true);
        assertEquals("GET /shop/apps/merch/manage/goods/merch-goods-list page=1",
                send(GoodsServiceApi.getAuditGoodsList(Map.of("page", "1"))));
        // An empty reason is still sent, as refuse_reason=.
        assertEquals("POST /shop/apps/merch/manage/goods/refuse goods_id=5&refuse_reason=",
                send(GoodsServiceApi.refuseGoods("5", "")));
        assertEquals("POST /shop/apps/merch/manage/goods/agree goods_id=5&group_id=2", send(GoodsServiceApi.agreeGoods("5", "2")));
        // The group list is expected with pager=0 added.
        assertEquals("GET /shop/manage/goods/group/list pager=0", send(GoodsServiceApi.getGoodsGroupList()));
    }
}
