/*
 * Declares four Retrofit POST calls whose replies come wrapped in ApiResponse. Each returns an
 * unstarted Call, and ApiCallback's kinds 0 to 3 take login, register, VIP flag and order replies
 * in that same order.
 */
package api;

import com.galnetix.pkdzzfgjpxj.api.ApiResponse;
import com.galnetix.pkdzzfgjpxj.bean.OrderBean;
import com.galnetix.pkdzzfgjpxj.bean.UserBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The backend calls; each takes its full URL and a JSON body.
 */
public interface ApiService {
    @POST
    Call<ApiResponse<UserBean>> login(@Url String url, @Body RequestBody body);

    @POST
    Call<ApiResponse<UserBean>> register(@Url String url, @Body RequestBody body);

    @POST
    Call<ApiResponse<Integer>> getVipFlag(@Url String url, @Body RequestBody body);

    @POST
    Call<ApiResponse<OrderBean>> unifiedOrder(@Url String url, @Body RequestBody body);
}
