/*
 * Stand-in for the in-app billing helper's inventory: it holds no purchase.
 */
package com.milalin.jindalleague.inapp.util;

public class Inventory {

    Inventory() {
    }

    public Purchase getPurchase(String sku) {
        return null;
    }
}
