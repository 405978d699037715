/*
 * Callback that receives exactly one outcome of a request: result, failure or cancellation, each
 * with non-null arguments.
 */
package app.core;

import androidx.annotation.NonNull;

public interface ResultListener {

  void onResult(@NonNull Request request, @NonNull Response response);

  void onFailure(@NonNull Failure failure);

  void onCancelled(@NonNull Cancellation cancellation);
}
