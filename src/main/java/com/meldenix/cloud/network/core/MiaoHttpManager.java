/*
 * Turns annotated interfaces into HTTP clients through dynamic proxies. init stores the
 * Application and builds four OkHttpClients. create returns a proxy whose HttpHandler reads method
 * annotations (MiaoHttpGet, MiaoHttpPost, MiaoRetry) and parameter annotations (MiaoHttpParam,
 * MiaoHttpHeader, MiaoHttpPath) to build the URL, parameters and headers, then adds fixed headers
 * from UserPreferences. When the last argument is a Callback, it queues an AsyncHttpTask on a
 * five-thread pool; otherwise it calls SyncHttpTask directly and returns its entity. init must run
 * before any proxy method is invoked, because the handler reads the stored Application.
 */
package com.meldenix.cloud.network.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.preferences.UserPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class MiaoHttpManager {

    private Application application;
    /**
     * Fixed pool of five worker threads shared by every proxy; asynchronous calls beyond five in
     * flight wait in its queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * Null until init runs; getHttpClient returns this client, which has the long timeouts and the
     * large connection pool.
     */
    private OkHttpClient client;
    private OkHttpClient clientNoRetry;
    private OkHttpClient clientWeixin;
    private OkHttpClient clientWeibo;

    /**
     * Main-looper handler used to post the no-network toast or the onNoNetwork call to the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Values for the local state in invoke; METHOD_NONE means neither a GET nor a POST annotation
     * was found.
     */
    private final static int METHOD_NONE = 0;
    private final static int METHOD_GET = 1;
    private final static int METHOD_POST = 2;

    /**
     * Result codes compared with MiaoHttpEntity.getCode(); AsyncHttpTask maps 1000 to onResponse,
     * 1001 to onError, 1111 to no callback and every other code to onFailure.
     */
    public static final int STATUS_SUCCESS = 1000;
    public static final int STATUS_FAIL = 1001;
    public static final int STATUS_TIMEOUT = 1002;
    public static final int STATUS_NOT_MANAGER = 1003;
    public static final int STATUS_INVALID_USER_OR_PASSWORD = 1004;
    public static final int STATUS_INVALID_MOBILE = 1007;
    public static final int STATUS_INVALID_EMAIL = 1008;
    public static final int STATUS_5_TIME_IN_ONE_DAY = 1009;
    public static final int STATUS_CODE_1_MIN = 1010;
    public static final int STATUS_USER_EXISTS = 1011;
    public static final int STATUS_COND_1_MAIL = 1013;
    public static final int STATUS_INVALID_CODE = 1014;
    /**
     * STATUS_IMAGE_PROCESS_ERROR below has the same value 1015, so the two cannot both be case
     * labels in one switch.
     */
    public static final int STATUS_FlATTEN_ERROR = 1015;
    public static final int STATUS_COLOR_ERROR = 1016;
    public static final int STATUS_ERROR = 1017;
    public static final int STATUS_NOT_USER = 1018;
    public static final int STATUS_TIME_OUT = 1019;
    public static final int IMG_NO_FOUND = 1020;
    public static final int STATUS_5_MIN_4_TIME = 1023;
    public static final int STATUS_DEVICE_NOT_EXIST = 1024;
    public static final int STATUS_DEVICE_NOT_SAME_AREA = 1025;
    public static final int STATUS_DEVICE_NOT_BIND = 1026;
    public static final int STATUS_NETWORK_FAIL = 1028;//网络请求失败
    public static final int STATUS_CODE_EXPIRED = 1033;
    public static final int STATUS_OLD_PWD_FAIL = 1031;
    public static final int STATUS_EMAIL_BIND_OTHER_USER = 1035;
    public static final int STATUS_MOBILE_BIND_OTHER_USER = 1034;
    public static final int STATUS_PDF_RETURN_CODE = 1039;
    public static final int STATUS_HAS_BINDED_THIRD_PARTY_BY_MOBILE = 1046;
    public static final int STATUS_HAS_NOT_BINDED_THIRD_PARTY_BY_MOBILE = 1047;
    public static final int STATUS_HAS_BINDED_THIRD_PARTY_BY_EMAIL = 1048;
    public static final int STATUS_HAS_NOT_BINDED_THIRD_PARTY_BY_EMAIL = 1049;
    public static final int STATUS_INVALID_THIRD_PARTY = 1050;
    public static final int STATUS_EQUIPMENT_IS_ACTIVED = 1051;
    public static final int STATUS_EQUIPMENT_HAS_ALREADY_REACTIVED = 1052;
    public static final int STATUS_BOOK_OCR_INVALID = 1053;//Ocr图书不可用
    public static final int STATUS_BOOK_INVALID = 1054;//图书不可用
    public static final int STATUS_BOOKS_HANDWRITING_NOTICED = 1055;//笔迹提醒
    public static final int STATUS_BOOKS_HANDWRITING_NOT_NOTICED = 1056;//笔迹无提醒

    public static final int STATUS_BOOK_OCR_HAS_BEEN_USED = 1057; // 该OCR图书已被用户使用过
    public static final int STATUS_THIRD_PARTY_TIME_OUT = 1058;//超过24小时
    public static final int STATUS_BOOK_CODE_INCORRECT = 1070;//兑换码错误
    public static final int STATUS_NAME_IS_SAMED = 1073;//多次设置相同姓名
    public static final int STATUS_SHARED_MEMBER_ADDED = 1080;//已经添加为共享成员
    public static final int STATUS_SHARED_MEMBER_MORE_THAN_THREE = 1081;//添加共同账户超过3人
    public static final int STATUS_SINGLE_LOGIN = 1111;//单址登录专属


    //关于合理化处理提示
    public final static int STATUS_IMAGE_PROCESS_ERROR = 1015; //图片处理错误
    public final static int STATUS_THIS_PEOPLE_IS_USING = 1022;//别人使用

    /**
     * The single instance comes from SingletonHolder, whose class initialization runs once on the
     * first getInstance call, so concurrent first calls see the same object.
     */
    private MiaoHttpManager() {

    }

    private static class SingletonHolder {
        static final MiaoHttpManager instance = new MiaoHttpManager();
    }

    public static MiaoHttpManager getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * 初始化okhttp信息
     */
    public void init(Application application) {
        // The stored Application is read by every proxied call through UserPreferences and the
        // tasks, so this must run before any proxy method is invoked.
        this.application = application;
        // Main client: 60 s connect, 100 s read and 90 s write timeouts, up to 32 idle connections
        // kept for 5 minutes, and OkHttp retries failed connections.
        client = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(100L, TimeUnit.SECONDS)
                .writeTimeout(90L, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES))
                .retryOnConnectionFailure(true).build();
        // Short-timeout client with 20 s connect and read timeouts, OkHttp's default write timeout
        // and no connection retry.
        clientNoRetry = new OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false).build();
        // clientWeixin and clientWeibo use the same settings as clientNoRetry but are separate
        // instances, each with its own connection pool and dispatcher.
        clientWeixin = new OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false).build();
        clientWeibo = new OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false).build();

    }

    /**
     * Builds an SSL socket factory whose trust store holds only the one X.509 certificate read
     * from the named asset, and returns null if any step throws.
     */
    private SSLSocketFactory getCertificates(String crtName) {
        SSLSocketFactory socketFactory = null;
        try {
            //1.获取CertificateFactory
            InputStream isCA = application.getAssets().open(crtName);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            //2.创建KeyStore
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initializes an empty keystore; without it setCertificateEntry throws
            // because the store is not loaded.
            keyStore.load(null);
            keyStore.setCertificateEntry(Integer.toString(0), cf.generateCertificate(isCA));

            if (isCA != null) {
                try {
                    isCA.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //3.创建TrustManager和SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The default trust manager factory, initialized from this one-entry keystore,
            // validates server chains against that certificate alone.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            sslContext.init(null, factory.getTrustManagers(), new SecureRandom());

            socketFactory = sslContext.getSocketFactory();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return socketFactory;
    }


    /**
     * Returns a proxy of the interface whose calls all go to one HttpHandler made for this proxy;
     * the endpoint is prepended to each method's GET or POST path.
     */
    public <T> T create(Class<T> inter, String endpoint, boolean isNotPassport) {
        return (T) Proxy.newProxyInstance(
                inter.getClassLoader(),
                new Class<?>[]{inter},
                new HttpHandler<>(endpoint, isNotPassport));
    }


    /**
     * Turns one interface call into a request: it reads the annotations, fills in the URL,
     * parameters and headers, then runs the call asynchronously or synchronously.
     */
    private class HttpHandler<T> implements InvocationHandler {
        private String endpoint;
        private boolean isNotPassport;

        HttpHandler(String endpoint, boolean isNotPassport) {
            this.endpoint = endpoint;
            this.isNotPassport = isNotPassport;
        }

        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
            // Object methods such as toString and hashCode run on the handler itself, so they
            // never make a request.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, objects);
            }

            // Every request method needs at least the trailing Type argument, so a call without
            // arguments is rejected; checked exceptions thrown here reach callers wrapped in
            // UndeclaredThrowableException unless the interface method declares them.
            if (objects == null || objects.length == 0) {
                throw new Exception("方法参数为空或者规则不正确!");
            }

            // A new instance is made for each call, so names, indexes and values from one call
            // never carry into another.
            final MiaoHttpMethod httpMethod = new MiaoHttpMethod();

            // 最后一个参数是Callback时为异步请求,末尾的Type和Callback不算请求参数
            httpMethod.setIsAsync(objects[objects.length - 1] instanceof Callback);
            // Example: get(@MiaoHttpParam("a") String a, Type t, Callback cb) has three arguments
            // and is async, so the loop below inspects only index 0.
            httpMethod.setNoParamCount(httpMethod.isAsync() ? 2 : 1);
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            for (int i = 0; i < parameterAnnotations.length - httpMethod.getNoParamCount(); i++) {//无用的一个或者两个回掉
                // Only the first annotation of each parameter is read, so each request parameter
                // needs one of the three annotations there; indexes are stored as strings and
                // parsed back when values are read.
                Annotation anno = parameterAnnotations[i][0];
                if (anno instanceof MiaoHttpParam) {
                    httpMethod.getParams().put(((MiaoHttpParam) anno).value(), "" + i);
                } else if (anno instanceof MiaoHttpHeader) {
                    httpMethod.getHeaders().put(((MiaoHttpHeader) anno).value(), "" + i);
                } else if (anno instanceof MiaoHttpPath) {
                    httpMethod.getPaths().put(((MiaoHttpPath) anno).value(), "" + i);
                }
            }

            // If a method carries both GET and POST annotations, whichever the loop meets last
            // decides the method.
            int state = 0;
            boolean isRetry = true;//正常经过有限次数的重试
            Annotation[] methodAnnotations = method.getAnnotations();
            MiaoHttpGet get = null;
            MiaoHttpPost post = null;
            for (Annotation annotation : methodAnnotations) {
                if (annotation.annotationType() == MiaoHttpGet.class) {
                    state = METHOD_GET;
                    get = (MiaoHttpGet) annotation;
                } else if (annotation.annotationType() == MiaoHttpPost.class) {
                    state = METHOD_POST;
                    post = (MiaoHttpPost) annotation;
                } else if (annotation.annotationType() == MiaoRetry.class) {
                    // isRetry stays true unless MiaoRetry(false) is on the method, and it is
                    // passed unchanged to SyncHttpTask.
                    isRetry = ((MiaoRetry) annotation).value();
                }
            }
            if (state == METHOD_NONE) {
                throw new Exception("方法上面说好的注解呢?MiaoGet或者MiaoPost什么的?");
            } else if (state == METHOD_GET) {
                httpMethod.setMethod(MiaoHttpMethod.Method.Get);
                httpMethod.setUrl(endpoint + get.value());
            } else if (state == METHOD_POST) {
                httpMethod.setMethod(MiaoHttpMethod.Method.Post);
                httpMethod.setUrl(endpoint + post.value());
            }

            //在控制台构造日志接口调用信息
            ArrayList<String> logs = new ArrayList<>();
            logs.add("接口url:");
            logs.add(httpMethod.getUrl());
            logs.add("接口方法名称:");
            logs.add(method.getName());
            logs.add("接口参数:");

            String paramsString = "";
            HashMap<String, String> paramsMap = null;
            // GET values are appended URL-encoded, for example a="1", b=null gives "?a=1&b=".
            if (MiaoHttpMethod.Method.Get.equals(httpMethod.getMethod())) {
                //GET请求参数放到URL上
                int index = 1;
                // HashMap iteration order is unspecified, so query parameters may not follow
                // declaration order; each argument must be a String or the cast fails.
                for (Map.Entry<String, String> entry : httpMethod.getParams().entrySet()) {
                    String param = (String) objects[Integer.parseInt(entry.getValue())];
                    param = param == null ? "" : param;
                    logs.add(entry.getKey() + " --> " + param);
                    paramsString += (index == 1 ? "?" : "&") + entry.getKey() + "=" + URLEncoder.encode(param, "UTF-8");
                    index++;
                }
            } else {
                //POST请求参数直接放到HashMap
                paramsMap = new HashMap<>();
                // POST values stay unencoded in paramsMap, and paramsString stays empty, so the
                // final URL gets no query string.
                for (Map.Entry<String, String> entry : httpMethod.getParams().entrySet()) {
                    String param = (String) objects[Integer.parseInt(entry.getValue())];
                    param = param == null ? "" : param;
                    logs.add(entry.getKey() + " --> " + param);
                    paramsMap.put(entry.getKey(), param);
                }
            }
            //路径上的/{}一些变量
            String url = httpMethod.getUrl();
            // Placeholders are replaced after the GET query is built but before it is appended;
            // values are not URL-encoded, and a null argument leaves an empty segment, so
            // "/u/{id}" with null becomes "/u/".
            for (Map.Entry<String, String> entry : httpMethod.getPaths().entrySet()) {
                String param = (String) objects[Integer.parseInt(entry.getValue())];
                param = param == null ? "" : param;
                url = url.replace("{" + entry.getKey() + "}", param);
            }

            //URL最终信息
            httpMethod.setUrl(url + paramsString);

            //方法上注解的Header信息
            if (httpMethod.getHeaders().size() != 0) {
                // The headers map first holds header name to argument index; each put here swaps
                // the index for the argument value under an existing key, which is not a
                // structural change, so the iteration goes on undisturbed.
                for (Map.Entry<String, String> entry : httpMethod.getHeaders().entrySet()) {
                    String param = (String) objects[Integer.parseInt(entry.getValue())];
                    param = param == null ? "" : param;
                    logs.add("header: " + entry.getKey() + " --> " + param);
                    httpMethod.getHeaders().put(entry.getKey(), param);
                }
            }

            UserPreferences preferences = UserPreferences.getInstance(application);

            logs.add("固定Header:");
            // Fixed headers are put after the annotated ones, so an annotated header with the same
            // name is overwritten.
            httpMethod.getHeaders().put("udid", preferences.getIMEI());
            logs.add("udid --> " + preferences.getIMEI());

            httpMethod.getHeaders().put("App-Key", "cloud_global_android");
            logs.add("App-Key --> cloud_global_android");

            httpMethod.getHeaders().put("Api-Build", String.valueOf(AppUtils.getAppVersionCode()));
            logs.add("Api-Build --> " + AppUtils.getAppVersionCode());

            httpMethod.getHeaders().put("App-Bundle", AppUtils.getAppPackageName());
            logs.add("App-Bundle --> " + AppUtils.getAppPackageName());

            // Token, user id and country code are sent only when a user is stored; the token is
            // masked in the log.
            if (preferences.getUser() != null) {
                httpMethod.getHeaders().put("T-ID", preferences.getToken());
                logs.add("T-ID --> ***");

                httpMethod.getHeaders().put("U-ID", preferences.getUserId());
                logs.add("U-ID --> " + preferences.getUserId());

                httpMethod.getHeaders().put("X-COUNTRY-CODE", preferences.getCountryCode());
                logs.add("X-COUNTRY-CODE --> " + preferences.getCountryCode());
            }

            if (httpMethod.isAsync()) {
                //异步任务
                final Callback callback = (Callback) objects[objects.length - 1];

                // Offline async calls return at once: onStart is never called and no task is
                // queued; a CallbackNetwork gets onNoNetwork on the main thread, and any other
                // callback only a toast.
                if (!NetworkUtils.isConnected()) {
                    //没有网络的时候直接回调
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback instanceof CallbackNetwork) {
                                ((CallbackNetwork) callback).onNoNetwork();
                            } else {
                                ToastUtils.showShort(R.string.toast_no_connection_network);
                            }
                        }
                    });
                    return null;
                }
                //有网络开启异步任务
                Type type = (Type) objects[objects.length - 2];
                // onStart runs on the calling thread before the task is queued, so it always comes
                // before the result callback posted by AsyncHttpTask.
                callback.onStart();
                if (MiaoHttpMethod.Method.Get.equals(httpMethod.getMethod())) {
                    executor.execute(new AsyncHttpTask<>(application, httpMethod.getUrl(), type, callback, httpMethod.getHeaders(), logs, isRetry));
                } else {
                    executor.execute(new AsyncHttpTask<>(application, httpMethod.getUrl(), type, paramsMap, callback, httpMethod.getHeaders(), logs, isRetry));
                }
                // Async calls return null, so their interface methods need a void or object return
                // type; a primitive return type would make the proxy throw NullPointerException.
                return null;
            } else {
                //同步任务
                if (!NetworkUtils.isConnected()) {
                    //没有网络的时候直接提示一下
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(R.string.toast_no_connection_network);
                        }
                    });
                    // When offline, synchronous calls throw NoNetworkException after posting the
                    // toast; the interface method must declare it for the caller to receive it
                    // unwrapped.
                    throw new NoNetworkException();
                }

                //有网络开启请求
                Type type = (Type) objects[objects.length - 1];
                // Here the last argument is the Type, and the entity from SyncHttpTask is returned
                // to the caller on the calling thread, so this path blocks.
                if (MiaoHttpMethod.Method.Get.equals(httpMethod.getMethod())) {
                    return SyncHttpTask.getInstance().syncGet(application, httpMethod.getUrl(), type, httpMethod.getHeaders(), logs, isRetry);
                } else {
                    return SyncHttpTask.getInstance().syncPost(application, httpMethod.getUrl(), type, paramsMap, httpMethod.getHeaders(), logs, isRetry);
                }
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    public OkHttpClient getHttpClient() {
        return client;
    }

    /**
     * Package-private, so only classes in this package can reach the no-retry client.
     */
    OkHttpClient getHttpClientNoRetry() {
        return clientNoRetry;
    }

    public OkHttpClient getHttpClientWeixin() {
        return clientWeixin;
    }

    public OkHttpClient getHttpClientWeibo() {
        return clientWeibo;
    }

    /**
     * Result callbacks for async calls: onStart runs on the invoking thread, and the other three
     * run on the main thread through AsyncHttpTask.
     */
    public interface Callback<T> {
        void onStart();

        void onResponse(MiaoHttpEntity<T> entity);

        void onFailure(MiaoHttpEntity<T> entity);

        void onError(Exception e);
    }

    /**
     * Callbacks of this type receive onNoNetwork instead of the toast when an async call finds no
     * connection.
     */
    public interface CallbackNetwork<T> extends Callback<T> {
        void onNoNetwork();
    }

}
