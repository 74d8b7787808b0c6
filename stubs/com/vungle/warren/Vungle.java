// Stand-in for the Vungle SDK (com.vungle.warren): the project only names this type.
package com.vungle.warren;

public class Vungle {}
