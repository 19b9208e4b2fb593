package editor;

/**
 * Result of one processor job (merge, rotate, reverse), delivered on the main thread.
 */
public interface MergeCallback {

    /**
     * path is the output file the job wrote.
     */
    void onSuccess(String path);

    void onError(String msg);

    /**
     * Called while the job runs, before onSuccess or onError.
     */
    void onProgress(int percent);
}
