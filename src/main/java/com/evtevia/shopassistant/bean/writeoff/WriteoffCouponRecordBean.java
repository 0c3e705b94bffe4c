/*
 * Adds nothing to BaseResponse; a parsed reply carries only inherited fields.
 */
package com.evtevia.shopassistant.bean.writeoff;

import com.easy.module.net.BaseResponse;

public class WriteoffCouponRecordBean extends BaseResponse {
}
