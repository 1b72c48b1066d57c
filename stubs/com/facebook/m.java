// Stand-in for the Facebook SDK's FacebookCallback (obfuscated as com.facebook.m): a(result) is onSuccess,
// a() onCancel, b() onError.
package com.facebook;

public interface m<R> {
    void a(R result);

    void a();

    void b();
}
