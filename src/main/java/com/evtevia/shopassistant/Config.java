/*
 * Holds request settings: a token read from SpManager once, when the ApiConfig interface is first
 * loaded, and a captcha image URL built fresh on each call.
 */
package com.evtevia.shopassistant;

import com.evtevia.shopassistant.utils.SpManager;

/**
 * <p>文件描述：网络接口定义<p>
 */
public class Config {

    public interface ApiConfig{

        /**
         * 标记令牌
         */
        String token = SpManager.getToken();
    }

    /**
     * Appends the stored session id and the current time in milliseconds, so two calls a moment
     * apart give different URLs.
     */
    public static String getCaptchaUrl() {
        return "https://www.shop.example/utility/captcha/get?type=forget&client-type=assistant&width=130&height=50&session-id="
                + SpManager.getSessionId() + "&time=" + System.currentTimeMillis();
    }
}
