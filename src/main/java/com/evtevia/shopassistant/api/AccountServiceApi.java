/*
 * Static wrappers for account endpoints: password and WeChat login, WeChat binding, QR-code login,
 * password recovery and change, operator profile, logout, the push token and the user agreement.
 * Each method puts its form fields into a string map and passes the HTTP method, URL, result class
 * and map to RxUtils, returning the Observable it gets back. The three login methods wipe the
 * stored login and user info in SpManager before they build the request.
 */
package com.evtevia.shopassistant.api;

import android.os.Build;

import com.easy.module.net.BaseResponse;
import com.evtevia.shopassistant.bean.account.AccountInfoBean;
import com.evtevia.shopassistant.bean.account.AgreementBean;
import com.evtevia.shopassistant.bean.account.ForgetInfoBean;
import com.evtevia.shopassistant.bean.account.LoginBean;
import com.evtevia.shopassistant.bean.account.LoginInitBean;
import com.evtevia.shopassistant.bean.account.SessionBean;
import com.evtevia.shopassistant.utils.SpManager;
import com.lzy.okgo.model.HttpMethod;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>文件描述：账户管理服务api
 */
public class AccountServiceApi {

    public static Observable<LoginInitBean> getLoginInit() {
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/shop/apps/manageapp/manage/account/init", LoginInitBean.class);
    }

    public static Observable<SessionBean> getSessionId() {
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/shop/api/site/account/login/get-sessionid", SessionBean.class);
    }

    /**
     * The wipe happens when this method is called, not when the request completes, so the stored
     * credentials are gone even if the login then fails.
     */
    public static Observable<LoginBean> login(String username, String password) {
        SpManager.clearLoginInfo();
        SpManager.clearUserInfo();
        Map<String, String> map = new HashMap<>();
        map.put("account", username);
        map.put("password", password);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/api/site/account/login/post", LoginBean.class, map);
    }

    /**
     * Same wipe as login; the WeChat authorization code is sent in the "code" field.
     */
    public static Observable<LoginBean> wechatLogin(String authCode) {
        SpManager.clearLoginInfo();
        SpManager.clearUserInfo();
        Map<String, String> map = new HashMap<>();
        map.put("code", authCode);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/apps/manageapp/manage/account/wechat-login", LoginBean.class, map);
    }

    /**
     * Same wipe as login; the union id is sent in the "unionid" field.
     */
    public static Observable<LoginBean> wechatLoginByUnionId(String unionId) {
        SpManager.clearLoginInfo();
        SpManager.clearUserInfo();
        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionId);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/apps/manageapp/manage/account/wechat-login-unionid", LoginBean.class, map);
    }

    public static Observable<BaseResponse> bindWechat(String code, String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("uid", uid);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/apps/manageapp/manage/account/wechat-bind", BaseResponse.class, map);
    }

    /**
     * The session id is sent in the "code" field and the login token in "uid", the same field
     * names that bindWechat uses.
     */
    public static Observable<BaseResponse> scanQrcodeLogin(String sessionId, String loginToken) {
        Map<String, String> map = new HashMap<>();
        map.put("code", sessionId);
        map.put("uid", loginToken);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/apps/manageapp/manage/account/qrcode-scan", BaseResponse.class, map);
    }

    public static Observable<ForgetInfoBean> getForgetInfo() {
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/api/site/account/forget", ForgetInfoBean.class);
    }

    /**
     * @param isMobilePage 是否是手机页面
     */
    public static Observable<BaseResponse> sendForgetCode(String account,
                                                          boolean isMobilePage,
                                                          String sessionId,
                                                          String captchaCode) {
        // The action is always "forget". The type is "mobile" when isMobilePage is true and
        // "email" otherwise, so sendForgetCode(a, true, s, c) sends type=mobile.
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("session_id", sessionId);
        map.put("action", "forget");
        map.put("captcha_code", captchaCode);
        map.put("type", isMobilePage ? "mobile" : "email");
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/api/site/account/verify-code/send", BaseResponse.class, map);
    }

    /**
     * Argument order differs from the field order. mobile is sent as "account" and code as
     * "verify_code", and the answer comes before the question in the signature.
     */
    public static Observable<BaseResponse> verifyForgetCode(String mobile, String code, String type, String answer, String question, String sessionId) {
        Map<String, String> map = new HashMap<>();
        map.put("account", mobile);
        map.put("type", type);
        map.put("verify_code", code);
        map.put("question", question);
        map.put("answer", answer);
        map.put("session_id", sessionId);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/api/site/account/forget/verify-code", BaseResponse.class, map);
    }

    /**
     * Fetches the operator who is currently logged in.
     */
    public static Observable<AccountInfoBean> getAccountInfo() {
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/shop/manage/setting/operator/get-login-user", AccountInfoBean.class);
    }

    public static Observable<BaseResponse> editOperator(String memberId, String name, String contact) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("name", name);
        map.put("contact", contact);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/manage/setting/operator/edit-manager", BaseResponse.class, map);
    }

    public static Observable<BaseResponse> changePassword(String originalPassword, String newPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("original_password", originalPassword);
        map.put("new_password", newPassword);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/api/site/account/change-password", BaseResponse.class, map);
    }

    /**
     * A POST with no form fields; the server identifies the session from the cookie jar set up for
     * OkGo.
     */
    public static Observable<BaseResponse> logout() {
        return RxUtils.request(HttpMethod.POST, "https://www.shop.example/api/site/account/logout", BaseResponse.class);
    }

    /**
     * All eight values are sent unchanged under the same field names as the parameters.
     */
    public static Observable<BaseResponse> submitForgetReset(String session_id, String type, String account, String captcha_code, String verify_code, String question, String answer, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("session_id", session_id);
        map.put("type", type);
        map.put("account", account);
        map.put("captcha_code", captcha_code);
        map.put("verify_code", verify_code);
        map.put("question", question);
        map.put("answer", answer);
        map.put("password", password);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/api/site/account/forget/post", BaseResponse.class, map);
    }

    /**
     * Sends the device brand from Build.BRAND as "app_device" together with the push token.
     */
    public static Observable<BaseResponse> setAppToken(String appToken) {
        Map<String, String> map = new HashMap<>();
        map.put("app_device", Build.BRAND);
        map.put("app_token", appToken);
        return RxUtils.requestWithParams(HttpMethod.POST, "https://www.shop.example/shop/apps/manageapp/manage/token/set", BaseResponse.class, map);
    }

    public static Observable<AgreementBean> getAgreement() {
        return RxUtils.request(HttpMethod.GET, "https://www.shop.example/shop/apps/manageapp/manage/agreement/get", AgreementBean.class);
    }
}
