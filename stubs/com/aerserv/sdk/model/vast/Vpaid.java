// Stand-in for the AerServ SDK (com.aerserv.sdk.model.vast): the project only names this type.
package com.aerserv.sdk.model.vast;

public class Vpaid {}
