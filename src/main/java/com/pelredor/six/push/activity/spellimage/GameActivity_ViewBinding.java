/*
 * Connects GameActivity's game view, timer text and reference image to their layout views by id,
 * then clears them on unbind. Each lookup fails fast on a missing or mistyped view, and unbind may
 * run only once.
 */
package com.pelredor.six.push.activity.spellimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.push.R;

public class GameActivity_ViewBinding implements Unbinder {
    private GameActivity target;

    @UiThread
    public GameActivity_ViewBinding(GameActivity target) {
        // The decor view is the search root for all three ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameActivity_ViewBinding(GameActivity target, View source) {
        this.target = target;

        // The cast to GameView must match the view type declared in the layout.
        target.gameview = Utils.findRequiredViewAsType(source, R.id.gameview, "field 'gameview'", GameView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imageYuantu = Utils.findRequiredViewAsType(source, R.id.image_yuantu, "field 'imageYuantu'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameActivity target = this.target;
        // Guards against clearing the same binding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gameview = null;
        target.tvTime = null;
        target.imageYuantu = null;
    }
}
