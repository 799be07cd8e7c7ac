// Stand-in for android-gif-drawable's GifImageView (its GIF decoder is an Android-only native
// library): a plain AppCompatImageView that shows its src as a still image.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
