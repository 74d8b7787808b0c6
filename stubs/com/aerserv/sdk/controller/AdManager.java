// Stand-in for the AerServ SDK (com.aerserv.sdk.controller): the project only names this type.
package com.aerserv.sdk.controller;

public class AdManager {}
