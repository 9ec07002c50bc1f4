/*
 * Unregisters a device from push notifications by passing its DeviceDTO to the injected
 * NotificationsRepository. It subscribes on io and emits the returned DeviceDTO on the Android
 * main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Unregister the device from push notifications
 */
public class UnregisterDeviceUsecase {

    NotificationsRepository mNotificationsRepository;

    @Inject
    public UnregisterDeviceUsecase(NotificationsRepository notificationsRepository) {
        mNotificationsRepository = notificationsRepository;
    }

    /**
     * The caller builds the DeviceDTO; this method adds only the threading.
     */
    public Observable<DeviceDTO> execute(DeviceDTO device) {
        return mNotificationsRepository.unregisterDevice(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
