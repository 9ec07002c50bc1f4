/*
 * Declares the points calls; several post a body and return Void, so success is judged only by the
 * HTTP status, and failures arrive as errors.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.FavoriteRequestDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.WhiteLabelLoginTransactionDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Kliks: balances, the points config, transactions, favourites and franchise membership. A refused transaction answers 412.
 */
public interface PointsRepository {

    /**
     * The request body is the single customerId wrapped by WhitelabelCustomerDTO, serialized as a
     * JSON object.
     */
    @POST("franchises/customers")
    Observable<Void> addCustomerToFranchise(@Body WhitelabelCustomerDTO customer);

    /**
     * Posts the login transaction built through its setters; nothing is read from the reply.
     */
    @POST("whitelabel/login-transactions")
    Observable<Void> addWhiteLabelLoginTransaction(@Body WhiteLabelLoginTransactionDTO transaction);

    @POST("points/transactions")
    Observable<PointsTransactionDTO> createTransaction(@Body PointsTransactionDTO transaction);

    /**
     * The commerce goes in the path and the customer as a query parameter, which Retrofit drops
     * when null.
     */
    @GET("commerces/{commerceId}/balance")
    Observable<BalanceDTO> getBalance(@Path("commerceId") String commerceId, @Query("customerId") String customerId);

    @GET("payments/{paymentId}/balance")
    Observable<BalanceDTO> getBalanceForPayment(@Path("paymentId") String paymentId);

    @GET("points/config/{id}")
    Observable<PointsConfigDTO> getPointsConfig(@Path("id") String id);

    /**
     * Favourites use the same path for both verbs: PUT adds one and returns a body, DELETE removes
     * one and returns none.
     */
    @PUT("commerces/{commerceId}/favorites/{customerId}")
    Observable<FavoriteRequestDTO> addFavorite(@Path("commerceId") String commerceId, @Path("customerId") String customerId);

    @DELETE("commerces/{commerceId}/favorites/{customerId}")
    Observable<Void> removeFavorite(@Path("commerceId") String commerceId, @Path("customerId") String customerId);
}
