/*
 * Declares promotion, coupon and discount code calls; each returns a cold Observable that sends
 * its request on subscription and reports non-2xx statuses through onError.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderPromotionDiscountsDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Promotions, rewards, coupons and discount codes. A coupon taken twice answers 409; a refused reward or code answers with its error code.
 */
public interface PromotionsRepository {

    /**
     * The reply body is a bare JSON true or false, parsed by Gson into a Boolean.
     */
    @GET("commerces/{commerceId}/discount-codes/available")
    Observable<Boolean> checkDiscountCodesAvailability(@Path("commerceId") String commerceId);

    @GET("commerces/{commerceId}/checkin-promotion")
    Observable<PromotionDTO> getCheckinPromotion(@Path("commerceId") String commerceId, @Query("customerId") String customerId);

    @GET("customers/{customerId}/coupons")
    Observable<List<CouponDTO>> getCoupons(@Path("customerId") String customerId);

    /**
     * Posts the whole order as the JSON body, unlike the other calls here, which send only ids.
     */
    @POST("orders/promotion-discounts")
    Observable<OrderPromotionDiscountsDTO> getOrderPromotionDiscounts(@Body OrderDTO order);

    @GET("commerces/{commerceId}/order-promotions")
    Observable<List<PromotionDTO>> getOrderPromotions(@Path("commerceId") String commerceId, @Query("customerId") String customerId);

    @GET("promotions/{id}")
    Observable<PromotionDTO> getPromotion(@Path("id") String promotionId);

    @GET("commerces/{commerceId}/promotions")
    Observable<List<PromotionDTO>> getPromotions(@Path("commerceId") String commerceId);

    @GET("promotions/{id}/qrcode")
    Observable<QrCodeDTO> getQrCode(@Path("id") String promotionId);

    /**
     * Redeeming sends the full coupon object and reads no reply body, while creating a coupon
     * sends a CouponRequestDTO and gets a CouponDTO back.
     */
    @POST("coupons/redeem")
    Observable<Void> redeemCoupon(@Body CouponDTO coupon);

    @POST("coupons")
    Observable<CouponDTO> createCoupon(@Body CouponRequestDTO request);

    /**
     * Returns the request type itself, so the reply is parsed into a PromotionRequestDTO.
     */
    @POST("promotions/redeem")
    Observable<PromotionRequestDTO> redeemPromotion(@Body PromotionRequestDTO request);

    /**
     * The code is percent-encoded into the path, e.g. a space becomes %20; customerId goes as a
     * query parameter and is omitted when null.
     */
    @GET("commerces/{commerceId}/discount-codes/{code}")
    Observable<CodeDiscountDTO> verifyDiscountCode(@Path("commerceId") String commerceId, @Path("code") String code,
                                                   @Query("customerId") String customerId);
}
