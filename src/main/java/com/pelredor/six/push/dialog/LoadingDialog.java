/*
 * Builds its whole content in code inside the constructor, so callers only create, show and
 * dismiss it, and no layout resource is involved.
 */
package com.pelredor.six.push.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中对话框：透明底上一个转圈，不能取消。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests made
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout content = new FrameLayout(context);
        content.addView(new ProgressBar(context));
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither the back key nor an outside tap closes it, so the code that shows it must also
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
