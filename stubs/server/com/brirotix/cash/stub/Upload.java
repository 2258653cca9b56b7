// Stand-in API server: a file the app uploaded (multipart part or Base64 form field).
package com.brirotix.cash.stub;

public class Upload {
    public long userId;
    /** Form field it came in. */
    public String field = "";
    public String name = "";
    public String contentType = "application/octet-stream";
    public byte[] bytes = new byte[0];
    public long time = System.currentTimeMillis();

    public Upload(String field, String name, String contentType, byte[] bytes) {
        this.field = field;
        this.name = name;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
