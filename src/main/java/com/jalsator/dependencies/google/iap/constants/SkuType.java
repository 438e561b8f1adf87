/*
 * Pairs each purchasable item kind with a short type code and a readable label.
 */
package com.jalsator.dependencies.google.iap.constants;

public enum SkuType {
    CONSUMABLE ("inapp", "consumable"),
    SUBSCRIPTION ("subs", "subscription");
    public final String type;
    public final String label;
    SkuType(String type, String label) {
        this.label = label;
        this.type = type;
    }
}
