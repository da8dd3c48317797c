package com.lorbebex.memefy;

import java.io.Serializable;

/**
 * A meme text's ARGB color and size, handed to CustomColor under the "textView" extra.
 */
public class MemeText implements Serializable {
    private final int color;
    private final int size;

    public MemeText(int color, int size) {
        this.color = color;
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }
}
