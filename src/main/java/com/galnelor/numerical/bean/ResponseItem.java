/*
 * Immutable generic wrapper for one value fixed at construction; getData returns it as given, null
 * included.
 */
package com.galnelor.numerical.bean;

public final class ResponseItem<T> {

    private final T slgnbktxtich;

    public ResponseItem(T t) {
        this.slgnbktxtich = t;
    }

    public final T getData() {
        return this.slgnbktxtich;
    }

}
