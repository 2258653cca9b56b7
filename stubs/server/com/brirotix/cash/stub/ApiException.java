// Stand-in API server: a reply with a respCode other than "00".
package com.brirotix.cash.stub;

public class ApiException extends RuntimeException {

    public final String respCode;

    public ApiException(String respCode, String msg) {
        super(msg);
        this.respCode = respCode;
    }
}
