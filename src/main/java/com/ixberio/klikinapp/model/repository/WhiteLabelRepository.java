/*
 * Retrofit endpoint that loads, as an RxJava Observable, the configuration of a franchise's
 * white-label app group.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The franchise's app config (published version, store address).
 */
public interface WhiteLabelRepository {

    /**
     * The franchise id fills the path segment, and the response body is mapped into a
     * WhiteLabelGroupConfigDTO.
     */
    @GET("whitelabel/groups/{franchiseId}/config")
    Observable<WhiteLabelGroupConfigDTO> getGroupConfig(@Path("franchiseId") String franchiseId);
}
