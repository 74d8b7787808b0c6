// Stand-in for the Yandex AppMetrica SDK (com.yandex.metrica): the project only names this type.
package com.yandex.metrica;

public class YandexMetrica {}
