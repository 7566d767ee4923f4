package com.galnelor.numerical.bean;

/**
 * Immutable holder for one value of type T, which may be null.
 */
public final class BaseResponse2<T> {

    private final T slgnbktxtich;

    public BaseResponse2(T t) {
        this.slgnbktxtich = t;
    }

    public final T getData() {
        return this.slgnbktxtich;
    }

}
