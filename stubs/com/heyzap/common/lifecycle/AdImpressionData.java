// Stand-in for the Heyzap SDK (com.heyzap.common.lifecycle): only the members this project calls.
package com.heyzap.common.lifecycle;

public class AdImpressionData {
    public double getPricingValue() { return 0; }
    public PricingType getPricingType() { return null; }
    public enum PricingType {
        Unknown, Predicted, Programmatic
    }
}
