/*
 * Turns calls on an annotated interface into HTTP requests. create wraps the interface in a
 * dynamic proxy whose HttpHandler reads the GET or POST annotation for the relative URL, and the
 * parameter annotations for params, headers, path placeholders and body, then fills them from the
 * call's arguments. The arguments must end with a Type for parsing the response, followed by a
 * Callback when the call is asynchronous. Synchronous calls run SyncHttpTask on the caller's
 * thread and return its entity; asynchronous ones queue an AsyncHttpTask on a shared pool and
 * return null. Both tasks reach the one lazily built OkHttpClient through getInstance.
 */
package com.meldenix.cloud.ui.starry.meeting.network;

import com.meldenix.cloud.ui.starry.meeting.network.core.AsyncHttpTask;
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpBody;
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpEntity;
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpGet;
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpHeader;
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpMethod;
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpParam;
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpPath;
import com.meldenix.cloud.ui.starry.meeting.network.core.MiaoHttpPost;
import com.meldenix.cloud.ui.starry.meeting.network.core.SyncHttpTask;
import com.meldenix.cloud.ui.starry.meeting.network.core.interceptor.CommonParamInterceptor;
import com.meldenix.cloud.ui.starry.meeting.network.core.interceptor.LoggingInterceptor;
import com.meldenix.cloud.ui.starry.meeting.network.core.interceptor.TokenInterceptor;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MiaoHttpManager {
    /**
     * Result codes read from MiaoHttpEntity.getCode(); AsyncHttpTask switches on the first three
     * to choose which Callback method runs.
     */
    public static final int STATUS_SUCCESS = 1000;
    public static final int STATUS_FAIL = 1001;
    public static final int STATUS_TIMEOUT = 1002;
    public static final int STATUS_NOT_MANAGER = 1003;

    /**
     * Stays null until init or the first getHttpClient call builds it; calling init again replaces
     * it with a new client.
     */
    private OkHttpClient client;
    /**
     * Local markers for which method annotation invoke found; when a method has both GET and POST,
     * whichever comes later in getAnnotations decides.
     */
    private static final int METHOD_NONE = 0;
    private static final int METHOD_GET = 1;
    private static final int METHOD_POST = 2;
    /**
     * Five worker threads run asynchronous requests; a sixth concurrent call waits in the pool's
     * queue until one of them finishes.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    private MiaoHttpManager() {

    }

    public static MiaoHttpManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, and class
     * initialisation guards that creation against races.
     */
    private static class SingletonHolder {
        static final MiaoHttpManager instance = new MiaoHttpManager();
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so the logging interceptor
     * sees the request after the token and common-parameter interceptors have changed it.
     */
    public void init() {
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS) // 连接超时为60s
                .readTimeout(60, TimeUnit.SECONDS) // 读取超时为60s
                .retryOnConnectionFailure(true) //连接错误重试
                .addInterceptor(new TokenInterceptor()) //token处理
                .addInterceptor(new CommonParamInterceptor()) //通用请求参数处理
                .addInterceptor(new LoggingInterceptor()) //日志拦截
                .build();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service, String baseUrl) {
        // Every create call builds a fresh handler bound to baseUrl. The request URL is plain
        // concatenation, so base "x/api" with "/user/{id}" yields "x/api/user/{id}", and the slash
        // must come from one of the two.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new HttpHandler<T>(baseUrl));
    }

    @SuppressWarnings("SynchronizeOnNonFinalField")
    public OkHttpClient getHttpClient() {
        // The second null check inside the lock stops two threads racing on the first request from
        // both building a client.
        if (client == null) {
            synchronized (MiaoHttpManager.class) {
                if (client == null) {
                    init();
                }
            }
        }
        return client;
    }

    /**
     * Holds only the base URL and builds a new MiaoHttpMethod for each call, so calls on one proxy
     * share no request state.
     */
    private class HttpHandler<T> implements InvocationHandler {
        private String endpoint;

        HttpHandler(String url) {
            endpoint = url;
        }

        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {

            // Methods such as toString, equals and hashCode run on the handler itself instead of
            // being turned into requests.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, objects);
            }

            // 无参数
            if (objects == null || objects.length == 0) {
                // Every request method needs at least the trailing Type argument, so a call with
                // no arguments is rejected before any parsing.
                throw new Exception("方法参数为空或者规则不正确!");
            }

            // 动态的代理对象,核心
            MiaoHttpMethod httpMethod = new MiaoHttpMethod();
            // 只要是异步回调调,最后一个参数，永远都只会是 Callback 接口
            httpMethod.setIsAsync(objects[objects.length - 1] instanceof Callback);
            // 在 objects 中不需要解析的参数：解析类型，异步时还有回调
            httpMethod.setNoParamCount(httpMethod.isAsync() ? 2 : 1);

            // 方法上每个注解类型[]
            // 第一个参数，方法参数注解集合数组
            // 第二个参数，某一个参数注解，某一个类型集合
            // 第三个参数，具体某一个注解
            Annotation[][] annotations = method.getParameterAnnotations();
            // 分离 objects 动态对象中的每个参数,到底谁应该对应注解
            int paramBodyIndex = -1;
            // The bound skips the trailing Type and Callback arguments. For (id, token, Type,
            // Callback) the length is 4 and the count is 2, so only indexes 0 and 1 are scanned.
            for (int i = 0; i < annotations.length - httpMethod.getNoParamCount(); i++) {
                // Only the first annotation is read, and each scanned parameter must have one, or
                // indexing the empty array throws.
                Annotation[] annotationArray = annotations[i]; // 一个参数只有一个注解
                Annotation annotation = annotationArray[0]; // 注解
                // These maps store the argument's index as a string rather than its value; the
                // value is looked up from objects later with Integer.parseInt.
                if (annotation instanceof MiaoHttpParam) {
                    // 以 Map 方式存储下来
                    httpMethod.getParams().put((MiaoHttpParam) annotation, "" + i);
                } else if (annotation instanceof MiaoHttpHeader) {
                    // 以 Map 方式存储下来
                    httpMethod.getHeaders().put(((MiaoHttpHeader) annotation).value(), "" + i);
                } else if (annotation instanceof MiaoHttpPath) {
                    // Keyed by placeholder name, so "{id}" in the URL is filled by the parameter
                    // annotated MiaoHttpPath with value "id".
                    httpMethod.getPaths().put(((MiaoHttpPath) annotation).value(), "" + i);
                } else if (annotation instanceof MiaoHttpBody) {
                    // If several parameters carry MiaoHttpBody, the last one scanned becomes the
                    // body.
                    paramBodyIndex = i;
                }
            }

            // 将解析后的注解和 method 中的注解信息进行整合
            // GET/POST,url地址，
            Annotation[] methodAnnotations = method.getAnnotations();
            MiaoHttpGet get = null;
            MiaoHttpPost post = null;
            int type = METHOD_NONE;

            //判断方法解析
            for (Annotation annotation : methodAnnotations) {
                Class clazz = annotation.annotationType();
                if (clazz == MiaoHttpGet.class) {
                    get = (MiaoHttpGet) annotation;
                    type = METHOD_GET;
                } else if (clazz == MiaoHttpPost.class) {
                    post = (MiaoHttpPost) annotation;
                    type = METHOD_POST;
                }
            }

            // A method must carry MiaoHttpGet or MiaoHttpPost. This is checked before the URL is
            // built, because get and post are both still null otherwise.
            if (type == METHOD_NONE) {
                throw new Exception("方法上面说好的注解呢?MiaoGet或者MiaoPost什么的?");
            }
            // A body is allowed only on POST; GET requests carry params alone.
            if (paramBodyIndex != -1 && type != METHOD_POST) {
                throw new Exception("带http body的方法必须是post请求");
            }
            if (type == METHOD_GET) {
                httpMethod.setMethod(MiaoHttpMethod.Method.Get);
                // url 地址
                httpMethod.setUrl((endpoint + get.value()));
            } else if (type == METHOD_POST) {
                httpMethod.setMethod(MiaoHttpMethod.Method.Post);
                httpMethod.setUrl((endpoint + post.value()));
            }

            //添加参数
            HashMap<String, String> paramsMap = new HashMap<>();
            StringBuilder queryParams = new StringBuilder();
            //动态代理对象每个参数，注解
            Gson gson = new Gson();
            // 参数存储集合
            for (Map.Entry<MiaoHttpParam, String> entry : httpMethod.getParams().entrySet()) {
                //方法上存储的参数 的下标 到 objects 中取出来
                Object value = objects[Integer.parseInt(entry.getValue())];
                // With json set, the argument goes through Gson, so a list of 1 and 2 becomes
                // "[1,2]"; otherwise String.valueOf is used.
                if (entry.getKey().json()) {
                    value = gson.toJson(value);
                } else {
                    value = String.valueOf(value);
                }

                // A Collection sent without json loses its brackets: a list of a and b prints as
                // "[a, b]" and is sent as "a, b".
                if (!entry.getKey().json() && objects[Integer.parseInt(entry.getValue())] instanceof Collection) {
                    value = objects[Integer.parseInt(entry.getValue())].toString().substring(1, ((String) value).length() - 1);
                }

                // 值为 null 的参数不添加
                if (objects[Integer.parseInt(entry.getValue())] == null) {
                    // String.valueOf has already turned a null argument into the text "null"
                    // above, so skipping here keeps that text out of the request.
                    continue;
                }
                // The annotation's value is the parameter name; paramsMap is handed to
                // SyncHttpTask as the request's parameter map.
                paramsMap.put(entry.getKey().value(), (String) value);
            }
            String body = null;
            // The body argument must be a String; any other type fails the cast with a
            // ClassCastException.
            if (paramBodyIndex != -1) {
                //添加body
                body = (String) objects[paramBodyIndex];
            }
            // 进行 url 拼接  {path} 替换
            String newUrl = httpMethod.getUrl();
            // Each placeholder is replaced everywhere it appears. For "/user/{id}" and an id
            // argument of "42" the URL becomes "/user/42"; a null argument leaves "/user/".
            for (Map.Entry<String, String> entry : httpMethod.getPaths().entrySet()) {
                String value = (String) objects[Integer.parseInt(entry.getValue())];
                if (value == null) {
                    value = "";
                }
                // 将原始的 url 地址中的 {path} 替换为 参数值
                newUrl = newUrl.replace("{" + entry.getKey() + "}", value);

            }
            httpMethod.setUrl(newUrl + queryParams);
            //添加请求头 headers
            if (httpMethod.getHeaders().size() != 0) {
                // The map first holds each header name with its argument index. Each value is then
                // overwritten in place with the argument; put on an existing key is not a
                // structural change, so the iteration continues safely.
                for (Map.Entry<String, String> entry : httpMethod.getHeaders().entrySet()) {
                    //方法上存储的参数 的下标 到 objects 中取出来
                    String value = (String) objects[Integer.parseInt(entry.getValue())];
                    if (value == null) {
                        value = "";
                    }
                    httpMethod.getHeaders().put(entry.getKey(), value);
                }
            }

            // In the async form the Type sits second to last and the Callback last. The call
            // returns null at once, and the result arrives through the Callback.
            if (httpMethod.isAsync()) {
                // 成功回调成功接口回调
                Callback callback = (Callback) objects[objects.length - 1];
                // 解析反射分析数据
                Type returnType = (Type) objects[objects.length - 2];
                // 要根据反射获取某一条数据,变成什么类型的bean
                if (MiaoHttpMethod.Method.Get.equals(httpMethod.getMethod())) {
                    // 异步的
                    executor.execute(new AsyncHttpTask<T>(httpMethod.getUrl(), returnType, callback, httpMethod.getHeaders(), paramsMap));
                } else {
                    // 异步的
                    executor.execute(new AsyncHttpTask<T>(httpMethod.getUrl(), returnType, paramsMap, callback, httpMethod.getHeaders(), body));
                }
                return null;
            } else {
                //同步
                // 解析反射分析数据
                Type returnType = (Type) objects[objects.length - 1];
                // 要根据反射获取某一条数据,变成什么类型的bean
                if (MiaoHttpMethod.Method.Get.equals(httpMethod.getMethod())) {
                    // Blocks the calling thread until the response is parsed. The interface
                    // method's declared return type must accept the returned MiaoHttpEntity, or
                    // the proxy throws ClassCastException.
                    return SyncHttpTask.getInstance().syncGet(httpMethod.getUrl(), returnType, httpMethod.getHeaders(), paramsMap);
                } else {
                    return SyncHttpTask.getInstance().syncPost(httpMethod.getUrl(), returnType, paramsMap, httpMethod.getHeaders(), body);

                }
            }
        }

    }

    /**
     * AsyncHttpTask invokes these on the main thread, and for each request it runs one of the
     * three methods.
     */
    public interface Callback<T> {
        void onResponse(MiaoHttpEntity<T> entity);

        void onFailure(MiaoHttpEntity<T> entity);

        void onError(Exception e);
    }
}
