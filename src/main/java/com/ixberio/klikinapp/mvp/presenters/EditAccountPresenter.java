/*
 * Edits a customer profile through the view. setProfile stores the customer and fills the fields.
 * updateDate and the gender spinner change that same object as the user picks values. editProfile
 * writes the three text fields into it and sends the whole object to the edit use case. On success
 * the view goes to the home screen, and on failure it shows the default error. attachView must
 * come first, then setProfile, since every other method uses mCustomer.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.model.constants.Gender;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.views.EditAccountView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class EditAccountPresenter extends BasePresenter {
    private final EditCustomerUsecase mEditCustomerUsecase;
    EditAccountView mView;
    private CustomerDTO mCustomer;

    @Inject
    public EditAccountPresenter(EditCustomerUsecase editCustomerUsecase) {
        mEditCustomerUsecase = editCustomerUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (EditAccountView) view;
    }

    public void setProfile(CustomerDTO customer) {
        mCustomer = customer;
        mView.setName(customer.getName());
        mView.setLastName(customer.getLastName());
        mView.setEmail(customer.getEmail());
        mView.setPhone(customer.getPhone());
        mView.setBirthDate(customer.getStringBirthDate());
        mView.setGender(customer.getGender());
    }

    public void editProfile(String name, String lastName, String phone) {
        // The customer is changed in place before the request is sent. After a failure, the object
        // still holds the new values, and so does any other holder of the same reference.
        mCustomer.setName(name);
        mCustomer.setLastName(lastName);
        mCustomer.setPhone(phone);

        mView.showProgress();
        mSubscription = mEditCustomerUsecase.execute(mCustomer)
                .subscribe(customerDTO -> {
                    mView.hideProgress();
                    mView.showHomeScreen();
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }

    public void updateDate(Date date) {
        mCustomer.setBirthDate(date);
        // Re-reads the formatted date from the customer, so the view shows the same format that
        // setProfile used.
        mView.setBirthDate(mCustomer.getStringBirthDate());
    }

    /**
     * genders and labels must stay index-aligned. The spinner position picks the gender code from
     * genders. Any gender other than "MALE", including an unknown one, selects index 1. No stored
     * gender selects index 0.
     */
    public void setSpinner(Context ctx, Spinner spinner) {
        final List<String> genders = new ArrayList<>();
        genders.add(Gender.MALE);
        genders.add(Gender.FEMALE);

        List<String> labels = new ArrayList<>();
        labels.add(new Gender(Gender.MALE).getLocaleValue(ctx));
        labels.add(new Gender(Gender.FEMALE).getLocaleValue(ctx));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_dropdown_item, labels);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(mCustomer.getGender() == null || mCustomer.getGender().equals(Gender.MALE) ? 0 : 1);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                // After any reported selection, the stored gender code becomes MALE or FEMALE, so
                // an unknown code set earlier is replaced.
                mCustomer.setGender(genders.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
