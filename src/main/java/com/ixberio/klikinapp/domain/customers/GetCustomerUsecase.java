/*
 * Looks up the customer of a user id through the injected CustomersRepository, subscribing on io
 * and delivering the CustomerDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Get the customer of a user (null when there is none yet)
 */
public class GetCustomerUsecase {

    CustomersRepository mCustomersRepository;

    @Inject
    public GetCustomerUsecase(CustomersRepository customersRepository) {
        mCustomersRepository = customersRepository;
    }

    /**
     * Keyed by user id rather than customer id, unlike the other customer-scoped use cases.
     */
    public Observable<CustomerDTO> execute(String userId) {
        return mCustomersRepository.getCustomer(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
