// Stand-in for the Verizon Ads SDK (com.verizon.ads.support): only the members this project calls.
package com.verizon.ads.support;

import com.verizon.ads.CreativeInfo;

public class VASPlacement {
    public CreativeInfo getCreativeInfo() { return null; }
}
