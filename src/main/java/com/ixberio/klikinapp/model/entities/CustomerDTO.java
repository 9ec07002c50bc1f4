/*
 * Holds a customer profile and derives display values from it: the age in full years, the birth
 * date as text and whether the profile is complete. Completeness comes from getMissingFields,
 * which collects a string resource id for each empty field. isProfileCompleted checks that this
 * list is empty, and getFieldsToComplete turns it into a comma-separated label string through a
 * Context.
 */
package com.ixberio.klikinapp.model.entities;

import android.content.Context;
import android.text.TextUtils;

import com.ixberio.klikinapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomerDTO {
    private String id;
    private String userId;
    private String code;
    private String name;
    private String lastName;
    private String email;
    private String phone;
    private Date birthDate;
    private String gender;
    private List<AddressDTO> address;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * "MALE" or "FEMALE".
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public List<AddressDTO> getAddress() {
        return address;
    }

    public void setAddress(List<AddressDTO> address) {
        this.address = address;
    }
    //endregion

    /**
     * Full years since the birth date, or 0 while it is unknown.
     */
    public int getAge() {
        // A missing birth date yields 0 rather than an error.
        if (birthDate == null) return 0;
        // Both calendars use the device default timezone and locale, so the year, month and day
        // compared are local ones.
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        Calendar today = Calendar.getInstance();
        // Starts from the raw gap between the years and subtracts one below if this year's
        // birthday has not arrived yet.
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Birthday still ahead: someone born on day 20 of month 8 and checked on day 10 of month
        // 8, 24 years later, gets a gap of 24; the month matches and 10 < 20, so the age is 23.
        // Someone born on 29 February turns a year older on 1 March in common years, because 28 <
        // 29.
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Birth date as "dd/MM/yyyy", or "" while it is unknown.
     */
    public String getStringBirthDate() {
        return birthDate == null ? "" : new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(birthDate);
    }

    /**
     * Complete when every field the profile screens edit is filled: name, last name, phone, birth
     * date and gender.
     */
    public boolean isProfileCompleted() {
        return getMissingFields().isEmpty();
    }

    /**
     * Labels of the missing profile fields, e.g. "Phone, Birth date".
     */
    public String getFieldsToComplete(Context context) {
        List<String> labels = new ArrayList<>();
        // Each resource id is resolved in the Context's locale, keeping the fixed order that
        // getMissingFields uses.
        for (int res : getMissingFields()) {
            labels.add(context.getString(res));
        }
        // An empty list joins to an empty string, so a complete profile yields "".
        return TextUtils.join(", ", labels);
    }

    /**
     * The order of the checks below sets the order of the labels; TextUtils.isEmpty treats null
     * and "" alike, but a string of spaces counts as filled.
     */
    private List<Integer> getMissingFields() {
        List<Integer> fields = new ArrayList<>();
        if (TextUtils.isEmpty(name)) fields.add(R.string.customer_field_name);
        if (TextUtils.isEmpty(lastName)) fields.add(R.string.customer_field_last_name);
        if (TextUtils.isEmpty(phone)) fields.add(R.string.customer_field_phone);
        // A Date has no empty form, so it is checked only for null.
        if (birthDate == null) fields.add(R.string.customer_field_birth_date);
        if (TextUtils.isEmpty(gender)) fields.add(R.string.customer_field_gender);
        return fields;
    }
}
