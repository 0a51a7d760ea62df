/*
 * Sends app requests to the login, main, online-ordering or management host, or to a custom or
 * file endpoint, by building a Retrofit service for that target. The selector interfaces let a
 * caller invoke a typed service method and get back an Observable to subscribe. The name-based
 * methods look a service method up by reflection, invoke it with a Map or keyed parameters, and
 * subscribe an observer themselves. Every path subscribes on the IO scheduler and delivers on the
 * Android main thread. Reflection failures are printed, and the Map-based methods also pass them
 * to the observer.
 */
package com.alvolio.waiterhd.net.api;

import android.content.Context;
import android.util.Log;

import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.request.ParamsRequest;
import com.alvolio.waiterhd.base.request.ParamsTypeRequest;
import com.alvolio.waiterhd.net.HttpHelper;
import com.alvolio.waiterhd.net.request.FaceTokenRequest;
import com.alvolio.waiterhd.util.SPUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class HttpUtil {
    public static final int FILETYPE_IMAGE = 0;
    /**
     * Same values as HostType.HOST_TYPE_DLY and HOST_TYPE_MANAGE, so passing them to getService
     * selects those host slots.
     */
    public static final int HOST_TYPE_DLY = 2;
    public static final int HOST_TYPE_MANAGE = 3;

    /**
     * These equal HostType.TYPE_BASE_HOST and TYPE_LOGIN_HOST. The one-argument getService always
     * uses HOST_TYPE.
     */
    private static final int HOST_TYPE = 1;
    private static final int HOST_TYPE_LOGIN = 0; /** 前厅-登录接口*/

    /**
     * 选择要调用的接口方法
     */
    public interface MethodSelect<T> {
        /**
         * The caller calls an ApiService method with typed arguments and returns its Observable.
         * The sender then adds the schedulers without any reflection.
         */
        Observable<BaseObj<T>> selectM(ApiService api);
    }

    /**
     * 选择要调用的接口方法
     */
    public interface DlyMethodSelect<T> {
        Observable<BaseObj<T>> selectM(DlyApiService api);
    }

    /**
     * 选择要调用的接口方法
     */
    public interface ManageMethodSelect<T> {
        Observable<BaseObj<T>> selectM(ManageApiService api);
    }

    /**
     * 选择要调用的接口方法
     */
    public interface CostomMethodSelect<T> {
        /**
         * Unlike the other selectors, the result is a bare T with no BaseObj wrapper, matching
         * CustomApiService's own response types.
         */
        Observable<T> selectM(CustomApiService api);
    }


    /**
     * 返回得到的对象
     */
    public interface HandlerResult<T> {
        /**
         * Called on the main thread with each result connectNet receives, plus the requestCode the
         * caller passed, so one handler can tell several requests apart.
         */
        void handlerResult(BaseObj<T> baseObj, int requestCode);

        void onStart();
    }

    public static <S> S getService(Class<S> service) {
        return HttpHelper.getDefault(HOST_TYPE).create(service);
    }

    public static <S> S getService(Class<S> service, int hostType) {
        return HttpHelper.getDefault(hostType).create(service);
    }

    /**
     * Finds the service method named by method via reflection, so the name and the parameter types
     * must exactly match a declared method. It invokes the method and subscribes, handing each
     * result to handlerResult.
     */
    public static <S, T> void connectNet(Context context, ParamsRequest params, String method,
                                          String httpMethod, Class<S> classservice, ParamsTypeRequest paramsTypeRequest, int requestCode, HandlerResult<T> handlerResult) {
        S services = HttpUtil.getService(classservice);
        Observable<BaseObj<T>> objObservable = null;
        try {
            Method m = null;
            if (httpMethod.equals("GET")) {
                if (null == paramsTypeRequest) { // 请求参数
                    // With no type description, the named method must take no arguments.
                    objObservable = (Observable) classservice.getMethod(method).invoke(services);
                } else {

                    // Arguments are pulled by key from the shared ParamsRequest map, in key order,
                    // and matched by position to the reported types. For example, keys {"a","b"}
                    // become [map.get("a"), map.get("b")].
                    m = classservice.getMethod(method, paramsTypeRequest.getTypeCls());
                    String[] keys = paramsTypeRequest.getKey();
                    Object[] objects = new Object[keys.length];
                    for (int i = 0; i < keys.length; i++) {
                        objects[i] = ParamsRequest.getParams().get(keys[i]);
                    }
                    objObservable = (Observable) m.invoke(services, objects);
                }
            } else if (httpMethod.equals("POST")) {
                if (null == paramsTypeRequest) { // 请求参数
                    // With no type description, the method must take a single Map, and it receives
                    // the whole ParamsRequest map.
                    objObservable = (Observable) classservice.getMethod(method, new Class[]{Map.class}).invoke(services, ParamsRequest.getParams());
                } else {

                    m = classservice.getMethod(method, paramsTypeRequest.getTypeCls());
                    String[] keys = paramsTypeRequest.getKey();
                    Object[] objects = new Object[keys.length];
                    for (int i = 0; i < keys.length; i++) {
                        objects[i] = ParamsRequest.getParams().get(keys[i]);
                    }
                    objObservable = (Observable) m.invoke(services, objects);
                }
            }

            // Any httpMethod other than "GET" or "POST" leaves objObservable null, so this call
            // throws and the exception is handled by the catch below.
            objObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseObj<T>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseObj<T> baseObj) {
                            handlerResult.handlerResult(baseObj, requestCode);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged, so handlerResult receives no call for a
                            // failed request.
                            Log.i("http_log", "e=" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Reflection wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so getCause shows the underlying error.
            System.out.println(e.getCause());
            e.printStackTrace();
        }
    }


    /**
     * GET请求
     */
    public static <S> void sendGet(Context context, ParamsRequest params,
                                   String method, int requestCode, HandlerResult handlerResult) {
        // The overloads fill in missing arguments and end in the six-argument form, which always
        // targets ApiService on the main host.
        sendGet(context, params, method, null, requestCode, handlerResult);
    }

    public static <S> void sendGet(Context context, String method, ParamsTypeRequest paramsTypeRequest, int requestCode, HandlerResult handlerResult) {
        // A fresh ParamsRequest is built from the context when the caller supplies none.
        sendGet(context, new ParamsRequest(context), method, paramsTypeRequest, requestCode, handlerResult);
    }

    public static <S> void sendGet(Context context, String method, int requestCode, HandlerResult handlerResult) {
        sendGet(context, method, null, requestCode, handlerResult);
    }

    public static <S> void sendGet(Context context, ParamsRequest params,
                                   String method, ParamsTypeRequest paramsTypeRequest, int requestCode, HandlerResult handlerResult) {
        connectNet(context, params, method, "GET", ApiService.class, paramsTypeRequest, requestCode, handlerResult);
    }

    /**
     * POST请求
     */
    public static <S> void sendPost(Context context, ParamsRequest params,
                                    String method, int requestCode, HandlerResult handlerResult) {
        // Same chain as sendGet, ending in connectNet with "POST".
        sendPost(context, params, method, null, requestCode, handlerResult);
    }

    public static <S> void sendPost(Context context, String method, ParamsTypeRequest paramsTypeRequest, int requestCode, HandlerResult handlerResult) {
        sendPost(context, new ParamsRequest(context), method, paramsTypeRequest, requestCode, handlerResult);
    }

    public static <S> void sendPost(Context context, String method, int requestCode, HandlerResult handlerResult) {
        sendPost(context, method, null, requestCode, handlerResult);
    }

    public static <S> void sendPost(Context context, ParamsRequest params,
                                    String method, ParamsTypeRequest paramsTypeRequest, int requestCode, HandlerResult handlerResult) {
        connectNet(context, params, method, "POST", ApiService.class, paramsTypeRequest, requestCode, handlerResult);
    }

    /**
     * Only the Observable is returned, so no request goes out until the caller subscribes.
     */
    public static <T> Observable<BaseObj<T>> sendLoginRequest(MethodSelect<T> methodSelect) {
        ApiService apiService = getService(ApiService.class, HOST_TYPE_LOGIN);
        return methodSelect.selectM(apiService).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<BaseObj<T>> sendRequest(MethodSelect<T> methodSelect) {

        ApiService apiService = getService(ApiService.class);
        return methodSelect.selectM(apiService).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as sendRequest but against DlyApiService on the online-ordering host.
     */
    public static <T> Observable<BaseObj<T>> sendDlyRequest(DlyMethodSelect<T> methodSelect) {
        DlyApiService apiService = getService(DlyApiService.class, HOST_TYPE_DLY);
        return methodSelect.selectM(apiService).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern against ManageApiService on the management host.
     */
    public static <T> Observable<BaseObj<T>> sendManageRequest(ManageMethodSelect<T> methodSelect) {
        ManageApiService apiService = getService(ManageApiService.class, HOST_TYPE_MANAGE);
        return methodSelect.selectM(apiService).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each Map-based shortcut fixes the service interface and passes on to the four-argument form
     * for its host.
     */
    public static <S, T> void sendLoginRequest(Map map, String method, BaseVpObserver<BaseObj<T>> baseObserver) {
        sendLoginRequest(map, ApiService.class, method, baseObserver);
    }

    public static <S, T> void sendRequest(Map map, String method, BaseVpObserver<BaseObj<T>> baseObserver) {
        sendRequest(map, ApiService.class, method, baseObserver);
    }

    public static <S, T> void sendRequest2(Map map, String method, BaseVpObserver<BaseObj<T>> baseObserver) {
        sendRequest2(map, DlyApiService.class, method, baseObserver);
    }

    public static <S, T> void sendRequest3(Map map, String method, BaseVpObserver<BaseObj<T>> baseObserver) {
        sendRequest3(map, ManageApiService.class, method, baseObserver);
    }

    /**
     * The named method must declare exactly one parameter of type Map, or getMethod fails.
     */
    public static <S, T> void sendRequest(Map map, Class<S> service, String method, BaseVpObserver<BaseObj<T>> baseObserver) {
        S services = getService(service);
        try {
            Observable<BaseObj<T>> objObservable = (Observable) service.getMethod(method, Map.class)
                    .invoke(services, map);
            objObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(baseObserver);

        } catch (Exception e) {
            System.out.println(e.getCause());
            e.printStackTrace();
            // The observer is told about lookup or invocation failures directly, so callers handle
            // them on the same path as network errors.
            if (baseObserver != null) {
                baseObserver.onError(e);
            }
        }
    }


    public static <S, T> void sendLoginRequest(Map map, Class<S> service, String method, BaseVpObserver<BaseObj<T>> baseObserver) {
        S services = getService(service, HOST_TYPE_LOGIN);
        try {
            Observable<BaseObj<T>> objObservable = (Observable) service.getMethod(method, Map.class)
                    .invoke(services, map);
            objObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(baseObserver);

        } catch (Exception e) {
            System.out.println(e.getCause());
            e.printStackTrace();
            if (baseObserver != null) {
                baseObserver.onError(e);
            }
        }
    }

    /**
     * Identical to sendRequest except that the service is built for the online-ordering host.
     */
    public static <S, T> void sendRequest2(Map map, Class<S> service, String method, BaseVpObserver<BaseObj<T>> baseObserver) {
        S services = getService(service, HOST_TYPE_DLY);
        try {
            Observable<BaseObj<T>> objObservable = (Observable) service.getMethod(method, Map.class)
                    .invoke(services, map);
            objObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(baseObserver);
        } catch (Exception e) {
            System.out.println(e.getCause());
            e.printStackTrace();
            if (baseObserver != null) {
                baseObserver.onError(e);
            }

        }
    }

    /**
     * Identical to sendRequest except that the service is built for the management host.
     */
    public static <S, T> void sendRequest3(Map map, Class<S> service, String method, BaseVpObserver<BaseObj<T>> baseObserver) {
        S services = getService(service, HOST_TYPE_MANAGE);
        try {
            Observable<BaseObj<T>> objObservable = (Observable) service.getMethod(method, Map.class)
                    .invoke(services, map);
            objObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(baseObserver);
        } catch (Exception e) {
            System.out.println(e.getCause());
            e.printStackTrace();
            if (baseObserver != null) {
                baseObserver.onError(e);
            }

        }
    }


    /**
     * Builds CustomApiService against the given base URL instead of a HostType host.
     */
    public static <T> Observable<T> sendRequest(String baseUrl, CostomMethodSelect<T> methodSelect) {
        CustomApiService apiService = HttpHelper.getCustom(baseUrl).create(CustomApiService.class);
        return methodSelect.selectM(apiService).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> sendRequest(String baseurl, String ip, CostomMethodSelect<T> methodSelect) {
        // This overload also hands an ip to HttpHelper.getCustom.
        CustomApiService apiService = HttpHelper.getCustom(baseurl, ip).create(CustomApiService.class);
        return methodSelect.selectM(apiService).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<BaseObj<T>> sendFileRequest(MethodSelect<T> methodSelect) {

        // Uses the separate file client from HttpHelper rather than a HostType host.
        ApiService apiService = HttpHelper.getFileHelper().create(ApiService.class);
        return methodSelect.selectM(apiService).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传图片
     */
    public static Observable<BaseObj<Object>> uploadImageFile(Context context, File file) {

        // The request carries two form parts: "token", holding the saved login token, and "file",
        // holding the file bytes under its own name.
        okhttp3.RequestBody requestFile =
                okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part token =
                MultipartBody.Part.createFormData("token", SPUtil.getToken());
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return sendFileRequest(new MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService api) {
                return api.uploadImgFile(token, body);
            }
        });
    }

    /**
     * 上传图片
     */
    public static Observable<BaseObj<Object>> uploadImageFile2(Context context, File file) {

        okhttp3.RequestBody requestFile =
                okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part token =
                MultipartBody.Part.createFormData("token", SPUtil.getToken());
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return sendFileRequest(new MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService api) {
                // The parts match uploadImageFile but go to a different ApiService upload method.
                return api.uploadImgFile2(token, body);
            }
        });
    }

    /**
     * 上传人脸图片
     */
    public static Observable<BaseObj<Object>> uploadFaceImageFile(Context context, File file, int faceType) {

        okhttp3.RequestBody requestFile =
                okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Here the first part is named "params" and carries the face-type request's string form
        // instead of the token.
        MultipartBody.Part token =
                MultipartBody.Part.createFormData("params", new FaceTokenRequest(faceType).toString());
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return sendFileRequest(new MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService api) {
                return api.uploadFaceImgFile(token, body);
            }
        });
    }

}
