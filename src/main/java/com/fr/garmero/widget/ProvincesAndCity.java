/*
 * A vertical single-choice filter of six rows, inflated from HomeTagDifangBinding, where only one
 * row is checked at a time. Each row's container, label and check icon sit at the same index in
 * the three arrays. setSelectedPosition uses those arrays to mark the chosen label selected and
 * show only its icon. A row tap updates selectedPosition before it reports to the optional
 * callback, so isCheckLocality already reflects that tap when the callback runs.
 */
package com.fr.garmero.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fr.garmero.databinding.HomeTagDifangBinding;

/**
 * 效力范围筛选（全部、地方性……）：six single-choice rows from home_tag_difang. A tap checks the
 * row and reports its position, its text and whether it is the default first row.
 */
public class ProvincesAndCity extends LinearLayout {

    public interface MCallBack {
        void click(int flag, String name, boolean isDefalt);
    }

    /**
     * Position of the 地方性 row.
     */
    private static final int LOCALITY_POSITION = 1;

    /**
     * Index i of layouts, tags and checks belongs to the same row, and both loops are bounded by
     * layouts.length. The three arrays must therefore keep equal lengths.
     */
    private final LinearLayout[] layouts;
    private final TextView[] tags;
    private final ImageView[] checks;
    private int selectedPosition = 0;
    private MCallBack mCallBack;

    public ProvincesAndCity(Context context) {
        super(context);
        setOrientation(VERTICAL);
        HomeTagDifangBinding binding = HomeTagDifangBinding.inflate(LayoutInflater.from(context), this, true);
        layouts = new LinearLayout[]{binding.layout1, binding.layout2, binding.layout3,
                binding.layout4, binding.layout5, binding.layout6};
        tags = new TextView[]{binding.tvItemTag1, binding.tvItemTag2, binding.tvItemTag3,
                binding.tvItemTag4, binding.tvItemTag5, binding.tvItemTag6};
        checks = new ImageView[]{binding.ivFilterRight1, binding.ivFilterRight2, binding.ivFilterRight3,
                binding.ivFilterRight4, binding.ivFilterRight5, binding.ivFilterRight6};
        for (int i = 0; i < layouts.length; i++) {
            final int position = i;
            layouts[i].setOnClickListener(v -> {
                setSelectedPosition(position);
                if (mCallBack != null) {
                    mCallBack.click(position, tags[position].getText().toString(), position == 0);
                }
            });
        }
        // Row 0 starts checked without calling the callback, so the first report only ever comes
        // from a user tap.
        setSelectedPosition(0);
    }

    public void setMCallBack(MCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * True while the 地方性 row is the checked one.
     */
    public boolean isCheckLocality() {
        return selectedPosition == LOCALITY_POSITION;
    }

    private void setSelectedPosition(int position) {
        selectedPosition = position;
        for (int i = 0; i < layouts.length; i++) {
            tags[i].setSelected(i == position);
            checks[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
