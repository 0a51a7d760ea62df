/*
 * Retrofit interface for the management host that fetches dish groups and the dictionary list.
 * Each call takes a typed request body rather than a Map.
 */
package com.alvolio.waiterhd.net.api;

import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.net.request.DeptIdRequest;
import com.alvolio.waiterhd.net.request.DeptRequest;
import com.alvolio.waiterhd.net.response.DictResponse;
import com.alvolio.waiterhd.net.response.DishGroupResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ManageApiService {

    /** 获取菜品分组*/
    @POST("apis/dish/type/alltype")
    Observable<BaseObj<List<DishGroupResponse>>> getDishGroupList(@Body DeptIdRequest params);

    /** 获取字典列表*/
    @POST("apis/dish/dt/get/list")
    Observable<BaseObj<List<DictResponse>>> getDictList(@Body DeptRequest params);


}
