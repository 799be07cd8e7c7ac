// Stand-in for libpag's PAGImageView (native PAG renderer): keeps path, repeat count and the
// playing state, and draws nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGImageView extends View {

    private String mPath;
    private int mRepeatCount = 1;
    private boolean mPlaying;

    public PAGImageView(Context context) {
        this(context, null);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public void setRepeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return mRepeatCount;
    }

    public void play() {
        // Stays true until pause(); libpag's view stops by itself after repeatCount plays.
        mPlaying = mPath != null;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
