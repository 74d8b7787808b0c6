// Stand-in for the Fyber SDK (com.fyber.currency): the project only names this type.
package com.fyber.currency;

public class VirtualCurrencyErrorResponse {}
