/*
 * Saves changes to a customer through the injected CustomersRepository. It subscribes on the io
 * scheduler and emits the CustomerDTO the repository returns on the Android main thread.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Save the changes to a customer
 */
public class EditCustomerUsecase {

    CustomersRepository mCustomersRepository;

    @Inject
    public EditCustomerUsecase(CustomersRepository customersRepository) {
        mCustomersRepository = customersRepository;
    }

    /**
     * Takes the whole CustomerDTO, not separate changed fields.
     */
    public Observable<CustomerDTO> execute(CustomerDTO customer) {
        return mCustomersRepository.editCustomer(customer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
