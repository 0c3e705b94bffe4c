/*
 * Empty BaseResponse subclass; parsing a reply into it fills only inherited fields.
 */
package com.evtevia.shopassistant.bean.order;

import com.easy.module.net.BaseResponse;

public class OrderDetailBean extends BaseResponse {
}
