// Stand-in for the AerServ SDK (com.aerserv.sdk): only the members this project calls.
package com.aerserv.sdk;

import java.math.BigDecimal;

public class AerServVirtualCurrency {
    public boolean isEnabled() { return false; }
    public String getName() { return null; }
    public BigDecimal getAmount() { return null; }
    public String getBuyerName() { return null; }
    public BigDecimal getBuyerPrice() { return null; }
}
