/*
 * Stand-in for the in-app billing helper's purchase record. The billing stand-in never
 * creates one.
 */
package com.milalin.jindalleague.inapp.util;

public class Purchase {

    private String sku;
    private String developerPayload;

    private Purchase() {
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
