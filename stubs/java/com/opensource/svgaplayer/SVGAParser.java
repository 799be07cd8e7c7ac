// Stand-in for SVGAPlayer's SVGAParser: nothing is fetched or decoded; every parse completes,
// on the main thread, with an empty SVGAVideoEntity.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final SVGAParser sShareParser = new SVGAParser(null);
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private Context mContext;

    public SVGAParser(Context context) {
        mContext = context != null ? context.getApplicationContext() : null;
    }

    public static SVGAParser shareParser() {
        return sShareParser;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback);
    }

    /**
     * onError is never called here, not even for an unreachable URL, unlike the library.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        sMainHandler.post(() -> callback.onComplete(new SVGAVideoEntity(0, 15)));
    }
}
