// Stand-in for the AerServ SDK (com.aerserv.sdk.model.vast): only the members this project calls.
package com.aerserv.sdk.model.vast;

import java.util.List;

public class Wrapper {
    public List getImpressionUris() { return null; }
}
