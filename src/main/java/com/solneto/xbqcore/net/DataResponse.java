/*
 * A generic envelope parsed by Gson; HttpClient also builds one itself for network failures.
 */
package com.solneto.xbqcore.net;

/**
 * The server's answer to every call: code 0 for success, else a message to show.
 */
public class DataResponse<T> {

    private int code;
    private String message;
    private T data;

    public DataResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * Any non-zero code means failure, including the -1 that HttpClient uses.
     */
    public boolean success() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
