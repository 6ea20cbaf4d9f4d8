/*
 * Attaches the views of the TuiJinBigFamilyActivity layout to the activity's fields and sends
 * clicks on four of them to its onViewClicked method. The constructor looks up every view under a
 * root view, casts it to the field's type and keeps a reference to each clickable view so its
 * listener can be removed later. unbind() undoes all of this and may be called only once per
 * instance; the activity must not use the bound fields after that call.
 */
package com.pelredor.six.push.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity while bound; the four View fields below keep the clickable views themselves
 * so unbind() can detach their listeners even after the activity's fields are nulled.
 */
public class TuiJinBigFamilyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call is detected.
     */
    private TuiJinBigFamilyActivity target;

    private View view2131296671;
    private View view2131297235;
    private View view2131297238;
    private View view2131297246;

    @UiThread
    public TuiJinBigFamilyActivity_ViewBinding(TuiJinBigFamilyActivity target) {
        // With no root given, the search starts at the window's decor view, so the activity's
        // content view must already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuiJinBigFamilyActivity_ViewBinding(final TuiJinBigFamilyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view is not of the
        // requested class; the quoted text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
        target.wxText = Utils.findRequiredViewAsType(source, R.id.wx_text, "field 'wxText'", TextView.class);
        target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", RelativeLayout.class);
        // The view is found once and then cast, so the same instance serves the inputWx field and
        // the click listener registered below.
        view = Utils.findRequiredView(source, R.id.input_wx, "field 'inputWx' and method 'onViewClicked'");
        target.inputWx = Utils.castView(view, R.id.input_wx, "field 'inputWx'", ImageView.class);
        // Kept so unbind() can clear this view's listener.
        view2131296671 = view;
        // A debouncing listener drops a second click that arrives before the first one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views share this one handler, so the View argument is the
                // only thing that tells the activity which one was tapped.
                target.onViewClicked(v);
            }
        });
        target.liwuImage = Utils.findRequiredViewAsType(source, R.id.liwu_image, "field 'liwuImage'", ImageView.class);
        target.textLabel1 = Utils.findRequiredViewAsType(source, R.id.text_label1, "field 'textLabel1'", TextView.class);
        target.dianzanImage = Utils.findRequiredViewAsType(source, R.id.dianzan_image, "field 'dianzanImage'", ImageView.class);
        target.textLabel2 = Utils.findRequiredViewAsType(source, R.id.text_label2, "field 'textLabel2'", TextView.class);
        target.jinshengImage = Utils.findRequiredViewAsType(source, R.id.jinsheng_image, "field 'jinshengImage'", ImageView.class);
        target.textLabel3 = Utils.findRequiredViewAsType(source, R.id.text_label3, "field 'textLabel3'", TextView.class);
        target.fabaoImage = Utils.findRequiredViewAsType(source, R.id.fabao_image, "field 'fabaoImage'", ImageView.class);
        target.textLabel4 = Utils.findRequiredViewAsType(source, R.id.text_label4, "field 'textLabel4'", TextView.class);
        target.tuanduiImage = Utils.findRequiredViewAsType(source, R.id.tuandui_image, "field 'tuanduiImage'", ImageView.class);
        target.textLabel5 = Utils.findRequiredViewAsType(source, R.id.text_label5, "field 'textLabel5'", TextView.class);
        target.jinshengzhuguan = Utils.findRequiredViewAsType(source, R.id.jinshengzhuguan, "field 'jinshengzhuguan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.type_zg, "field 'typeZg' and method 'onViewClicked'");
        target.typeZg = Utils.castView(view, R.id.type_zg, "field 'typeZg'", RelativeLayout.class);
        view2131297238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jinshengjingli = Utils.findRequiredViewAsType(source, R.id.jinshengjingli, "field 'jinshengjingli'", TextView.class);
        view = Utils.findRequiredView(source, R.id.type_jl, "field 'typeJl' and method 'onViewClicked'");
        target.typeJl = Utils.castView(view, R.id.type_jl, "field 'typeJl'", RelativeLayout.class);
        view2131297235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_button, "field 'updateButton' and method 'onViewClicked'");
        target.updateButton = Utils.castView(view, R.id.update_button, "field 'updateButton'", TextView.class);
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TuiJinBigFamilyActivity target = this.target;
        // Calling unbind() twice ends here with an exception rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind() call fails at the check
        // above.
        this.target = null;

        target.mTitle = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.userHead = null;
        target.userName = null;
        target.wx = null;
        target.wxText = null;
        target.wechatLayout = null;
        target.inputWx = null;
        target.liwuImage = null;
        target.textLabel1 = null;
        target.dianzanImage = null;
        target.textLabel2 = null;
        target.jinshengImage = null;
        target.textLabel3 = null;
        target.fabaoImage = null;
        target.textLabel4 = null;
        target.tuanduiImage = null;
        target.textLabel5 = null;
        target.jinshengzhuguan = null;
        target.typeZg = null;
        target.jinshengjingli = null;
        target.typeJl = null;
        target.updateButton = null;

        // Removing the listeners matters because each anonymous listener captures the activity,
        // and a view that outlives the activity would otherwise keep it reachable.
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131297238.setOnClickListener(null);
        view2131297238 = null;
        view2131297235.setOnClickListener(null);
        view2131297235 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
    }
}
