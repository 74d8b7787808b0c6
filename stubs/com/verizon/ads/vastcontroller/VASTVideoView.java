// Stand-in for the Verizon Ads SDK (com.verizon.ads.vastcontroller): the project only names this type.
package com.verizon.ads.vastcontroller;

public class VASTVideoView {}
