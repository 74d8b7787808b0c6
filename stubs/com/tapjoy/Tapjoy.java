// Stand-in for the Tapjoy SDK (com.tapjoy): the project only names this type.
package com.tapjoy;

public class Tapjoy {}
