package com.cyviro.pure2d.game.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * An ImageView for large drawables: the drawable is decoded down-sampled to about the screen size.
 */
public class SubSamplingImageView extends ImageView {

    public SubSamplingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes the drawable with the largest power-of-two sample size that still leaves it at least
     * as large as the screen, and shows it.
     */
    public final void setSubSampleFromDrawable(int resId) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);

        final DisplayMetrics screen = getResources().getDisplayMetrics();
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= screen.widthPixels && options.outHeight / (sampleSize * 2) >= screen.heightPixels) {
            sampleSize *= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId, options));
    }
}
