// Stand-in for the maio SDK (jp.maio.sdk.android): the project only names this type.
package jp.maio.sdk.android;

public class HtmlBasedAdActivity {}
