// Stand-in for the Mintegral SDK (com.mintegral.msdk.mtgjscommon.base): the project only names this type.
package com.mintegral.msdk.mtgjscommon.base;

public class BaseWebView {}
