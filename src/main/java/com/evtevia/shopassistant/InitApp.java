/*
 * Sets up process-wide services when the app process starts and watches activity lifecycles to
 * notice returns from the background. onCreate resets some SpManager keys and then configures
 * logging and crash capture, image loading, the OkGo HTTP client, toasts, push and WeChat. It
 * registers itself for lifecycle callbacks last. A single Pusher is shared through getPusher and
 * created on first use. activityCount and foreground together track whether any activity is
 * started. When an activity starts while foreground is false, checkUpdate asks the server for a
 * newer version.
 */
package com.evtevia.shopassistant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.target.ViewTarget;
import com.easy.module.image.GlideImageLoaderStrategy;
import com.easy.module.image.ImageLoader;
import com.evtevia.shopassistant.api.ShopAssistantCookieStore;
import com.evtevia.shopassistant.api.SimpleNetObserver;
import com.evtevia.shopassistant.api.shop.ShopServiceApi;
import com.evtevia.shopassistant.bean.store.RemoteVersionData;
import com.evtevia.shopassistant.push.base.Pusher;
import com.evtevia.shopassistant.push.base.PusherFactory;
import com.evtevia.shopassistant.utils.MyStringUtils;
import com.evtevia.shopassistant.utils.PromptManager;
import com.evtevia.shopassistant.utils.SpManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

public class InitApp extends Application implements Application.ActivityLifecycleCallbacks {

    public static Pusher pusher;

    /**
     * Number of activities started but not yet stopped. When A opens B, A's start gives 1, B's
     * start gives 2 and A's stop gives 1, so the app never counts as backgrounded.
     */
    private int activityCount = 0;

    /**
     * Starts true, so the first launch does not run checkUpdate; only a start after every activity
     * has stopped does.
     */
    private boolean foreground = true;

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initLogAndCrash, which reads the external cache dir through it.
        appContext = getApplicationContext();
        SpManager.putBoolean("update_hint", false);
        initLogAndCrash();
        initImageLoader();
        initHttpClient();
        initToasty();
        initPush();
        initWeChat();
        // Both keys are emptied on every process start.
        SpManager.putString("goodsKey","");
        SpManager.putString("goods_cate_ids","");
        registerActivityLifecycleCallbacks(this);
    }

    private void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Logs full request and response bodies under the tag "http" at INFO level.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("http");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        //超时时间设置
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS);   //全局的连接超时时间

        // Cookies go through ShopAssistantCookieStore, wrapped in OkGo's CookieJarImpl, so the
        // session cookie is reused by every OkGo request.
        builder.cookieJar(new CookieJarImpl(new ShopAssistantCookieStore(this)));            //自定义的cookie存储

        //配置https的域名匹配规则
        builder.hostnameVerifier((hostname, session) -> isHostnameVerified(hostname, session));

        //自定义OkHttp
        OkGo.getInstance().init(this) //必须调用初始化
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)  //全局统一缓存模式
                .setCacheTime(-1)                            //全局统一缓存时间，永不过期
                .setRetryCount(3);                           //失败重试次数
    }

    private void initToasty() {
        Toasty.Config.getInstance()
                .setInfoColor(ContextCompat.getColor(this, R.color.toasty_info))
                .apply();
    }

    @SuppressLint("MissingPermission")
    private void initLogAndCrash() {
        Utils.init(this);
        LogUtils.getConfig()
                .setGlobalTag("shopapp")
                .setLogHeadSwitch(true)
                .setBorderSwitch(true);

        // Crash reports are written to a "crash" folder in the external cache dir, and each one is
        // also passed to logCrash, which logs its text.
        CrashUtils.init(new File(appContext.getExternalCacheDir(), "crash"),
                crashInfo -> logCrash(crashInfo.toString(), crashInfo.getThrowable()));
        SpManager.init();
    }

    private static void logCrash(String crashInfo, Throwable throwable) {
        LogUtils.e("escrash:" + crashInfo);
    }

    private void initImageLoader() {
        // Must run before Glide loads into any view, so that Glide keeps its request under this id
        // rather than the view's plain tag.
        ViewTarget.setTagId(R.id.glide_tag);
        ImageLoader.getInstance().setStrategy(new GlideImageLoaderStrategy(this));
    }

    private void initPush() {
        getPusher().register(this);
        // Binding happens only when a user id is stored. It is posted 30 seconds later on the
        // handler of the thread running onCreate.
        if (!MyStringUtils.isEmpty(SpManager.getUserId())) {
            // 延迟绑定账号
            new Handler().postDelayed(this::bindPushAccount, 30000);
        }
    }

    private void bindPushAccount() {
        getPusher().bindAccount(this, null);
    }

    /**
     * Created on the first call and then returned by every later call, including those from
     * initPush and bindPushAccount.
     */
    public static Pusher getPusher(){
        if(pusher == null){
            pusher = PusherFactory.create();
        }
        return pusher;
    }

    private void initWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        // Runs only on the change from background to foreground, not on every activity start.
        if (!foreground) {
            foreground = true;
            checkUpdate(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Once the count reaches 0, the next onActivityStarted treats the app as returning from
        // the background.
        activityCount -= 1;
        if (!hasStartedActivities()) {
            foreground = false;
        }
    }

    private boolean hasStartedActivities() {
        return activityCount > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Skipped while update_hint is true; onCreate sets it to false. The dialog appears only when
     * the server reports a version above 2, and false is passed as its third argument.
     */
    private void checkUpdate(Activity activity) {
        if (!SpManager.getBoolean("update_hint")) {
            ShopServiceApi.checkAppUpdate()
                    .subscribe(new SimpleNetObserver<RemoteVersionData>() {
                        @Override
                        public void onSuccess(RemoteVersionData data) {
                            if (data.getVersion() > 2) {
                                PromptManager.showUpdateDialog(activity, data.getFile(), false);
                            }
                        }
                    });
        }
    }

    /**
     * Delegates to the platform's default verifier, which matches the hostname against the server
     * certificate.
     */
    private static boolean isHostnameVerified(String hostname, SSLSession session) { //主机名验证
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
