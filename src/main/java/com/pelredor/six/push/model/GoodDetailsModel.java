/*
 * Read-only product detail: name, image lists, coin price, an int amount and an exchange count.
 */
package com.pelredor.six.push.model;

/**
 * One product of the coin store (selGoodsDetails). images and bannerImages are comma-separated URLs.
 */
public class GoodDetailsModel {
    private String name;
    private String images;
    private String bannerImages;
    private int coin;
    private int amount;
    /**
     * Unlike coin and amount, this is a String, so it must be parsed before any arithmetic.
     */
    private String exchangedCount;

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }

    public String getBannerImages() {
        return bannerImages;
    }

    public int getCoin() {
        return coin;
    }

    public int getAmount() {
        return amount;
    }

    public String getExchangedCount() {
        return exchangedCount;
    }
}
