/*
 * Sends an image as a multipart form through HttpUtil.postAsync to the upload endpoint, with the
 * id in the flag field and the file in image_file labelled image/png. The path overload first
 * checks that the file exists and throws FileNotFoundException otherwise, so no request is sent in
 * that case.
 */
package com.telrimex.personalbroker.utils;

import java.io.File;
import java.io.FileNotFoundException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUploadUtil {
    private static FileUploadUtil fileUpload = new FileUploadUtil();
    private FileUploadUtil(){}

    public static void uploadFile(String id, File file, HttpResponseListener listener) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("flag", id);
        multipartBuilder.addFormDataPart("image_file", file.getName(),
                RequestBody.create(MediaType.parse("image/png"), file));
        HttpUtil.postAsync("/broker/upload_file.json", multipartBuilder.build(), listener);
    }

    public static void uploadFile(String id,String url, HttpResponseListener listener) throws FileNotFoundException {
        File file = new File(url);
        if (!file.exists()){
            throw new FileNotFoundException();
        }
        uploadFile(id,file,listener);
    }
}
