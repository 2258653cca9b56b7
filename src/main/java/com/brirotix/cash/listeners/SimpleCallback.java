/*
 * Generic callback that takes a value and returns a value of the same type.
 */
package com.brirotix.cash.listeners;

/**
 * 简单消息回调，可以返回结果
 *
 */
public interface SimpleCallback<T> {
    T onCall(T data);
}
