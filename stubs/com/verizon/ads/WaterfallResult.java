// Stand-in for the Verizon Ads SDK (com.verizon.ads): the project only names this type.
package com.verizon.ads;

public class WaterfallResult {}
