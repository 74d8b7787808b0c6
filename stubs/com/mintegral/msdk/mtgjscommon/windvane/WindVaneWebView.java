// Stand-in for the Mintegral SDK (com.mintegral.msdk.mtgjscommon.windvane): the project only names this type.
package com.mintegral.msdk.mtgjscommon.windvane;

public class WindVaneWebView {}
