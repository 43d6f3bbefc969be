/*
 * Runnable that the tab's Handler posts. Each run calls updateProgress, which may post it again.
 */
package com.valnomex.android.domains.music;

final class ProgressUpdateTask implements Runnable {
    final MusicPlayerTab tab;

    ProgressUpdateTask(MusicPlayerTab mpt) {
        this.tab = mpt;
    }

    @Override
    public final void run() {
        this.tab.updateProgress();
    }
}
