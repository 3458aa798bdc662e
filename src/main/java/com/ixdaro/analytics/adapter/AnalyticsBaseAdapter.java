/*
 * An empty abstract base that declares no members and cannot be instantiated itself.
 */
package com.ixdaro.analytics.adapter;

public abstract class AnalyticsBaseAdapter {
}
