package callback

/**
 * Receives the progress of a download, in percent.
 */
fun interface ProgressCallback {
    /**
     * Takes the download progress as a whole number of percent.
     */
    fun invoke(progress: Int)
}
