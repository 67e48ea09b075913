// Stand-in for AndroidAutoSize's CustomAdapt (JitPack only, not on Maven Central): a screen's own density basis.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
