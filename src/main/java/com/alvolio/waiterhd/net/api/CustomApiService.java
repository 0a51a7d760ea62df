/*
 * Retrofit interface for the picture recognition endpoint, reached through a custom base URL
 * rather than a HostType host.
 */
package com.alvolio.waiterhd.net.api;

import com.alvolio.waiterhd.net.request.PhotoOcrRequest;
import com.alvolio.waiterhd.net.response.OcrMenuResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomApiService {

    @POST("ocrservice/advanced")
    Observable<OcrMenuResponse> getPictureRecognition(@Body PhotoOcrRequest params);

}
