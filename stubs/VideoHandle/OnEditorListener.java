// Stand-in for the EpMedia library's VideoHandle.OnEditorListener: the callbacks of one EpEditor job.
package VideoHandle;

public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    /** Share of the job done, 0..1. */
    void onProgress(float progress);
}
