/*
 * Adds nothing to BaseResponse; a parsed reply carries only inherited fields.
 */
package com.evtevia.shopassistant.bean.member;

import com.easy.module.net.BaseResponse;

public class CouponCanAddListBean extends BaseResponse {
}
