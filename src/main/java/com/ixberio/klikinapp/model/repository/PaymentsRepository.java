/*
 * Declares the payment calls as Retrofit methods returning cold Observables.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Payments of bills and orders, a commerce's payment config and the card page's verification.
 */
public interface PaymentsRepository {

    @POST("payments")
    Observable<PaymentDTO> createPayment(@Body PaymentDTO payment);

    @GET("commerces/{commerceId}/payments/config")
    Observable<PaymentConfigDTO> getPaymentConfig(@Path("commerceId") String commerceId);

    /**
     * Returns the customer's payments as one JSON array parsed into a list.
     */
    @GET("customers/{customerId}/payments")
    Observable<List<PaymentDTO>> getPayments(@Path("customerId") String customerId);

    /**
     * Gson sends the map as a flat JSON object, e.g. {"a":"1"}, while the payment id goes in the
     * path.
     */
    @POST("payments/{id}/verify")
    Observable<PaymentDTO> verifyPayment(@Path("id") String paymentId, @Body Map<String, String> params);
}
