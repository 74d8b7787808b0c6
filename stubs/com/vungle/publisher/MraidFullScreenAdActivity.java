// Stand-in for the Vungle SDK (com.vungle.publisher): the project only names this type.
package com.vungle.publisher;

public class MraidFullScreenAdActivity {}
