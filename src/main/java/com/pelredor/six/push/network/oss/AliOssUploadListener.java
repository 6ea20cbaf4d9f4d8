/*
 * Receives an upload's progress, its resulting file URL, or the client and service exceptions on
 * failure, all posted to the main thread.
 */
package com.pelredor.six.push.network.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * 上传回调，都在主线程调用
 */
public interface AliOssUploadListener {

    /** 上传成功，fileUrl 里含有 objectKey */
    void onSuccess(String fileUrl);

    void onError(ClientException clientException, ServiceException serviceException);

    void onProgress(long currentSize, long totalSize);
}
