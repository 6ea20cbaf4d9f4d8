/*
 * Demo screen that lets the user pick one image, or up to nine, from the gallery and upload them
 * through AliOSSManager. The picker's request code carries the mode back to onActivityResult,
 * which collects the chosen paths and starts singleUpload or mutipleUpload. A multiple upload
 * records each file in templateModels and sends them all with the shared mListener. It fills in
 * each URL as successes arrive and shows the joined URLs once uploadedCount reaches the batch
 * size. Every object key is a random UUID plus .jpg.
 */
package com.pelredor.six.push.demo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.network.oss.AliOSSManager;
import com.pelredor.six.push.network.oss.AliOssUploadListener;
import com.pelredor.six.push.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class DemoUploadActivity extends BaseActivity {

    /**
     * Holds one entry per file of the current multiple upload, and mutipleUpload replaces the list
     * for each new batch.
     */
    List<UploadTemplateModel> templateModels;
    /**
     * Counts successful uploads in the current batch and is compared with templateModels.size() to
     * detect the end of the batch.
     */
    int uploadedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo_upload;
    }

    @Override
    protected void initViews() {
        // Each button opens the picker. Its request code, SINGLE or MULTIPLE, picks the upload
        // in onActivityResult.
        findViewById(R.id.single_upload).setOnClickListener(v -> pick(PictureConfig.SINGLE, 1));
        findViewById(R.id.multiple_upload).setOnClickListener(v -> pick(PictureConfig.MULTIPLE, 9));
    }

    /**
     * The mode is also used as the request code, so onActivityResult can compare it with
     * PictureConfig.SINGLE or MULTIPLE.
     */
    private void pick(int mode, int maxSelectNum) {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .selectionMode(mode).maxSelectNum(maxSelectNum).forResult(mode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here without uploading anything.
        if (resultCode != RESULT_OK) return;
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            paths.add(media.getPath());
        }
        // A single pick with no paths does nothing. An empty multiple pick still reaches
        // mutipleUpload, which shows a toast.
        if (requestCode == PictureConfig.SINGLE && !paths.isEmpty()) {
            singleUpload(paths.get(0));
        } else if (requestCode == PictureConfig.MULTIPLE) {
            mutipleUpload(paths);
        }
    }


    @Override
    protected void initDatas() {

    }

    private void singleUpload(String filePath){
        String key = StringUtils.randomUUID() + ".jpg";
        AliOSSManager.getInstance().uploadFile(filePath, key, new AliOssUploadListener() {
            @Override
            public void onSuccess(String fileUrl) {
                hideProgress();
                Toast.makeText(mContext, "上传成功-----> " + fileUrl, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ClientException clientException, ServiceException serviceException) {
                hideProgress();
                Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Shows the progress indicator on each progress event, and onSuccess and onError
                // hide it.
                showProgress();

            }
        });
    }

    private void mutipleUpload(List<String> localDatas){
        if(localDatas.isEmpty()){
            Toast.makeText(mContext, "文件不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both are reset before the loop, so a previous batch's entries and count stay out of the
        // completion check.
        templateModels = new ArrayList<>();
        uploadedCount = 0;

        showProgress();
        for(String localData : localDatas){
            String objectName = StringUtils.randomUUID() + ".jpg";
            UploadTemplateModel model = new UploadTemplateModel(localData, objectName);
            templateModels.add(model);
            // All files share mListener, so its callbacks find the file by its URL rather than by
            // which call started the upload.
            AliOSSManager.getInstance().uploadFile(localData, objectName, mListener);
        }


    }

    private void uploadedFinish() {
        StringBuilder sb = new StringBuilder();
        // Joins the URLs with commas, none after the last. For example, three models give
        // "u0,u1,u2".
        for (int i = 0; i < templateModels.size(); i++) {
            if (i == templateModels.size() - 1) {
                sb.append(templateModels.get(i).url);
            } else {
                sb.append(templateModels.get(i).url + ",");
            }
        }
        hideProgress();
        Toast.makeText(mContext, "上传成功-----> " + sb, Toast.LENGTH_SHORT).show();
    }


    private AliOssUploadListener mListener = new AliOssUploadListener() {

        @Override
        public void onSuccess(String fileUrl) {
            uploadedCount++;
            // Matches a URL to its model by checking whether the URL contains the model's object
            // key. For example, the key abc.jpg matches a URL ending in /abc.jpg.
            for (UploadTemplateModel templateModel : templateModels) {
                if (fileUrl.contains(templateModel.objKey)) {
                    templateModel.setUrl(fileUrl);
                }
            }

            // With three files, the third success raises the count to 3, which equals the size and
            // triggers uploadedFinish.
            if (uploadedCount >= templateModels.size()) {
                uploadedFinish();
            }
        }

        @Override
        public void onError(ClientException clientException, ServiceException serviceException) {
            // One failure hides the progress indicator and cancels every upload still running
            // through AliOSSManager.
            hideProgress();
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            AliOSSManager.getInstance().cancelAll();
        }

        @Override
        public void onProgress(long currentSize, long totalSize) {

        }
    };


    /**
     * Pairs a local path with its object key. url stays null until onSuccess finds a URL that
     * matches.
     */
    class UploadTemplateModel {
        String filePath;
        String objKey;
        String url;

        public UploadTemplateModel(String filePath, String objKey) {
            this.filePath = filePath;
            this.objKey = objKey;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
