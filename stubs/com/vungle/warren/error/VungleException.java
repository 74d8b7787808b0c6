// Stand-in for the Vungle SDK (com.vungle.warren.error): the project only names this type.
package com.vungle.warren.error;

public class VungleException extends Exception {}
