/*
 * Static methods that each send one goods-related request through RxUtils and return an Observable
 * of the typed response, holding no state between calls. Most build a fresh HashMap of form keys
 * from their arguments, while getGoodsList, saveGoods, editStoreGoods and getAuditGoodsList pass
 * the caller's map on unchanged. Three methods choose between two endpoints: getGoodsList and
 * getAuditGoodsList by an SpManager account check, saveGoods by whether the map holds goods_id.
 * The methods do not depend on each other or on call order, though the goods_id key links loading
 * an edit template to saving it.
 */
package com.evtevia.shopassistant.api.goods;

import com.easy.module.net.BaseResponse;
import com.evtevia.shopassistant.api.RxUtils;
import com.evtevia.shopassistant.bean.goods.GoodsAuditListBean;
import com.evtevia.shopassistant.bean.goods.GoodsGroupListBean;
import com.evtevia.shopassistant.bean.goods.GoodsListBean;
import com.evtevia.shopassistant.bean.goods.GoodsStoreBean;
import com.evtevia.shopassistant.bean.goods.GoodsStoreOptionListBean;
import com.evtevia.shopassistant.bean.goods.GoodsTemplateBean;
import com.evtevia.shopassistant.utils.SpManager;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品相关接口
 */

public class GoodsServiceApi {

    /**
     * 商品列表，门店身份时请求门店商品列表
     *
     * @param params 查询参数
     */
    public static Observable<GoodsListBean> getGoodsList(Map<String, String> params) {
        // The same params go unchanged to either list endpoint; only the path differs by the
        // SpManager.isStoreAccount() branch.
        if (SpManager.isStoreAccount()) {
            // Store branch; it decodes into the same GoodsListBean type as the other branch, so
            // callers handle both results alike.
            return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/apps/store/store/goods/list", GoodsListBean.class, params);
        } else {
            return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/manage/goods/list", GoodsListBean.class, params);
        }
    }

    /**
     * 添加商品时获取模板
     */
    public static Observable<GoodsTemplateBean> getAddGoodsTemplate() {
        // The add template needs no input, so the request goes out with no parameter map at all.
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/shop/manage/goods/add", GoodsTemplateBean.class);
    }

    /**
     * 修改商品时获取模板
     */
    public static Observable<GoodsTemplateBean> getEditGoodsTemplate(String goodsId) {
        Map<String, String> params = new HashMap<>();
        // This is the same goods_id key that saveGoods checks to decide between adding and
        // editing.
        params.put("goods_id",goodsId);
        // The template is loaded with GET from the same edit path that saveGoods later posts to,
        // so GET reads and POST writes here.
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/manage/goods/edit", GoodsTemplateBean.class,params);
    }

    /**
     * 保存商品 或 修改商品（含 goods_id 时为修改）
     */
    public static Observable<BaseResponse> saveGoods(Map<String, String> params) {
        // This tests for the key, not its value, so a map with goods_id set to an empty string or
        // null still routes to edit; only a map with no goods_id entry at all goes to add.
        if (params.containsKey("goods_id")) {
            // The whole caller map is posted, goods_id included, so the server receives the id
            // along with the edited fields.
            return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/manage/goods/edit", BaseResponse.class, params);
        } else {
            return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/manage/goods/add", BaseResponse.class, params);
        }
    }

    /**
     * 门店商品修改
     */
    public static Observable<GoodsStoreBean> getStoreGoodsEdit(String id){
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", id);
        // The store-side edit lookup is keyed by goods_id and decodes into GoodsStoreBean, the
        // same type editStoreGoods returns after saving.
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/apps/store/store/goods/edit", GoodsStoreBean.class,params);
    }
    /**
     * 门店商品规格
     */
    public static Observable<GoodsStoreOptionListBean> getStoreGoodsOptions(String id){
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", id);
        // The options are fetched for one goods id; the options endpoint takes the same single
        // goods_id key as the edit lookup.
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/apps/store/store/goods/get-goods-option", GoodsStoreOptionListBean.class,params);
    }

    /**
     * 门店修改保存商品
     */
    public static Observable<GoodsStoreBean> editStoreGoods(Map<String,String> params) {
        // No keys are added, so the caller must supply every field the store save needs.
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/apps/store/store/goods/edit-goods", GoodsStoreBean.class, params);
    }

    /**
     * 删除商品
     *
     * @param goodIds 商品 ids
     */
    public static Observable<BaseResponse> deleteGoods(String goodIds) {
        Map<String, String> params = new HashMap<>();
        // A single string is sent under the plural goods_ids key; this method neither splits nor
        // joins ids, so several ids must already be combined by the caller.
        params.put("goods_ids", goodIds);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/manage/goods/change-delete", BaseResponse.class, params);
    }

    /**
     * 修改商品上下架状态
     *
     * @param ids    商品 ids
     * @param status true 传 1，false 传 0
     */
    public static Observable<BaseResponse> changeOnSaleAndStock(String ids, boolean status) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_ids", ids);
        // The flag becomes the text "1" for true and "0" for false, so one boolean drives both
        // listing and delisting.
        params.put("status", status ? "1" : "0");
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/manage/goods/change-on-sale-and-stock", BaseResponse.class, params);
    }
    /**
     * 门店批量修改商品状态
     */
    public static Observable<BaseResponse> batchEditGoodsOption(String ids, boolean status,String hasOption) {
        Map<String, String> params = new HashMap<>();
        // The store batch endpoint uses ids, not goods_ids as the manage endpoints do, so the two
        // kinds of call cannot share a parameter map.
        params.put("ids", ids);
        params.put("field", "status");
        // The field name is fixed to status and the flag is sent as value, so true becomes
        // value=1; hasOption is forwarded verbatim as has_option, null included.
        params.put("value", status ? "1" : "0");
        params.put("has_option",hasOption);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/apps/store/store/goods/batch-edit-option", BaseResponse.class, params);
    }

    /**
     * 加入商品回收站
     *
     * @param ids 商品 ids
     */
    public static Observable<BaseResponse> recycleGoods(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_ids", ids);
        // Recycling uses the same goods_ids shape as deleteGoods and realDeleteGoods; only the
        // endpoint path tells the three apart.
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/manage/goods/change-recycle", BaseResponse.class, params);
    }

    /**
     * 彻底删除商品
     *
     * @param ids 商品 ids
     */
    public static Observable<BaseResponse> realDeleteGoods(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_ids", ids);
        // This endpoint differs from recycleGoods and deleteGoods only in its path, so passing the
        // wrong one sends the same ids to a different action.
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/manage/goods/change-real-delete", BaseResponse.class, params);
    }

    /**
     * 推广商品
     *
     * @param goodsId 商品 id
     */
    public static Observable<BaseResponse> generalizeGoods(String goodsId) {
        Map<String, String> params = new HashMap<>();
        // Here the goods id goes under the key id and is sent by GET, unlike the POST calls above
        // that use goods_id or goods_ids.
        params.put("id", goodsId);
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/manage/goods/generalize", BaseResponse.class, params);
    }

    /**
     * 获取待审核商品列表
     *
     * @param params 查询参数
     */
    public static Observable<GoodsAuditListBean> getAuditGoodsList(Map<String, String> params) {
        // Both audit endpoints get the caller's params unchanged; SpManager.isMerchantAccount()
        // alone picks the path.
        if (SpManager.isMerchantAccount()) {
            // Merchant branch; both branches decode into GoodsAuditListBean.
            return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/apps/merch/manage/goods/merch-goods-list", GoodsAuditListBean.class, params);
        } else {
            return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/apps/merch/manage/goods/audit-list", GoodsAuditListBean.class, params);
        }
    }

    /**
     * 拒绝审核商品
     *
     * @param goodsId       商品id
     * @param refuseContent 拒绝原因
     */

    public static Observable<BaseResponse> refuseGoods(String goodsId, String refuseContent) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        // The reason is sent exactly as given, with no trimming or empty check here.
        params.put("refuse_reason", refuseContent);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/apps/merch/manage/goods/refuse", BaseResponse.class, params);
    }

    /**
     * 同意发布商品
     *
     * @param goodsId 商品id
     * @param groupId 商品分组id
     */
    public static Observable<BaseResponse> agreeGoods(String goodsId, String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        // group_id carries the group chosen for the approved goods, for example an id taken from
        // getGoodsGroupList.
        params.put("group_id", groupId);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/apps/merch/manage/goods/agree", BaseResponse.class, params);
    }


    /**
     * 获取商品分组列表
     *
     */
    public static Observable<GoodsGroupListBean> getGoodsGroupList() {
        Map<String, String> params = new HashMap<>();
        // pager is always "0" and no page arguments exist, so callers cannot request a particular
        // page of groups.
        params.put("pager", "0");
        return RxUtils.requestWithParams(HttpMethod.GET, "https://www.shop.example/shop/manage/goods/group/list", GoodsGroupListBean.class, params);
    }
}
