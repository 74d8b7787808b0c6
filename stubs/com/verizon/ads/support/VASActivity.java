// Stand-in for the Verizon Ads SDK (com.verizon.ads.support): the project only names this type.
package com.verizon.ads.support;

public class VASActivity {
    public static class VASActivityConfig {}
}
