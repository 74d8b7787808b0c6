// Stand-in for the Ogury Presage SDK (io.presage.common.network.models): the project only names this type.
package io.presage.common.network.models;

public class RewardItem {}
