// Stand-in for the SVGAPlayer SVGAParser (not served): reads an SVGA 2.x file's movie parameters.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.zip.InflaterInputStream;

public class SVGAParser {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback, Object playCallback) {
        decode(() -> context.getAssets().open(name), callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, Object playCallback) {
        decode(url::openStream, callback);
    }

    private void decode(Source source, ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity movie;
            try (InputStream in = new InflaterInputStream(source.open())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                movie = parse(ByteBuffer.wrap(out.toByteArray()));
            } catch (Exception e) {
                movie = null;
            }
            SVGAVideoEntity result = movie;
            main.post(() -> {
                if (callback == null) return;
                if (result == null) callback.onError();
                else callback.onComplete(result);
            });
        }).start();
    }

    // MovieEntity field 2 holds MovieParams, whose fields 3 and 4 are fps and frames.
    private static SVGAVideoEntity parse(ByteBuffer movie) {
        while (movie.hasRemaining()) {
            int key = (int) varint(movie);
            if (key == (2 << 3 | 2)) {
                ByteBuffer params = slice(movie);
                int fps = 0, frames = 0;
                while (params.hasRemaining()) {
                    int k = (int) varint(params);
                    if (k == (3 << 3)) fps = (int) varint(params);
                    else if (k == (4 << 3)) frames = (int) varint(params);
                    else skip(params, k & 7);
                }
                return frames > 0 && fps > 0 ? new SVGAVideoEntity(fps, frames) : null;
            }
            skip(movie, key & 7);
        }
        return null;
    }

    private static long varint(ByteBuffer b) {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            byte x = b.get();
            v |= (long) (x & 0x7f) << shift;
            if (x >= 0) return v;
        }
    }

    private static ByteBuffer slice(ByteBuffer b) {
        int len = (int) varint(b);
        ByteBuffer s = b.slice();
        s.limit(len);
        b.position(b.position() + len);
        return s;
    }

    private static void skip(ByteBuffer b, int wire) {
        if (wire == 0) varint(b);
        else if (wire == 1) b.position(b.position() + 8);
        else if (wire == 2) slice(b);
        else if (wire == 5) b.position(b.position() + 4);
        else throw new IllegalArgumentException("wire type " + wire);
    }
}
