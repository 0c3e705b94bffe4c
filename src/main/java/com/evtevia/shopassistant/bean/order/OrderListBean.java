/*
 * Adds nothing to BaseResponse; a parsed reply carries only inherited fields.
 */
package com.evtevia.shopassistant.bean.order;

import com.easy.module.net.BaseResponse;

public class OrderListBean extends BaseResponse {
}
