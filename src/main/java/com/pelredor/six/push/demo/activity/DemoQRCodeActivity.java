/*
 * Demo screen with two buttons: one draws a QR code into the bound image view, and the other opens
 * ScanQRCodeActivity. Both buttons are handled in onViewClicked, whose switch is keyed on the
 * clicked view's id.
 */
package com.pelredor.six.push.demo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.zxing.QRCode;

public class DemoQRCodeActivity extends BaseActivity {
    @BindView(R.id.imageView)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo_qrcode;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }


    @OnClick({R.id.create_qrCode, R.id.scan_qrCode})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.create_qrCode:
                Toast.makeText(mContext, "生成二维码", Toast.LENGTH_SHORT).show();
                // The launcher icon is decoded here to become the logo that the QR builder places
                // in the code.
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // Builds a code of size 200 for the fixed content string, adds the logo, and draws
                // the finished code into imageView.
                new QRCode.Builder()
                        .content("wwww.baodasifopasdfk;sadkf;sadf.com")
                        .size(200)
                        .logoBitmap(logoBitmap)
                        .into(imageView);
                break;
            case R.id.scan_qrCode:
                Toast.makeText(mContext, "扫描二维码", Toast.LENGTH_SHORT).show();
                // Starts the scanner screen without asking for a result back.
                intent = new Intent(DemoQRCodeActivity.this, ScanQRCodeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
