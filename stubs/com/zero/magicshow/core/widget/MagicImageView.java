// Stand-in for the MagicShow renderer's view: shows its bitmap unfiltered, keeps the filter.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

public class MagicImageView extends ImageView {
    private MagicFilterType filter;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZOrderOnTop(boolean onTop) {
    }

    public void setFilter(MagicFilterType filter) {
        this.filter = filter;
    }

    public MagicFilterType getFilter() {
        return filter;
    }

    public void refreshDisplay() {
        invalidate();
    }
}
