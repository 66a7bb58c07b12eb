/*
 * Declares the operations of one HTTP exchange: opening a sink for the request body, executing or
 * enqueueing the request, reading the response, and cancelling or finishing the call.
 */
package app.network;

import lanlatra.Request;
import lanlatra.Response;

import connection.CallConnection;

import request.HttpRequest;

import stream.DataSink;
import stream.DataSource;

public interface HttpCall {

    long getContentLength(Request request);
    void execute();
    DataSource enqueue(Request request);
    void cancel();
    Response getResponse(boolean throwIfFail);
    CallConnection getRequestBody();
    void setRequestBody(HttpRequest originalRequest);
    void finish();
    DataSink openStream(HttpRequest request, long contentLength);

}
