/*
 * Retrofit interface for the two sign-in calls. getToken trades WeChat's code for an access token
 * and openid, and getUserInfo needs both of these to fetch the profile.
 */
package com.telvolio.webapp.manage;

import com.telvolio.webapp.modes.TokenBean;
import com.telvolio.webapp.modes.UserInfoBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * WeChat's sign-in API, under Constants.WX_API_URL.
 */
public interface ApiManager {

    @GET("oauth2/access_token")
    Call<TokenBean> getToken(@Query("appid") String appId, @Query("secret") String secret,
                             @Query("code") String code, @Query("grant_type") String grantType);

    @GET("userinfo")
    Call<UserInfoBean> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);
}
