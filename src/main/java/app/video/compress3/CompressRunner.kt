package app.video.compress3

import compress.CompressTask

/**
 * Runs the compression on the calling thread and returns the output path, or null on failure.
 */
fun startCompress(task: CompressTask, progress: ((Float) -> Unit)?): String? = task.compress(progress)
