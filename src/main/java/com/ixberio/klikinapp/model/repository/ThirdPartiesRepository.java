package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * A commerce as an external booking provider knows it.
 */
public interface ThirdPartiesRepository {

    @GET("thirdparties/commerces/{id}")
    Observable<ExternalCommerceDTO> getExternalCommerce(@Path("id") String commerceId, @Query("fields") String fields);
}
