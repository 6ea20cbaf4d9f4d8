/*
 * Shows a paged list of promotion materials fetched through a presenter, and lets the user save or
 * share each one. initViews wires the adapter's child clicks and the refresh and load-more
 * listeners, which ask the presenter for a page, then starts a refresh. getMaterialListSuccess
 * hands each page back to the refresh layout. Saving a type 1 row copies its text to the clipboard
 * and loads each comma-separated image URL as a bitmap for savePictToPhone to write to storage.
 * Saving a type 2 row copies its text and downloads its link on a load_video task. clickedPosition
 * and the shared progress dialog carry the tapped row and the loading state from the click to the
 * save dialog and the share sheet.
 */
package com.pelredor.six.push.activity.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.sdk.android.oss.common.utils.DateUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.push.R;
import com.pelredor.six.push.adapter.home.PromotionMaterialsAdapter;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.contract.MaterialContract;
import com.pelredor.six.push.model.MaterialsModel;
import com.pelredor.six.push.presenter.MaterialPresenter;
import com.pelredor.six.push.utils.ToastUtils;
import com.pelredor.six.push.view.SixRefreshLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Implements MaterialContract.View so that the presenter can deliver each fetched page through
 * getMaterialListSuccess.
 */
public class PromotionMaterialsActivity extends BaseActivity implements MaterialContract.View {

    PromotionMaterialsAdapter mAdapter;
    MaterialContract.Presenter mPresenter;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;
    Dialog mSaveDialog;
    /**
     * Page number of the latest request. Refresh sets it to 1, load more adds one before asking,
     * and it is passed to refreshLayout.onSuccess with that page's records.
     */
    int pageNum;
    int pageSize;
    /**
     * URLs of the most recently saved type 1 row, split from its comma-separated link.
     */
    String[] imagelist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_materials;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Window.setStatusBarColor exists only from Lollipop onward, so older devices keep their
        // default bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // 状态栏使用深色图标
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    @Override
    protected void initDatas() {
        initToolBar("推广素材", true);
    }

    /**
     * Row of the latest child click. The save dialog's share button reads it after the click
     * handler has returned, to share the same row.
     */
    int clickedPosition;

    @Override
    protected void initViews() {
        // The presenter gets its view here, before autoRefresh sends the first request, and drops
        // it in onDestroy.
        mPresenter = new MaterialPresenter();
        mPresenter.takeView(this);
        pageNum = 1;
        pageSize = 10;
        mAdapter = new PromotionMaterialsAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the branch so that a save dialog opened later by this save shares
                // the tapped row.
                clickedPosition = position;
                if (view.getId() == R.id.save_layout) {
                    // Type 1 rows are saved as images and type 2 rows as a video. A row of any
                    // other type does nothing on save.
                    if (mAdapter.getData().get(position).getType() == 1) {
                        ClipboardManager cmb = (ClipboardManager) PromotionMaterialsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(mAdapter.getData().get(position).getContent());
                        showProgress();

                        // For example, "a.jpg,b.jpg" starts two Glide loads. Each bitmap that
                        // arrives is written as its own file, and each write hides the progress
                        // and opens a new save dialog that replaces the previous one.
                        imagelist = mAdapter.getData().get(position).getLinkUrl().split(",");
                        for (int i = 0; i < imagelist.length; i++) {
                             Glide.with(PromotionMaterialsActivity.this)
                                .asBitmap()
                                .load(imagelist[i])
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        savePictToPhone(PromotionMaterialsActivity.this, resource);

                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        // 图片加载失败也要关掉进度框
                                        hideProgress();
                                    }
                                });
                        }

                    } else if (mAdapter.getData().get(position).getType() == 2) {
                        ClipboardManager cmb = (ClipboardManager) PromotionMaterialsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(mAdapter.getData().get(position).getContent());

                        // Built here and shown by load_video.onPreExecute, so it must exist before
                        // execute runs. Making it non-cancellable keeps the user from dismissing
                        // it during the download.
                        progress = new ProgressDialog(PromotionMaterialsActivity.this);
                        progress.setMessage("Loading...");
                        progress.setCancelable(false);
                        // Only one URL is passed, so the download loop in doInBackground runs
                        // once.
                        new load_video().execute(mAdapter.getData().get(position).getLinkUrl());
                    }
                } else if (view.getId() == R.id.send_layout) {


                    // Any type other than 1 is shared with flag 2, which adds the link as a video
                    // URL.
                    if (mAdapter.getData().get(position).getType() == 1) {
                        showShare(1, position);
                    } else {
                        showShare(2, position);
                    }

                }
            }
        });
        refreshLayout.setAdapter(mAdapter);
        // A refresh starts again from page 1.
        refreshLayout.setRefreshListener(() -> {
            pageNum = 1;
            mPresenter.getMaterialList(pageNum, pageSize);
        });
        refreshLayout.setLoadMoreListener(() -> {
            // Load more asks for the page after the last one requested.
            pageNum++;
            mPresenter.getMaterialList(pageNum, pageSize);
        });
        refreshLayout.autoRefresh();
    }


    @Override
    public void getMaterialListSuccess(MaterialsModel model) {
        // Passes the page's records together with the page number that was requested.
        refreshLayout.onSuccess(model.getRecords(), pageNum);
    }

    /**
     * Builds a new bottom-anchored dialog on every call and replaces mSaveDialog, dismissing the
     * one it replaces, so only one shows and the cancel button dismisses it.
     */
    private void showSaveDialog() {
        if (mSaveDialog != null) {
            mSaveDialog.dismiss();
        }
        // A fresh Dialog is created on each call, so the listeners below always refer to the
        // current clickedPosition and mSaveDialog.
        mSaveDialog = new Dialog(this, R.style.saveDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.save_image_dialog, null);
        //初始化视图
        RelativeLayout shareButton = root.findViewById(R.id.share_button);
        // Dismisses only this dialog and leaves any saved files in place.
        RelativeLayout cancelButton = root.findViewById(R.id.cannel_button);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享刚保存的素材，与列表的分享按钮一样
                showShare(mAdapter.getData().get(clickedPosition).getType() == 1 ? 1 : 2, clickedPosition);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaveDialog.dismiss();
            }
        });

        mSaveDialog.setContentView(root);
        Window dialogWindow = mSaveDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // The window spans the full screen width and sits at the bottom edge with no offset.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // A 0 spec is MeasureSpec.UNSPECIFIED with size 0, so root reports its natural height,
        // which becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mSaveDialog.show();
    }


    /**
     * The position parameter is the row to share. A flag of 2 adds a video URL to
     * the share.
     */
    private void showShare(int flag, int position) {
        // A new OnekeyShare is built on each call, so title, video and image settings never carry
        // over between rows.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(mAdapter.getData().get(position).getContent());
        if (flag == 2) {
            oks.setVideoUrl(mAdapter.getData().get(position).getLinkUrl());
        }

        // The row's text goes on the clipboard whether sharing is reached from the list or from
        // the save dialog.
        ClipboardManager cmb = (ClipboardManager) PromotionMaterialsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(mAdapter.getData().get(position).getContent());

        // 图片素材取第一张图，视频素材的地址也是封面
        oks.setImageUrl(mAdapter.getData().get(position).getLinkUrl().split(",")[0]);


        oks.show(this);
    }

    ProgressDialog progress;

    /**
     * Writes the bitmap as a quality-100 JPEG to dsh/<current millis>.jpg under external storage,
     * adds it to the gallery, requests a media scan, then hides the progress and shows the save
     * dialog. A failed write is printed and only hides the progress.
     */
    private void savePictToPhone(Context context, Bitmap bitmap) {
        String dirName = "dsh";
        // dsh sits directly under the external storage root, so mkdir only has to create that one
        // level.
        File file = new File(Environment.getExternalStorageDirectory(), dirName);
        if (!file.exists()) {
            file.mkdir();
        }

        // The current milliseconds give each saved image its own name, for example
        // 1700000000000.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File currFile = new File(file, fileName);
        // 保存Bitmap
        try {
            // Writes at JPEG quality 100, then flushes and closes before the file is handed to the
            // gallery.
            FileOutputStream out = new FileOutputStream(currFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            // A file that cannot be opened, for example because storage is unavailable, ends here
            // with no gallery entry and no dialog.
            e.printStackTrace();
            hideProgress();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            hideProgress();
            return;
        }
        // 把文件插入到系统图库
        try {
            // Copies the saved file into MediaStore under the title fileName.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    currFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            // A failed gallery insert is only printed. The scan broadcast and the save dialog
            // still follow.
            e.printStackTrace();
        }
        // 保存图片后发送广播通知更新数据库
        Uri uri = Uri.fromFile(currFile);
        // Asks the media scanner to index the new file so that it shows up in gallery apps.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        hideProgress();
        showSaveDialog();
    }


    /**
     * Downloads each given URL in order into dsh/<millis>.mp4 on a background thread. The progress
     * dialog is shown before the download and dismissed after it, on the main thread. An exception
     * is logged and the loop moves on to the next URL; the save dialog then gives way to a failure
     * toast.
     */
    class load_video extends AsyncTask<String, Integer, Void> {

        /**
         * Set when any URL throws, and read in onPostExecute after every URL has been tried.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog appears before the
            // download starts.
            progress.show();
        }

        @Override
        protected Void doInBackground(String... urls) {
            for (int i = 0; i < urls.length; i++) {

                try {
                    // A malformed URL throws here, which marks the task as failed and moves on to
                    // the next URL.
                    URL url = new URL(urls[i]);
                    URLConnection connection = url.openConnection();
                    connection.connect();

                    connection.getContentLength();

                    // download the file
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);


                    File file = new File(Environment.getExternalStorageDirectory(), "dsh");
                    if (file.isDirectory()) {//检查此路径名的文件是否是一个目录(文件夹)
                        System.out.println("exist!");
                    } else {
                        System.out.println("not exist!");
                        // mkdirs creates the dsh folder, along with any missing parents, when it
                        // is not already a directory.
                        file.mkdirs();
                    }


                    // The file name comes from DateUtil.getFixedSkewedTimeMillis() plus the .mp4
                    // extension.
                    OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/dsh/" +
                            DateUtil.getFixedSkewedTimeMillis() + ".mp4");

                    byte data[] = new byte[1024];
                    int count;
                    // Copies 1024 bytes at a time. read returns -1 at the end of the stream, and
                    // count can be less than 1024 on the last chunk.
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    Log.e("Error: ", "视频下载失败", e);
                    failed = true;
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, where the dialogs have to be touched; a screen left during
            // the download has no window for them.
            if (isDestroyed()) {
                return;
            }
            // Dismissed only when the activity still exists, because the early return skips it
            // otherwise.
            progress.dismiss();
            if (failed) {
                ToastUtils.showToast("保存失败");
            } else {
                showSaveDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter so that no later result is delivered to the closed
        // screen.
        mPresenter.dropView();
    }
}
