// Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads): the project only names this type.
package com.amazon.device.ads;

public class AdLayout {}
