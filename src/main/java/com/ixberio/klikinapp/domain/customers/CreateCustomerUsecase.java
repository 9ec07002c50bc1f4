/*
 * Creates a customer by handing the CustomerDTO to the injected CustomersRepository. The
 * subscription runs on the io scheduler and the CustomerDTO the repository emits arrives on the
 * Android main thread.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Create the customer of a user
 */
public class CreateCustomerUsecase {

    /**
     * Set once by the injected constructor and never reassigned here.
     */
    CustomersRepository mCustomersRepository;

    @Inject
    public CreateCustomerUsecase(CustomersRepository customersRepository) {
        mCustomersRepository = customersRepository;
    }

    public Observable<CustomerDTO> execute(CustomerDTO customer) {
        return mCustomersRepository.createCustomer(customer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
