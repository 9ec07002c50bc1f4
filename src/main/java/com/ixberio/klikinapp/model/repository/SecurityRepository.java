/*
 * Declares the login, registration, token and account calls; the two form calls send url-encoded
 * fields, while the rest send JSON bodies or none.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.entities.RemoveAccountRequestDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Login, registration, token refresh and account removal. A wrong login answers 400 and an email that is already registered 412.
 */
public interface SecurityRepository {

    /**
     * The email argument is sent under the form field named username, next to password.
     */
    @FormUrlEncoded
    @POST("security/login")
    Observable<SecurityDTO> login(@Field("username") String email, @Field("password") String password);

    /**
     * Carries no body, so the only credential in the request is the bearer header that the shared
     * client adds when a token exists.
     */
    @POST("security/refresh")
    Observable<SecurityDTO> refreshToken();

    @POST("security/logout")
    Observable<String> logout();

    @POST("security/register/email")
    Observable<SecurityDTO> registerByEmail(@Body EmailRegistrationDTO registration);

    @POST("security/register/facebook")
    Observable<SecurityDTO> registerByFacebook(@Body FacebookRegistrationDTO registration);

    @FormUrlEncoded
    @POST("security/password/reminder")
    Observable<Void> rememberPassword(@Field("email") String email);

    @HTTP(method = "DELETE", path = "security/users/{userId}", hasBody = true)
    Observable<Void> removeAccount(@Path("userId") String userId, @Body RemoveAccountRequestDTO request);

    /**
     * The email goes as a query parameter, percent-encoded in the URL.
     */
    @GET("security/lopd")
    Observable<List<LopdInfoDTO>> getLopdInfo(@Query("email") String email);
}
