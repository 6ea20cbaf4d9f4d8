/*
 * Shows the words of a spelling game as tappable tiles whose background marks whether each word is
 * selected. The selection flag lives on the model, so the host flips it and refreshes the row to
 * restyle it.
 */
package com.pelredor.six.push.adapter.redpacket;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.push.R;
import com.pelredor.six.push.model.SpellWordModel;

public class SecondSpellPlayAdapter extends BaseQuickAdapter<SpellWordModel, BaseViewHolder> {

    public SecondSpellPlayAdapter() {
        super(R.layout.second_spell_play_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpellWordModel item) {
        helper.addOnClickListener(R.id.word_layout);
        // The same layout is both the click target and the view whose background shows the
        // selection.
        RelativeLayout rel_layout = helper.getView(R.id.word_layout);
        helper.setText(R.id.text_word, item.getWord());
        // 是否选中
        if (item.isSelected()){
            // Both branches set a background, so a recycled tile never keeps the previous word's
            // selected look.
            rel_layout.setBackgroundResource(R.drawable.select_word_background);
        }else {
            rel_layout.setBackgroundResource(R.drawable.baisetianchong);
        }

    }
}
