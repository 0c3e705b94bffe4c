/*
 * Adds nothing to BaseResponse; a parsed reply carries only inherited fields.
 */
package com.evtevia.shopassistant.bean.goods;

import com.easy.module.net.BaseResponse;

public class GoodsStoreOptionListBean extends BaseResponse {
}
