// Stand-in for the Smaato SDK (com.smaato.sdk.core): the project only names this type.
package com.smaato.sdk.core;

public class SmaatoSdk {}
