/*
 * Declares the message, survey, email preference and device calls; survey submit and skip return
 * Void, so only the HTTP status reaches the caller.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.EmailPreferencesDTO;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Messages, satisfaction surveys, email preferences and the device's push registration.
 */
public interface NotificationsRepository {

    @GET("customers/{customerId}/messages")
    Observable<List<MessageDTO>> getMessages(@Path("customerId") String customerId);

    /**
     * Sends an empty PUT body, so the path alone identifies the message.
     */
    @PUT("messages/{id}/read")
    Observable<MessageDTO> readMessage(@Path("id") String messageId);

    @GET("customers/{customerId}/survey")
    Observable<SurveyDTO> getSurvey(@Path("customerId") String customerId);

    /**
     * The same survey object is sent as the JSON body, while its id is also passed separately in
     * the path.
     */
    @POST("surveys/{id}")
    Observable<Void> submitSurvey(@Path("id") String surveyId, @Body SurveyDTO survey);

    @POST("surveys/{id}/skip")
    Observable<Void> skipSurvey(@Path("id") String surveyId);

    @HTTP(method = "DELETE", path = "devices", hasBody = true)
    Observable<DeviceDTO> unregisterDevice(@Body DeviceDTO device);

    @GET("customers/{customerId}/email-preferences")
    Observable<EmailPreferencesDTO> getEmailPreferences(@Path("customerId") String customerId);

    /**
     * Sends one form field, mailPreferences, in a PUT body; the preference comes first in the
     * parameter list and the customer id second.
     */
    @FormUrlEncoded
    @PUT("customers/{customerId}/email-preferences")
    Observable<EmailPreferencesDTO> setEmailPreferences(@Field("mailPreferences") String preference,
                                                        @Path("customerId") String customerId);
}
