/*
 * Sends GET requests, JSON POST requests and multipart file uploads through one OkHttpClient,
 * built at construction and shared by all calls on the instance. Each public method builds a
 * Request and hands it to execute. execute either reads the body as text or logs the failure and
 * returns null.
 */
package com.syrirel.teach.util.okhttp;

import cn.hutool.json.JSONUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * HTTP 调用：返回响应体文本（不论状态码）；请求失败时记录日志并返回 null
 */
@Component
public class OkHttpUtil {

    private static final Logger log = LoggerFactory.getLogger(OkHttpUtil.class);

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient okHttpClient;

    public OkHttpUtil() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new OkHttpLogger());
        // The BODY level logs the request and response lines, headers and bodies of every call
        // through OkHttpLogger.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        this.okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
    }

    /**
     * GET 请求
     *
     * @param url     地址
     * @param queries 查询参数
     * @param headers 请求头
     */
    public String get(String url, Map<String, String> queries, Map<String, String> headers) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url. addQueryParameter
        // percent-encodes the values, so callers pass them raw.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (null != queries) {
            queries.forEach(urlBuilder::addQueryParameter);
        }
        Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build()).get();
        addHeaders(requestBuilder, headers);
        return execute(requestBuilder.build());
    }

    /**
     * POST 请求，参数以 JSON 作为请求体
     *
     * @param url     地址
     * @param params  请求参数
     * @param headers 请求头
     */
    public String post(String url, Map<String, String> params, Map<String, String> headers) {
        // Hutool serializes the map as a JSON object whose values are all strings.
        RequestBody body = RequestBody.create(JSON_TYPE, JSONUtil.toJsonStr(params));
        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
        addHeaders(requestBuilder, headers);
        return execute(requestBuilder.build());
    }

    /**
     * POST 上传文件（multipart，字段名 file）
     *
     * @param url  地址
     * @param file 文件
     */
    public String postFile(String url, File file) {
        // The part is named file and carries the file's own name; the file's contents are read
        // from disk when the request body is written.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody).build();
        return execute(new Request.Builder().url(url).post(body).build());
    }

    private void addHeaders(Request.Builder requestBuilder, Map<String, String> headers) {
        if (null != headers) {
            // header replaces any earlier value with the same name, so each map key yields one
            // header.
            headers.forEach(requestBuilder::header);
        }
    }

    private String execute(Request request) {
        // try-with-resources closes the response, which releases its connection once the body is
        // read.
        try (Response response = okHttpClient.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            // The body is read fully into memory whatever the status code, so an error page comes
            // back as ordinary text.
            return null == responseBody ? null : responseBody.string();
        } catch (IOException e) {
            // Network failures and timeouts end here. The caller gets null, the same value it gets
            // for a response with no body.
            log.error("请求 {} 失败：{}", request.url(), e.getMessage(), e);
            return null;
        }
    }
}
