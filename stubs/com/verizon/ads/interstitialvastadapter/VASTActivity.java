// Stand-in for the Verizon Ads SDK (com.verizon.ads.interstitialvastadapter): the project only names this type.
package com.verizon.ads.interstitialvastadapter;

public class VASTActivity {}
