/*
 * Adds nothing to BaseResponse; a parsed reply carries only inherited fields.
 */
package com.evtevia.shopassistant.bean.chat.list;

import com.easy.module.net.BaseResponse;

public class ConversationDetailResponse extends BaseResponse {
}
