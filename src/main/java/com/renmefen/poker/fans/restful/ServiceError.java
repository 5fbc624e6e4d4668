package com.renmefen.poker.fans.restful;

/**
 * Error handed to ServiceListener.onFailure. A 400 reply is parsed into it from the JSON body
 * (status and message); local refusals and other HTTP errors set status -999 and a string
 * resource id instead, which the screens show when status is below 0.
 */
public class ServiceError {

    private int status;
    private String message;
    /**
     * Not part of the server's JSON; only set for local refusals and HTTP errors.
     */
    private transient int errorResId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public void setErrorResId(int errorResId) {
        this.errorResId = errorResId;
    }
}
