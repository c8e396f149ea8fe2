/*
 * Read-only invoice details. A String id, company, taxpayer number, bank, account, receiver,
 * phone, two address fields and status are all Strings, exposed only through getters. Because
 * status is text, checks on it compare strings, not numbers.
 */
package com.garredor.bean.entity;

public class Invoice {

    private String id;
    private String company;
    private String taxpayer_no;
    private String bank;
    private String account;
    private String receiver;
    private String phone;
    private String address;
    private String invoice_address;
    private String status;

    public String getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public String getTaxpayer_no() {
        return taxpayer_no;
    }

    public String getBank() {
        return bank;
    }

    public String getAccount() {
        return account;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getInvoice_address() {
        return invoice_address;
    }

    public String getStatus() {
        return status;
    }
}
