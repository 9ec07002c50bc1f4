/*
 * Runs a QR check request through the repository and keeps the resulting config only when its
 * commerce accepts one fixed white-label group id; otherwise the stream emits null. Repository
 * work is subscribed on the I/O scheduler and results are delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.qrcodes;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the QR code object by codes
 */
public class CheckQrUsecase implements Usecase<QrCodeConfigDTO> {

    QrCodesRepository mQrCodesRepository;

    @Inject
    public CheckQrUsecase(QrCodesRepository qrCodesRepository) {
        mQrCodesRepository = qrCodesRepository;
    }

    @Override
    public Observable<QrCodeConfigDTO> execute() {
        return null;
    }

    public Observable<QrCodeConfigDTO> execute(QrCodeConfigRequestDTO qrCodeConfigRequestDTO) {

        return mQrCodesRepository.check(qrCodeConfigRequestDTO)
                .map(qrCodeConfigDTO -> {
                    try {
                        // A null commerce or any exception thrown by the test is caught here, so
                        // such configs also end at the null return below.
                        if(qrCodeConfigDTO.getCommerce().isValidWhiteLabelGroupId("587ddbf8c7367a0001e6a7ba")) {
                            return qrCodeConfigDTO;
                        }
                    } catch (Exception e) {
                    }
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
