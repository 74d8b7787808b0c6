// Stand-in for the AerServ SDK (com.aerserv.sdk.utils): the project only names this type.
package com.aerserv.sdk.utils;

public class UrlBuilder {}
