package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * What a scanned QR code stands for. A code already used answers 412.
 */
public interface QrCodesRepository {

    @POST("qrcodes/check")
    Observable<QrCodeConfigDTO> check(@Body QrCodeConfigRequestDTO request);
}
