// Stand-in for the Vungle SDK (com.vungle.warren.model): the project only names this type.
package com.vungle.warren.model;

public class Report {}
