/*
 * Models an upload reply as a head holding code and msg and a body holding baseImageUrl and
 * image_path, each a nested static class. Unlike the other value types it neither extends SuperVO
 * nor implements Serializable.
 */
package com.telrimex.personalbroker.bean;

public class UploadAvatarBean {
    private ResponseBodyBean responseBody;
    private ResponseHeadBean responseHead;

    /**
     * Null until setResponseBody runs, so a chain like getResponseBody().getImage_path() throws
     * NullPointerException on a reply with no body.
     */
    public ResponseBodyBean getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(ResponseBodyBean responseBody) {
        this.responseBody = responseBody;
    }

    public ResponseHeadBean getResponseHead() {
        return responseHead;
    }

    public void setResponseHead(ResponseHeadBean responseHead) {
        this.responseHead = responseHead;
    }

    public static class ResponseBodyBean {

        private String baseImageUrl;
        private String image_path;

        public String getBaseImageUrl() {
            return baseImageUrl;
        }

        public void setBaseImageUrl(String baseImageUrl) {
            this.baseImageUrl = baseImageUrl;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }
    }

    /**
     * Static, so it can be created without an outer UploadAvatarBean instance.
     */
    public static class ResponseHeadBean {

        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
