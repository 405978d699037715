package app.core;

import android.os.ParcelFileDescriptor;
import androidx.annotation.NonNull;

/**
 * Decides which file descriptors are accepted.
 */
public interface FileDescriptorChecker {
	/**
	 * Determines if the given file descriptor is allowed.
	 *
	 * @param fileDescriptor the descriptor to validate
	 * @return whether or not the descriptor is allowed
	 */
	boolean isValidDescriptor(@NonNull final ParcelFileDescriptor fileDescriptor);
	/**
	 * Determines if the given file descriptor type is allowed.
	 *
	 * @param type the type to check
	 * @return whether or not the type is allowed.
	 */
	boolean isValidType(final int type);
}
