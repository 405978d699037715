/*
 * Supplies either one static start value or a list of keyframes for animation.
 */
package app.core;

import java.util.List;

public interface KeyframeSource<K, A> {
  boolean isStatic();

  KeyframeValue<K, A> getStartValue();

  List<Keyframe<K>> getKeyframes();
}
