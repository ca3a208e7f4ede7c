/*
 * A TextView that applies a Nastaleeq typeface in each of its three constructors, so it uses that
 * font whether built in code or inflated from a layout.
 */
package com.garvetra;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class NastaleeqTextView extends TextView {

    public NastaleeqTextView(Context context) {
        super(context);
        setFont();
    }
    
    public NastaleeqTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }
    
    public NastaleeqTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }
    
    private void setFont() {
        // The typeface comes through TypeFaces.get, using a path in the assets fonts folder.
        Typeface font = TypeFaces.get(getContext(), "fonts/Jameel Noori Nastaleeq.ttf");
        this.setTypeface(font, Typeface.NORMAL);
    }
}
