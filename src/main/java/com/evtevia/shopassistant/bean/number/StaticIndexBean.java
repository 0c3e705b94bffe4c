/*
 * Empty BaseResponse subclass; parsing a reply into it fills only inherited fields.
 */
package com.evtevia.shopassistant.bean.number;

import com.easy.module.net.BaseResponse;

public class StaticIndexBean extends BaseResponse {
}
