/*
 * Adapts Retrofit's callback to a ServiceListener, handing over either the success body or a
 * ServiceError. Non-2xx responses are mapped to errors by status code, with a 400 error body
 * parsed as JSON into a ServiceError, and transport failures become an error carrying only the
 * exception's message.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.R;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/**************************************************************************************************
 * Retrofit callback
 *************************************************************************************************/
public class ServiceCallback<T> implements Callback<T> {

    private ServiceListener<T> serviceListener;

    public ServiceCallback(ServiceListener<T> serviceListener) {
        this.serviceListener = serviceListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful means a 2xx code; the body handed on can be null, as for an empty response.
        if (response.isSuccessful()) {
            serviceListener.onSuccess(response.body());
        } else {
            ServiceError err = new ServiceError();
            // -999 is the status of every locally built HTTP error; it stays unless a parsed 400
            // body replaces the whole object.
            err.setStatus(-999);
            err.setMessage(response.message());
            if (response.code() == 400) {
                ResponseBody body = response.errorBody();
                if (body == null) {
                    err.setErrorResId(R.string.service_error_responseUnknown);
                } else {
                    try {
                        // The converter factory returns a wildcard type, hence the unchecked cast;
                        // a new Gson converter is built for each error.
                        Converter<ResponseBody, ServiceError> errConverter = (Converter<ResponseBody, ServiceError>) GsonConverterFactory
                                .create().responseBodyConverter(ServiceError.class, new Annotation[0], null);
                        // On success the parsed object replaces err entirely, so status, message
                        // and resource id come only from the JSON.
                        err = errConverter.convert(body);
                    } catch (IOException | RuntimeException ex) {
                        // An unreadable or unparsable body keeps the prepared error and marks it
                        // with the unknown-response resource.
                        err.setErrorResId(R.string.service_error_responseUnknown);
                    }
                }
            } else if (response.code() == 401) {
                err.setErrorResId(R.string.service_error_notAuthenticated);
            } else if (response.code() == 403) {
                err.setErrorResId(R.string.service_error_notAuthorized);
            } else {
                err.setErrorResId(R.string.service_error_unknown);
            }
            serviceListener.onFailure(err);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Status and resource id are left unset here; only the exception's message is filled.
        ServiceError err = new ServiceError();
        err.setMessage(t.getLocalizedMessage());
        serviceListener.onFailure(err);
    }
}
