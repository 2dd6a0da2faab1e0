/*
 * Stand-in for the ad service's banner view: b(request) loads, a() destroys, c() pauses,
 * d() resumes. No ad is served here, so it stays an empty frame.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import o3.f_2;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(f_2 request) {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
