package app.core;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Runs {@link Runnable}s, either right away or after a delay.
 */
public interface TaskExecutor {

	/**
	 * Runs the given {@link Runnable}.
	 *
	 * @param runnable {@link Runnable} to run.
	 */
	void post(@NonNull Runnable runnable);

	/**
	 * Runs the given {@link Runnable} after the given delay.
	 *
	 * @param delay    delay before running the {@link Runnable}
	 * @param runnable {@link Runnable} to run
	 */
	void postDelayed(@IntRange(from = 0) long delay, @NonNull Runnable runnable);
}
