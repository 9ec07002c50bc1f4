/*
 * Maps commerce reads onto GET requests returning cold Observables. Several calls also pass the
 * customer id as a query parameter, which Retrofit leaves out of the URL when it is null.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The franchise's commerces: lists, search and one commerce, with or without its configs.
 */
public interface CommercesRepository {

    @GET("commerces/{id}")
    Observable<CommerceDTO> getCommerce(@Path("id") String commerceId, @Query("customerId") String customerId);

    /**
     * Looks a commerce up by oldId under the old/ path, with no customerId parameter.
     */
    @GET("commerces/old/{oldId}")
    Observable<CommerceDTO> getCommerceByOldId(@Path("oldId") String oldId);

    @GET("commerces/{id}/full")
    Observable<CommerceDTO> getCommerceWithConfigs(@Path("id") String commerceId, @Query("customerId") String customerId);

    @GET("franchises/{franchiseId}/commerces")
    Observable<List<CommerceDTO>> getCommercesByFranchise(@Path("franchiseId") String franchiseId,
                                                          @Query("customerId") String customerId);

    /**
     * Uses the same path as getCommercesByFranchise and differs only by lat and lng; as primitives
     * they are always sent, e.g. lat=40.4&lng=-3.7.
     */
    @GET("franchises/{franchiseId}/commerces")
    Observable<List<CommerceDTO>> getCommercesByFranchiseNear(@Path("franchiseId") String franchiseId,
                                                              @Query("customerId") String customerId,
                                                              @Query("lat") double latitude,
                                                              @Query("lng") double longitude);

    /**
     * Each element of fields becomes its own repeated parameter, e.g. {"name","city"} gives
     * fields=name&fields=city; a null array leaves the parameter out.
     */
    @GET("commerces/search")
    Observable<List<CommerceDTO>> searchCommerces(@Query("q") String query, @Query("customerId") String customerId,
                                                  @Query("fields") String[] fields);

    @GET("franchises/{franchiseId}/public")
    Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(@Path("franchiseId") String franchiseId);
}
