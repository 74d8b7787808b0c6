// Stand-in for the Verizon Ads SDK (com.verizon.ads.edition): the project only names this type.
package com.verizon.ads.edition;

public class BuildConfig {}
