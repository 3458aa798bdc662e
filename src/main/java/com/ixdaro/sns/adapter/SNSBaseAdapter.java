/*
 * An abstract base with no members, so it adds no behaviour to a subclass.
 */
package com.ixdaro.sns.adapter;

public abstract class SNSBaseAdapter {
}
