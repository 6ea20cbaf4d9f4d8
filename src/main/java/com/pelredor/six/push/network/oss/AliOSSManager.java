/*
 * Uploads local files as objects in the "six" bucket through the OSS SDK, and a main-thread
 * Handler relays progress, success and failure to a listener. The endpoint is the six.oss.endpoint
 * system property or the API base URL, and the OSS client is rebuilt whenever that value differs
 * from the last one used. Each upload's task is kept so that cancelAll can cancel every pending
 * one; tasks are removed only there. The success URL is the endpoint's scheme and authority plus
 * the object key.
 */
package com.pelredor.six.push.network.oss;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelredor.six.push.base.BaseApplication;
import com.pelredor.six.push.network.NetworkManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传。服务地址取系统属性 six.oss.endpoint，没有时用接口的服务器地址。
 * SDK 只用地址的协议、主机和端口，文件传到 /objectKey，返回的地址也是它。
 */
public class AliOSSManager {

    private static final String BUCKET_NAME = "six";

    private static AliOSSManager instance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OSSAsyncTask> mTasks = new ArrayList<>();
    private OSS mOss;
    private String mEndpoint;

    private AliOSSManager() {
    }

    public static synchronized AliOSSManager getInstance() {
        if (instance == null) {
            instance = new AliOSSManager();
        }
        return instance;
    }

    /**
     * 上传本地文件，回调在主线程
     */
    public void uploadFile(String localFilePath, String objectKey, AliOssUploadListener listener) {
        // Argument order is bucket, object key, then local path.
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, objectKey, localFilePath);
        request.setProgressCallback((putObjectRequest, currentSize, totalSize) ->
                mHandler.post(() -> listener.onProgress(currentSize, totalSize)));
        // getOss must run before fileUrl, because fileUrl reads mEndpoint, which getOss sets.
        OSS oss = getOss();
        String fileUrl = fileUrl(objectKey);
        OSSAsyncTask task = oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                mHandler.post(() -> listener.onSuccess(fileUrl));
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                mHandler.post(() -> listener.onError(clientException, serviceException));
            }
        });
        // The list is locked because cancelAll can run on another thread; finished tasks stay in
        // it until cancelAll clears them.
        synchronized (mTasks) {
            mTasks.add(task);
        }
    }

    /**
     * 取消所有上传
     */
    public void cancelAll() {
        synchronized (mTasks) {
            for (OSSAsyncTask task : mTasks) {
                task.cancel();
            }
            mTasks.clear();
        }
    }

    private synchronized OSS getOss() {
        // Read on every upload, so changing the property or the base URL between uploads switches
        // servers.
        String endpoint = System.getProperty("six.oss.endpoint", NetworkManager.getBaseUrl());
        if (mOss == null || !endpoint.equals(mEndpoint)) {
            mEndpoint = endpoint;
            URI uri = URI.create(endpoint);
            ClientConfiguration conf = new ClientConfiguration();
            String sdkEndpoint = endpoint;
            // SDK 认作 IP 的主机会把路径写成 //objectKey；这时把这个地址当 HTTP 代理，给 SDK 一个主机名，
            // 服务器收到的还是 /objectKey
            if (isIp(uri.getHost())) {
                conf.setProxyHost(uri.getHost());
                conf.setProxyPort(uri.getPort() == -1 ? 80 : uri.getPort());
                sdkEndpoint = uri.getScheme() + "://oss." + BUCKET_NAME + "/";
            }
            mOss = new OSSClient(BaseApplication.getContext(), sdkEndpoint,
                    new OSSPlainTextAKSKCredentialProvider(BUCKET_NAME, BUCKET_NAME), conf);
        }
        return mOss;
    }

    private static boolean isIp(String host) {
        try {
            // Any exception from the SDK check counts as not an IP, so the endpoint is then used
            // as given.
            return OSSUtils.isValidateIP(host);
        } catch (Exception e) {
            return false;
        }
    }

    private String fileUrl(String objectKey) {
        URI uri = URI.create(mEndpoint);
        return uri.getScheme() + "://" + uri.getRawAuthority() + "/" + objectKey;
    }
}
