/* Stand-in for the Xiaomi game center SDK (not served by a registry): one order. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    private String cpOrderId;
    private String cpUserInfo;
    private int amount;
    private String productCode;
    private int count;

    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public void setCpUserInfo(String cpUserInfo) { this.cpUserInfo = cpUserInfo; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setProductCode(String productCode) { this.productCode = productCode; }
    public void setCount(int count) { this.count = count; }

    public int getAmount() { return amount; }
}
