// Stand-in for the phone's GPU under Robolectric: libGDX's AndroidGraphics asks EGL whether
// OpenGL ES 2.0 is there, and Robolectric has no EGL library. The phone answers yes.
package com.valrelor.twiceadvpr.stubs;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
