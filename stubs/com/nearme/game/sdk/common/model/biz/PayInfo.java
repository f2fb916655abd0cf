/*
 * Stand-in for the OPPO game-center SDK, a billing and sign-in service that no registry serves.
 * It holds only what OPPOSDK calls.
 */
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    private final String order;
    private final String attach;
    private final int amount;
    private String productName;
    private String productDesc;
    private String callbackUrl;
    private boolean useCachedChannel;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setUseCachedChannel(boolean useCachedChannel) {
        this.useCachedChannel = useCachedChannel;
    }

    @Override
    public String toString() {
        return "order " + order + " (" + attach + "), " + amount + " fen for " + productName + " '" + productDesc
                + "', callback " + callbackUrl + ", cached channel " + useCachedChannel;
    }
}
