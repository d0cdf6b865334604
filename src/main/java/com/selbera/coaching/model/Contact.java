/*
 * Plain holder for an email address and a phone number, both kept as unvalidated strings.
 */
package com.selbera.coaching.model;

public class Contact {

    private String email;
    private String phone;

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
}
