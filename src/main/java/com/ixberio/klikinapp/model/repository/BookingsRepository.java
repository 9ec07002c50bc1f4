/*
 * Declares the booking endpoints as Retrofit methods; each returns an Observable that performs the
 * request when subscribed and errors on a non-2xx status.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Table and service bookings and a commerce's booking config.
 */
public interface BookingsRepository {

    /**
     * Only the status matters here: the Void observable carries no body, and the id is
     * percent-encoded into the path.
     */
    @DELETE("bookings/{id}")
    Observable<Void> cancelBooking(@Path("id") String bookingId);

    @POST("bookings")
    Observable<BookingDTO> createBooking(@Body BookingDTO booking);

    /**
     * Sends the same body type as createBooking, but to a separate path.
     */
    @POST("bookings/external")
    Observable<BookingDTO> createExternalBooking(@Body BookingDTO booking);

    @GET("commerces/{commerceId}/bookings/config")
    Observable<BookingConfigDTO> getBookingConfig(@Path("commerceId") String commerceId);

    @GET("customers/{customerId}/bookings")
    Observable<List<BookingDTO>> getBookings(@Path("customerId") String customerId);
}
