// Stands in for the com.handmark.pulltorefresh.library pull-to-refresh library, which no package
// registry reachable from this build serves. Only the members the app calls are provided.
package com.handmark.pulltorefresh.library;

/**
 * Texts of the loading layouts shown while pulling and refreshing.
 */
public interface ILoadingLayout {
    /**
     * Second line under the main label; empty or null hides it.
     */
    void setLastUpdatedLabel(CharSequence label);

    /**
     * Shown while the pull is shorter than the refresh distance.
     */
    void setPullLabel(CharSequence pullLabel);

    /**
     * Shown once releasing would start a refresh.
     */
    void setReleaseLabel(CharSequence releaseLabel);
}
