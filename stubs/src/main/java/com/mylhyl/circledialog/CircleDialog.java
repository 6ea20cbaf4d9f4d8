/*
 * Stand-in for com.mylhyl.circledialog.CircleDialog (CircleDialog 2.x, Builder(FragmentActivity)),
 * which no package registry serves. Written from this app's callers: show() builds a real
 * android.app.Dialog on a rounded card with an optional title, message text, list of items and
 * negative / positive buttons; a tapped item or button dismisses the dialog and calls its
 * listener.
 */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TitleParams;

/**
 * Collects settings in Builder fields and in the three params objects, which the config callbacks
 * change in place, so they must run before show() to take effect. Each show() builds a new view
 * tree and a new Dialog and stores it in mDialog, which every item and button click dismisses.
 * Width is the setWidth share if above 0, else 1 for an item list or 0.8 otherwise; on a 1080 px
 * screen a text dialog is 864 px wide. dp values round with +0.5, so 12 dp at density 2.625 gives
 * 32 px. The title row needs both a title and a height above 0.
 */
public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {

        private static final int DIVIDER_COLOR = 0xFFE0E0E0;

        private final FragmentActivity mActivity;
        private final DialogParams mDialogParams = new DialogParams();
        private final TitleParams mTitleParams = new TitleParams();
        private final ButtonParams mPositiveParams = new ButtonParams();
        private final ButtonParams mNegativeParams = new ButtonParams();
        private String mTitle;
        private String mText;
        private String[] mItems;
        private AdapterView.OnItemClickListener mItemListener;
        private String mPositiveText;
        private View.OnClickListener mPositiveListener;
        private String mNegativeText;
        private View.OnClickListener mNegativeListener;
        /** Share of the screen width; 0 until set. */
        private float mWidth;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private Dialog mDialog;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        /** Share of the screen width the dialog takes (e.g. 0.7f). */
        public Builder setWidth(float width) {
            mWidth = width;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        /** Rows of text; a tapped row dismisses the dialog, then reaches the listener. */
        public Builder setItems(String[] items, AdapterView.OnItemClickListener listener) {
            mItems = items;
            mItemListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(mDialogParams);
            return this;
        }

        public Builder configTitle(ConfigTitle configTitle) {
            configTitle.onConfig(mTitleParams);
            return this;
        }

        public Builder configPositive(ConfigButton configButton) {
            configButton.onConfig(mPositiveParams);
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            configButton.onConfig(mNegativeParams);
            return this;
        }

        public Dialog show() {
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(buildContent());
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // A list of items sits at the bottom of the screen, full width unless set.
                float share = mWidth > 0 ? mWidth : (mItems != null ? 1f : 0.8f);
                int width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * share);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(mItems != null ? Gravity.BOTTOM : Gravity.CENTER);
            }
            mDialog.show();
            return mDialog;
        }

        private View buildContent() {
            Context context = mActivity;
            FrameLayout root = new FrameLayout(context);
            if (mDialogParams.mPadding != null && mDialogParams.mPadding.length == 4) {
                int[] p = mDialogParams.mPadding;
                root.setPadding(dp(p[0]), dp(p[1]), dp(p[2]), dp(p[3]));
            }
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(mDialogParams.radius));
            card.setBackground(background);
            root.addView(card, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (mTitle != null && mTitleParams.height > 0) {
                TextView title = new TextView(context);
                title.setText(mTitle);
                title.setGravity(Gravity.CENTER);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextColor(0xFF000000);
                card.addView(title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp(mTitleParams.height)));
            }
            if (mText != null) {
                TextView text = new TextView(context);
                text.setText(mText);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                text.setTextColor(0xFF333333);
                text.setPadding(dp(20), dp(mTitle == null ? 24 : 4), dp(20), dp(24));
                card.addView(text, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (mItems != null) {
                ListView list = new ListView(context);
                list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mItems) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView row = (TextView) super.getView(position, convertView, parent);
                        row.setGravity(Gravity.CENTER);
                        row.setTextColor(0xFF333333);
                        return row;
                    }
                });
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mDialog.dismiss();
                        if (mItemListener != null) {
                            mItemListener.onItemClick(parent, view, position, id);
                        }
                    }
                });
                card.addView(list, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (mNegativeText != null || mPositiveText != null) {
                View line = new View(context);
                line.setBackgroundColor(DIVIDER_COLOR);
                card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                if (mNegativeText != null) {
                    buttons.addView(button(mNegativeText, mNegativeParams, mNegativeListener));
                }
                if (mNegativeText != null && mPositiveText != null) {
                    View split = new View(context);
                    split.setBackgroundColor(DIVIDER_COLOR);
                    buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (mPositiveText != null) {
                    buttons.addView(button(mPositiveText, mPositiveParams, mPositiveListener));
                }
                card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            }
            return root;
        }

        private TextView button(String text, ButtonParams params, final View.OnClickListener listener) {
            TextView button = new TextView(mActivity);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setTextColor(params.textColor);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            return button;
        }

        private int dp(int value) {
            return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
