package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CustomerDTO;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The customer profile of a user. A user without a customer yet gets no content (null).
 */
public interface CustomersRepository {

    @GET("customers")
    Observable<CustomerDTO> getCustomer(@Query("userId") String userId);

    @POST("customers")
    Observable<CustomerDTO> createCustomer(@Body CustomerDTO customer);

    @PUT("customers")
    Observable<CustomerDTO> editCustomer(@Body CustomerDTO customer);
}
