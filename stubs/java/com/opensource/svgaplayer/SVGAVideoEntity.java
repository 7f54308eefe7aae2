// Stand-in for the SVGAPlayer SVGAVideoEntity (not served): the movie's frame rate and length.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final int fps, frames;

    SVGAVideoEntity(int fps, int frames) {
        this.fps = fps;
        this.frames = frames;
    }
}
