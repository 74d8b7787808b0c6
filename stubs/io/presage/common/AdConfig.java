// Stand-in for the Ogury Presage SDK (io.presage.common): the project only names this type.
package io.presage.common;

public class AdConfig {}
