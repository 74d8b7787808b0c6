// Stand-in for the AerServ SDK (com.aerserv.sdk): the project only names this type.
package com.aerserv.sdk;

public class AerServBanner {}
