// Stand-in for the AerServ SDK (com.aerserv.sdk.controller.listener): the project only names this type.
package com.aerserv.sdk.controller.listener;

public class ExecutePlacementListener {}
