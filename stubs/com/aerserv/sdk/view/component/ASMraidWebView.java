// Stand-in for the AerServ SDK (com.aerserv.sdk.view.component): the project only names this type.
package com.aerserv.sdk.view.component;

public class ASMraidWebView {}
