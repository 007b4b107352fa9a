/*
 * Turns annotated interface methods into HTTP calls through a dynamic proxy. init must run first:
 * it stores the Application and builds two OkHttp clients, a default one with connection retry and
 * the token interceptor, and a second one with neither. create wraps an interface in an
 * HttpHandler. On each call, its invoke reads the parameter and method annotations and assembles
 * the URL, query or form values and headers. It then either queues an AsyncHttpTaskStarry on the
 * five-thread pool, when the last argument is a Callback, or runs SyncHttpTaskStarry on the
 * calling thread. No-network toasts and the no-network callback are posted to the main thread
 * through the shared Handler.
 */
package com.meldenix.cloud.ui.starry.network;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.starry.meeting.network.core.interceptor.TokenInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One lazily built instance; its executor, handler and clients are shared by every proxy that
 * create returns.
 */
@SuppressWarnings("unchecked")
public class StarryHttpManager {
    // 声明错误码 -->
    public static final int STATUS_SUCCESS = 1000; // 成功
    public static final int STATUS_FAIL = 1001; // 失败
    /**
     * SyncHttpTaskStarry.syncGet treats this code as a stale token: it reloads the token from
     * preferences and resends the request once.
     */
    public static final int STATUS_TIMEOUT = 1002;
    public static final int STATUS_NOT_MANAGER = 1003; // 默认已经登录，判断是否是管理员
    public static final int STATUS_INVALID_USER_OR_PASSWORD = 1004; // 无效的用户名或密码
    public static final int STATUS_INVALID_MOBILE = 1007; // 手机号格式错误
    public static final int STATUS_INVALID_EMAIL = 1008; // 无效的邮箱
    public static final int STATUS_5_TIME_IN_ONE_DAY = 1009;
    public static final int STATUS_CODE_1_MIN = 1010; // 验证码一分钟内只能申请一次
    public static final int STATUS_USER_EXISTS = 1011; // 用户已经存在
    public static final int STATUS_COND_1_MAIL = 1013; // 一分钟只能申请一次
    public static final int STATUS_INVALID_CODE = 1014; // 无效的验证码
    public static final int STATUS_IMAGE_PROCESS_ERROR = 1015; // 图片处理错误
    public static final int STATUS_FlATTEN_ERROR = 1015; // 平展错误
    public static final int STATUS_COLOR_ERROR = 1016; // 颜色错误
    public static final int STATUS_ERROR = 1017; // 错误
    public static final int STATUS_NOT_USER = 1018; // 用户错误
    public static final int STATUS_TIME_OUT = 1019; // 超时
    public static final int IMG_NO_FOUND = 1020; //图片不存在或没有修正的图片
    public static final int STATUS_THIS_PEOPLE_IS_USING = 1022; // 这个图片其他的人正在编辑
    public static final int STATUS_5_MIN_4_TIME = 1023; // 设备5min申请连续4次
    public static final int STATUS_DEVICE_NOT_EXIST = 1024; //设备不存在
    public static final int STATUS_DEVICE_NOT_SAME_AREA = 1025; //不相同的地区
    public static final int STATUS_DEVICE_NOT_BIND = 1026; //设备未被绑定
    public static final int STATUS_NETWORK_FAIL = 1028;
    /**
     * When syncGet receives this code, it logs the user out and shows the single-login popup.
     */
    public static final int STATUS_SINGLE_LOGIN = 1111; //单点登录

    public static final int STATUS_OLD_PWD_FAIL = 1031; //旧密码错误
    public static final int STATUS_CODE_EXPIRED = 1033; //验证码过期或无效
    public static final int STATUS_MOBILE_BIND_OTHER_USER = 1034; //手机号已被其他用户绑定
    public static final int STATUS_EMAIL_BIND_OTHER_USER = 1035;  //邮箱已被其他用户绑定
    public static final int STATUS_PDF_RETURN_CODE = 1039;

    public static final int STATUS_HAS_BINDED_THIRD_PARTY_BY_MOBILE = 1046;      //该账户已绑定至另一个第三方平台，如需绑定当前所选平台，请先解除绑定
    public static final int STATUS_HAS_NOT_BINDED_THIRD_PARTY_BY_MOBILE = 1047;      //手机号未绑定第三方
    public static final int STATUS_HAS_BINDED_THIRD_PARTY_BY_EMAIL = 1048;     //该账户已绑定至另一个第三方平台，如需绑定当前所选平台，请先解除绑定
    public static final int STATUS_HAS_NOT_BINDED_THIRD_PARTY_BY_EMAIL = 1049;  //邮箱未绑定第三方
    public static final int STATUS_INVALID_THIRD_PARTY = 1050;  //无效第三方

    public static final int STATUS_EQUIPMENT_IS_ACTIVED = 1051;  //设备已激活
    public static final int STATUS_EQUIPMENT_HAS_ALREADY_REACTIVED = 1052;  //设备已重新激活
    public static final int STATUS_BOOK_OCR_INVALID = 1053;  //OCR校验码无效
    public static final int STATUS_BOOK_INVALID = 1054;  //作业OCR校验码无效
    public static final int STATUS_BOOKS_HANDWRITING_NOTICED = 1055;
    public static final int STATUS_BOOKS_HANDWRITING_NOT_NOTICED = 1056;
    public static final int STATUS_BOOK_OCR_HAS_BEEN_USED = 1057;  //OCR已被使用
    public static final int STATUS_BOOK_CODE_INCORRECT = 1070;  //校验码不正确，请检查是否输入正确
    public static final int STATUS_THIRD_PARTY_TIME_OUT = 1058;

    public static final int STATUS_NAME_IS_SAMED = 1073;  //姓名重复

    public static final int STATUS_SHARED_MEMBER_ADDED = 1080;
    public static final int STATUS_SHARED_MEMBER_MORE_THAN_THREE = 1081;    //共享成员已达上限

    // <-- 声明错误码 end

    // 请求类型
    private static final int METHOD_NONE = 0;
    /**
     * These values are only used inside invoke to record which of MiaoHttpGet or MiaoHttpPost was
     * found; METHOD_NONE left there makes the call throw.
     */
    private static final int METHOD_GET = 1;
    private static final int METHOD_POST = 2;

    /**
     * Passing an implementation as the last argument of a service method makes the call
     * asynchronous. When there is no network, none of these methods is called, because invoke
     * returns before onStart.
     */
    public interface Callback<T> {
        /*
         * 请求开始前的准备工作在这里
         */
        void onStart();

        /*
         * 请求执行成功
         */
        void onResponse(StarryHttpEntity<T> response);

        /*
         * 请求执行失败
         */
        void onFailure(StarryHttpEntity<T> response);

        /*
         * 请求执行出错
         */
        void onError(Exception e);
    }

    /**
     * onNoNetwork runs on the main thread right after the no-connection toast, and only when the
     * callback implements this subinterface.
     */
    public interface CallbackNetwork<T> extends Callback<T> {
        /*
         * 无网络状态
         */
        void onNoNetwork();
    }

    /**
     * The JVM initialises this holder class on the first getInstance call, so the instance is
     * created lazily and only once, without explicit locking.
     */
    private static class SingletonHolder {
        private static final StarryHttpManager instance = new StarryHttpManager();
    }

    /**
     * A fixed pool of five threads; further async requests wait in the pool's queue until a thread
     * is free.
     */
    private ExecutorService executor;
    private Handler handler;
    private Application application;
    /**
     * Both clients stay null until init runs; SyncHttpTaskStarry reads them through the getters on
     * every request, so a later init takes effect at once.
     */
    private OkHttpClient client;
    private OkHttpClient clientNoRetry;

    //默认 5个线程
    private StarryHttpManager() {
        executor = Executors.newFixedThreadPool(5);
        handler = new Handler(Looper.getMainLooper());
    }

    //默认单例
    public static StarryHttpManager getInstance() {
        return SingletonHolder.instance;
    }

    //获取OkHttpClient
    public OkHttpClient getHttpClient() {
        return client;
    }

    //获取不重试的OkHttpClient
    OkHttpClient getHttpClientNoRetry() {
        return clientNoRetry;
    }

    //初始化
    public void init(Application application) {
        this.application = application;
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS) //请求连接时间
                .readTimeout(20, TimeUnit.SECONDS) //数据返回时间
                .retryOnConnectionFailure(true)
                .addInterceptor(new TokenInterceptor()) //添加token拦截器
                .build();
        clientNoRetry = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS) //请求连接时间
                .readTimeout(20, TimeUnit.SECONDS) //数据返回时间
                .retryOnConnectionFailure(false)
                .build();
    }

    /**
     * 生产一个请求接口的创建类，服务不会立即执行任务，采用懒加载的方式，IOC原则
     *
     * @param serviceClazz 接口类
     * @param <T>          接口类型
     * @return 接口对象
     */
    public <T> T create(Class<T> serviceClazz, String retrofitUrl, boolean retry) {
        // Nothing is sent here; each proxy keeps only the base URL, and every call builds its
        // request anew. retrofitUrl is joined to each annotation path by plain concatenation, so
        // the separating slash must come from one of them.
        return (T) Proxy.newProxyInstance(serviceClazz.getClassLoader(), new Class[]{serviceClazz},
                new HttpHandler<T>(retrofitUrl));
    }

    /**
     * 接口类文件-->> 创建一个这个接口真正的实现类对象
     */
    private class HttpHandler<T> implements InvocationHandler {
        private String endpoint;

        HttpHandler(String endpoint) {
            this.endpoint = endpoint;
        }

        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
            // Methods such as toString or hashCode run on the handler itself instead of being
            // turned into requests.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, objects);
            }

            //此时objects参数就应该不为空才对
            if (objects == null || objects.length == 0) {
                // Every service method needs at least its trailing return-type argument, so a call
                // with no arguments fails here.
                throw new Exception("方法参数为空或者规则不正确!");
            }

            //局部真正的的实现
            //先获得方法上面的注解类型
            StarryHttpMethod httpMethod = new StarryHttpMethod();
            // The last argument decides the mode. A Callback means async, and the argument before
            // it is the return type; otherwise, the last argument itself is the return type.
            httpMethod.setIsAsync(objects[objects.length - 1] instanceof Callback);
            // This is the number of trailing arguments that are not request values. For
            // getNettyUrl(uID, NettyModelStarry.class, callback) it is 2, so only index 0 is
            // scanned below.
            httpMethod.setNoParamCount(httpMethod.isAsync() ? 2 : 1); //前面都是参数 最后一个是回调 或者返回值

            //获取所有的参数上面的注解
            Annotation[][] parameterTypeAndAnnotations = method.getParameterAnnotations();

            //朝参数里面添加参数
            MiaoHttpParam param;
            MiaoHttpHeader header;
            MiaoHttpPath path;
            // Only the first annotation of each leading parameter is read, so each one must carry
            // at least one annotation or the [0] index throws. Parameters annotated with anything
            // else are ignored. The maps store the argument index as a string, for example "0",
            // which is resolved later.
            for (int i = 0; i < parameterTypeAndAnnotations.length - httpMethod.getNoParamCount(); i++) {
                Annotation annotation = parameterTypeAndAnnotations[i][0];
                //就是咱们自定义的注解
                if (annotation instanceof MiaoHttpParam) { //如果存在Param注解
                    //获取Param注解的内容
                    param = (MiaoHttpParam) annotation;
                    //注意一点，这里只放了这个名字参数的位置
                    httpMethod.getParams().put(param.value(), "" + i);
                } else if (annotation instanceof MiaoHttpHeader) { //存在Header注解
                    //获取Header注解的内容
                    header = (MiaoHttpHeader) annotation;
                    //注意一点，这里只放了这个名字参数的位置
                    httpMethod.getHeaders().put(header.value(), "" + i);
                } else if (annotation instanceof MiaoHttpPath) { //存在Path注解
                    //获取Path注解的内容
                    path = (MiaoHttpPath) annotation;
                    //注意一点，这里只放了这个名字参数的位置
                    httpMethod.getPaths().put(path.value(), "" + i);
                }
            }

            //此时我们就知道 参数和参数值的对应的位置了，接下来就要找方法上面的注解
            Annotation[] annotations = method.getAnnotations();
            // Requests retry unless the method carries MiaoRetry(false); this flag picks between
            // the two clients.
            int httpMethodType = METHOD_NONE;
            MiaoHttpGet httpGet = null;
            MiaoHttpPost httpPost = null;
            MiaoRetry miaoRetry = null;
            boolean retry = true;
            // If a method carries both MiaoHttpGet and MiaoHttpPost, whichever comes later in the
            // array from getAnnotations wins.
            for (Annotation annotation : annotations) {
                Class<? extends Annotation> aClass = annotation.annotationType();
                if (aClass == MiaoHttpGet.class) {
                    httpGet = (MiaoHttpGet) annotation;
                    httpMethodType = METHOD_GET;
                } else if (aClass == MiaoHttpPost.class) {
                    httpPost = (MiaoHttpPost) annotation;
                    httpMethodType = METHOD_POST;
                } else if (aClass == MiaoRetry.class) {
                    miaoRetry = (MiaoRetry) annotation;
                    retry = miaoRetry.value();
                }
            }

            switch (httpMethodType) {
                case METHOD_NONE:
                    throw new Exception("方法上面说好的注解呢?MiaoGet或者MiaoPost什么的?");
                case METHOD_GET:
                    httpMethod.setMethod(StarryHttpMethod.Method.Get);
                    // Placeholders such as {id} are still in the URL here; they are replaced after
                    // the parameters are collected.
                    httpMethod.setUrl(endpoint + httpGet.value());
                    break;
                case METHOD_POST:
                    httpMethod.setMethod(StarryHttpMethod.Method.Post);
                    httpMethod.setUrl(endpoint + httpPost.value());
                    break;
            }

            //准备打印的数据
            final ArrayList<String> logArray = new ArrayList<>();
            logArray.add("接口url:");
            logArray.add(httpMethod.getUrl());
            logArray.add("接口方法名称:");
            logArray.add(method.getName());


            //获取到前面所有的参数了 --> 接着就是组合我们的参数获得我们的url （这里先坐 GET）
            logArray.add("接口参数:");
            String httpParams = "";
            HashMap<String, String> mapParams = null;
            if (StarryHttpMethod.Method.Get.equals(httpMethod.getMethod())) {
                //获取请求参数
                boolean first = true;
                // HashMap order sets the order of the query parameters. Values are appended
                // URL-encoded, e.g. u_id "7" yields "?u_id=7", and a second pair adds
                // "&k=v".
                for (Map.Entry<String, String> entry : httpMethod.getParams().entrySet()) {
                    // Each value must be a String, or this cast throws ClassCastException out of
                    // invoke. A null value becomes empty, giving for example "?u_id=".
                    String paramsValue = (String) objects[Integer.parseInt(entry.getValue())];
                    String apiValue = paramsValue != null ? paramsValue : "";
                    logArray.add(entry.getKey() + " --> " + apiValue);
                    //第一个参数采用 ?值 而不是&值
                    httpParams += ((first ? "?" : "&") + entry.getKey() + "=" + Uri.encode(apiValue));
                    first = false;
                }
            } else {
                //post获取请求参数
                mapParams = new HashMap<>();
                for (Map.Entry<String, String> entry : httpMethod.getParams().entrySet()) {
                    String paramsValue = (String) objects[Integer.parseInt(entry.getValue())];
                    String apiValue = paramsValue != null ? paramsValue : "";
                    logArray.add(entry.getKey() + " --> " + apiValue);
                    mapParams.put(entry.getKey(), apiValue);
                }
            }

            // Each "{name}" placeholder is replaced with its argument, everywhere it occurs,
            // before the query is appended, so query values are never substituted. For example,
            // ".../{id}" with id "42" becomes ".../42". A placeholder with no matching parameter
            // stays in the URL as written.
            String paramUrl = httpMethod.getUrl();
            for (Map.Entry<String, String> entry : httpMethod.getPaths().entrySet()) {
                String paramsValue = (String) objects[Integer.parseInt(entry.getValue())];
                String apiValue = paramsValue != null ? paramsValue : "";
                paramUrl = paramUrl.replace("{" + entry.getKey() + "}", apiValue);
            }
            httpMethod.setUrl(paramUrl + httpParams);

            //准备头部Header参数配置
            if (httpMethod.getHeaders().size() != 0) {
                // The map still holds argument indexes here. Putting a value for an existing key
                // overwrites the index without a structural change to the HashMap, so writing
                // while iterating does not throw ConcurrentModificationException.
                for (Map.Entry<String, String> entry : httpMethod.getHeaders().entrySet()) {
                    String paramsValue = (String) objects[Integer.parseInt(entry.getValue())];
                    String headerValue = paramsValue != null ? paramsValue : "";
                    logArray.add("header: " + entry.getKey() + " --> " + headerValue);
                    httpMethod.getHeaders().put(entry.getKey(), headerValue);
                }
            }

            //必要参数
            UserPreferences preferences = UserPreferences.getInstance(application);
            logArray.add("固定Header:");
            // The fixed headers are put after the annotated ones, so an annotated header with one
            // of these names is overwritten.
            httpMethod.getHeaders().put("udid", preferences.getIMEI());
            logArray.add("udid --> " + preferences.getIMEI());
            httpMethod.getHeaders().put("App-Key", "cloud_global_android");
            logArray.add("App-Key --> cloud_global_android");
            httpMethod.getHeaders().put("Api-Build", String.valueOf(AppUtils.getAppVersionCode()));
            logArray.add("Api-Build --> " + AppUtils.getAppVersionCode());
            httpMethod.getHeaders().put("App-Bundle", AppUtils.getAppPackageName());
            logArray.add("App-Bundle --> " + AppUtils.getAppPackageName());
            // The token, user id and country headers are sent only while a user is stored in
            // preferences.
            if (preferences.getUser() != null) {
                httpMethod.getHeaders().put("T-ID", preferences.getToken());
                //token不写入日志
                logArray.add("T-ID --> ***");
                httpMethod.getHeaders().put("U-ID", preferences.getUserId());
                logArray.add("U-ID --> " + preferences.getUserId());
                httpMethod.getHeaders().put("X-COUNTRY-CODE", preferences.getCountryCode());
                logArray.add("X-COUNTRY-CODE --> " + preferences.getCountryCode());
            }

            //同步和异步
            if (httpMethod.isAsync()) {
                final Callback callback = (Callback) objects[objects.length - 1];

                // The connectivity check comes before onStart, so a call without a network never
                // reaches the callback except through onNoNetwork. The null return matches a void
                // service method.
                if (!NetworkUtils.isConnected()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(R.string.toast_no_connection_network);
                            if (callback instanceof CallbackNetwork) {
                                ((CallbackNetwork) callback).onNoNetwork();
                            }
                        }
                    });
                    return null;
                }

                // In async mode, the return type sits just before the callback; any other object
                // there makes this cast throw.
                Type returnType = (Type) objects[objects.length - 2];
                // onStart runs on the invoking thread, before the task is queued on the pool.
                callback.onStart();
                if (StarryHttpMethod.Method.Get.equals(httpMethod.getMethod())) {
                    // The GET constructor takes no form map, because the query is already in the
                    // URL.
                    executor.execute(new AsyncHttpTaskStarry(application, httpMethod.getUrl(), returnType, callback, httpMethod.getHeaders(), logArray, retry));
                } else {
                    executor.execute(new AsyncHttpTaskStarry(application, httpMethod.getUrl(), returnType, mapParams, callback, httpMethod.getHeaders(), logArray, retry));
                }
                return null;
            }

            // Synchronous callers get no callback, so they learn of the missing network from
            // NoNetworkException after the toast is posted.
            if (!NetworkUtils.isConnected()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.toast_no_connection_network);
                    }
                });
                throw new NoNetworkException();
            }

            //同步
            Object result = null;
            //返回值的类型
            Type returnType = (Type) objects[objects.length - 1];
            // This call blocks the calling thread until a reply arrives or the 20-second client
            // timeouts expire.
            if (StarryHttpMethod.Method.Get.equals(httpMethod.getMethod())) {
                result = SyncHttpTaskStarry.getInstance().syncGet(application, httpMethod.getUrl(), returnType,
                        httpMethod.getHeaders(), logArray, retry);
            } else {
                result = SyncHttpTaskStarry.getInstance().syncPost(application, httpMethod.getUrl(), returnType,
                        mapParams, httpMethod.getHeaders(), logArray, retry);
            }
            // The result is null when the HTTP status was not successful or when
            // SyncHttpTaskStarry caught an exception.
            return result;
        }
    }
}
