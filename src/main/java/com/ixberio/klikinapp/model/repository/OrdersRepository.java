/*
 * Declares order, config, slot, availability and menu calls; each returns a cold Observable that
 * runs on subscription and errors on a non-2xx status.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Orders, a commerce's order config, slots and menu. A refused order answers 412 with its causes.
 */
public interface OrdersRepository {

    @POST("orders")
    Observable<OrderDTO> createOrder(@Body OrderDTO order);

    @GET("orders/{id}")
    Observable<OrderDTO> getOrderById(@Path("id") String orderId);

    @GET("commerces/{commerceId}/orders/config")
    Observable<OrderConfigDTO> getOrderConfig(@Path("commerceId") String commerceId);

    /**
     * The delivery flag travels as a string query value and is dropped when null; the
     * OrderSlotsDTO reply can be turned into selectable values by
     * SlotTimeValueDTO.getFromOrderSlots.
     */
    @GET("commerces/{commerceId}/orders/slots")
    Observable<OrderSlotsDTO> getOrderSlots(@Path("commerceId") String commerceId, @Query("delivery") String delivery);

    /**
     * There is no body to read: a 2xx completes the Observable, while any other status arrives
     * through onError as an HTTP exception.
     */
    @GET("commerces/{commerceId}/orders/availability")
    Observable<Void> checkOrdersAvailability(@Path("commerceId") String commerceId, @Query("type") String type);

    @GET("customers/{customerId}/orders")
    Observable<List<OrderDTO>> getOrders(@Path("customerId") String customerId);

    /**
     * Lists categories for the delivery mode; their products come from a separate call keyed by
     * category id.
     */
    @GET("commerces/{commerceId}/menu/categories")
    Observable<List<ProductCategoryDTO>> getProductCategories(@Path("commerceId") String commerceId,
                                                              @Query("delivery") String delivery);

    @GET("commerces/{commerceId}/menu/categories/{categoryId}/products")
    Observable<List<ProductDTO>> getProductsByCategory(@Path("commerceId") String commerceId,
                                                       @Path("categoryId") String categoryId);
}
