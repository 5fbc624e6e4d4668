/*
 * Receives the outcome of one service call: either the body or a ServiceError.
 */
package com.renmefen.poker.fans.restful;

public interface ServiceListener<T> {

    void onSuccess(T t);

    void onFailure(ServiceError error);

}
