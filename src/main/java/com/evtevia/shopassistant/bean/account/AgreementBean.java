/*
 * Adds nothing to BaseResponse; a parsed reply carries only inherited fields.
 */
package com.evtevia.shopassistant.bean.account;

import com.easy.module.net.BaseResponse;

public class AgreementBean extends BaseResponse {
}
