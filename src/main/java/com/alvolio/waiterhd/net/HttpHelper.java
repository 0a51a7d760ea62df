/*
 * Builds Retrofit clients and caches some of them. getDefault keeps one client per host type, and
 * getFileHelper keeps one with longer timeouts for the base host; both create their client lazily
 * under the class lock. getCustom builds a fresh, uncached client on every call. Every client logs
 * full bodies and returns RxJava 2 types.
 */
package com.alvolio.waiterhd.net;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 实例：每种主机一个，主机地址改变后 clearHost 清掉重建。
 * JSON 用 Gson（与 ParamsRequest 相同），键即字段名。
 */
public class HttpHelper {
    private static final int TIMEOUT_SECONDS = 30;
    /** 上传文件较慢 */
    private static final int FILE_TIMEOUT_SECONDS = 120;

    /**
     * The array is indexed by host type, so hostType must lie in 0..TYPE_COUNT-1 or getDefault
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final Retrofit[] hosts = new Retrofit[HostType.TYPE_COUNT];
    private static Retrofit fileHelper;

    public static synchronized Retrofit getDefault(int hostType) {
        if (hosts[hostType] == null) {
            hosts[hostType] = build(BaseHost.getHost(hostType), client(TIMEOUT_SECONDS, Dns.SYSTEM));
        }
        return hosts[hostType];
    }

    public static synchronized Retrofit getFileHelper() {
        if (fileHelper == null) {
            fileHelper = build(BaseHost.getHost(HostType.TYPE_BASE_HOST), client(FILE_TIMEOUT_SECONDS, Dns.SYSTEM));
        }
        return fileHelper;
    }

    public static Retrofit getCustom(String baseUrl) {
        return build(baseUrl, client(TIMEOUT_SECONDS, Dns.SYSTEM));
    }

    /**
     * The host of baseUrl is resolved to the given ip instead of through DNS.
     */
    public static Retrofit getCustom(String baseUrl, final String ip) {
        // The lambda ignores hostname, so every host this client contacts, redirects included,
        // goes to ip. A bad ip fails the call with UnknownHostException.
        return build(baseUrl, client(TIMEOUT_SECONDS, hostname -> Arrays.asList(InetAddress.getAllByName(ip))));
    }

    public static synchronized void clearHost() {
        // Clients already handed out keep their old base URL; only later getDefault or
        // getFileHelper calls rebuild against the current host.
        Arrays.fill(hosts, null);
        fileHelper = null;
    }

    /**
     * Each call makes a new OkHttpClient, so the cached clients reuse theirs while each getCustom
     * caller gets a separate one.
     */
    private static OkHttpClient client(int timeoutSeconds, Dns dns) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .dns(dns)
                .addInterceptor(logging)
                .build();
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
