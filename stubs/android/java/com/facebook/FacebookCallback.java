/*
 * Stand-in for the Facebook SDK's FacebookCallback (Facebook sign-in can't be had here): receives
 * the result of a sign-in started by the stand-in LoginButton.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);
}
