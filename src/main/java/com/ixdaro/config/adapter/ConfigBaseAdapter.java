/*
 * An empty abstract base: a subclass inherits nothing from it.
 */
package com.ixdaro.config.adapter;

public abstract class ConfigBaseAdapter {
}
