// Stand-in for the CloudTech SDK (com.cloudtech.ads.core): the project only names this type.
package com.cloudtech.ads.core;

public class CTService {}
