/*
 * Checks that each AccountServiceApi call builds the expected request: the Observable it returns
 * goes to the inherited send, and the result is compared with one line of method, path and
 * parameters. The expected strings list parameters in key order, so they do not follow the order
 * of the method arguments. The login test also checks SpManager state, which login changes as soon
 * as it is called rather than when its request is sent.
 */
package com.evtevia.shopassistant.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtevia.shopassistant.Config;
import com.evtevia.shopassistant.ShopServerTest;
import com.evtevia.shopassistant.utils.SpManager;

import io.reactivex.Observable;

import org.junit.Test;

public class AccountServiceApiTest extends ShopServerTest {

    @Test
    public void loginPageData() throws Exception {
        assertEquals("GET /shop/apps/manageapp/manage/account/init", send(AccountServiceApi.getLoginInit()));
        assertEquals("GET /shop/api/site/account/login/get-sessionid", send(AccountServiceApi.getSessionId()));
        assertEquals("GET /shop/apps/manageapp/manage/agreement/get", send(AccountServiceApi.getAgreement()));
    }

    @Test
    public void loginClearsStoredLoginFirst() throws Exception {
        SpManager.putString("token", "t1");
        SpManager.putString("user_id", "12");
        SpManager.putBoolean("is_store_account", true);
        // The Observable is only built here and sent later, so the three checks below show that
        // login wipes the stored token, user id and store flag at call time, before any request
        // goes out.
        Observable<?> login = AccountServiceApi.login("ann", "secret");

        assertEquals("", SpManager.getToken());
        assertEquals("", SpManager.getUserId());
        assertFalse(SpManager.isStoreAccount());
        // Login posts to /api/site/account/login/post, without the /shop prefix that the init and
        // session-id paths above carry.
        assertEquals("POST /api/site/account/login/post account=ann&password=secret", send(login));
    }

    @Test
    public void wechat() throws Exception {
        assertEquals("POST /shop/apps/manageapp/manage/account/wechat-login code=c1",
                send(AccountServiceApi.wechatLogin("c1")));
        assertEquals("POST /shop/apps/manageapp/manage/account/wechat-login-unionid unionid=u1",
                send(AccountServiceApi.wechatLoginByUnionId("u1")));
        assertEquals("POST /shop/apps/manageapp/manage/account/wechat-bind code=c2&uid=9",
                send(AccountServiceApi.bindWechat("c2", "9")));
    }

    @Test
    public void qrcodeLogin() throws Exception {
        assertEquals("POST /shop/apps/manageapp/manage/account/qrcode-scan code=s1&uid=lt",
                send(AccountServiceApi.scanQrcodeLogin("s1", "lt")));
    }

    @Test
    public void forgottenPassword() throws Exception {
        // Stored first because the captcha URL below is expected to carry this stored s1 as its
        // session-id value.
        SpManager.putString("session_id", "s1");
        assertEquals("GET /api/site/account/forget", send(AccountServiceApi.getForgetInfo()));
        // Only the prefix is compared, since the test does not fix the value that follows time=.
        assertTrue(Config.getCaptchaUrl().startsWith("https://www.shop.example/utility/captcha/get?type=forget"
                + "&client-type=assistant&width=130&height=50&session-id=s1&time="));
        // The boolean picks the channel: true sends type=mobile and false sends type=email, with
        // the same account, session and captcha values.
        assertEquals("POST /api/site/account/verify-code/send account=138&action=forget&captcha_code=x7&session_id=s1&type=mobile",
                send(AccountServiceApi.sendForgetCode("138", true, "s1", "x7")));
        assertEquals("POST /api/site/account/verify-code/send account=a@b.c&action=forget&captcha_code=x7&session_id=s1&type=email",
                send(AccountServiceApi.sendForgetCode("a@b.c", false, "s1", "x7")));
        // Arguments run account, verify code, type, answer, question, session id; for example 4321
        // lands in verify_code and blue in answer.
        assertEquals("POST /api/site/account/forget/verify-code account=138&answer=blue&question=colour&session_id=s1&type=mobile&verify_code=4321",
                send(AccountServiceApi.verifyForgetCode("138", "4321", "mobile", "blue", "colour", "s1")));
        // Unlike verifyForgetCode, submitForgetReset takes the session id first, then type,
        // account, captcha, verify code, question and answer, with the new password last.
        assertEquals("POST /api/site/account/forget/post account=138&answer=blue&captcha_code=x7&password=new"
                        + "&question=colour&session_id=s1&type=mobile&verify_code=4321",
                send(AccountServiceApi.submitForgetReset("s1", "mobile", "138", "x7", "4321", "colour", "blue", "new")));
    }

    @Test
    public void operatorAccount() throws Exception {
        assertEquals("GET /shop/manage/setting/operator/get-login-user", send(AccountServiceApi.getAccountInfo()));
        // editOperator's arguments map to member_id, name and contact, in that order.
        assertEquals("POST /shop/manage/setting/operator/edit-manager contact=138&member_id=5&name=Ann",
                send(AccountServiceApi.editOperator("5", "Ann", "138")));
        // changePassword takes the old password first: o becomes original_password and n becomes
        // new_password.
        assertEquals("POST /api/site/account/change-password new_password=n&original_password=o",
                send(AccountServiceApi.changePassword("o", "n")));
    }

    @Test
    public void logout() throws Exception {
        assertEquals("POST /api/site/account/logout", send(AccountServiceApi.logout()));
    }
}
