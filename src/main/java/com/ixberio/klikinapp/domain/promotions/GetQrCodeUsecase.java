/*
 * Fetches the QR code of a promotion from PromotionsRepository, with subscription on the io
 * scheduler and results on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.entities.QrCodeDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the QR code of a promotion
 */
public class GetQrCodeUsecase {

    PromotionsRepository mPromotionsRepository;

    @Inject
    public GetQrCodeUsecase(PromotionsRepository promotionsRepository) {
        mPromotionsRepository = promotionsRepository;
    }

    /**
     * The promotion id is passed through untouched, and the QrCodeDTO is returned as the
     * repository emits it.
     */
    public Observable<QrCodeDTO> execute(String promotionId) {
        return mPromotionsRepository.getQrCode(promotionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
